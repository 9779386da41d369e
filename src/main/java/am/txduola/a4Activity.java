/*
 * Lets the user build a custom looping vibration from eight sliders that alternate between a pause
 * length and a buzz length, each 0 to 1000 ms. Every slider change relabels the moved slider and
 * rebuilds the whole pattern from all eight current values, so the vibration follows the sliders
 * live. Two buttons cancel the pattern, one also closing the screen, and onDestroy cancels it as
 * well. The optional ad bar is built, and hidden after an ad click, the same way as on the preset
 * screen, gated by the same stored flag.
 */
package am.txduola;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class a4Activity extends Activity implements SeekBar.OnSeekBarChangeListener, AdListener {
	private SeekBar seekBar1 = null;
    private SeekBar seekBar2 = null;
    private SeekBar seekBar3 = null;
    private SeekBar seekBar4 = null;
    private SeekBar seekBar5 = null;
    private SeekBar seekBar6 = null;
    private SeekBar seekBar7 = null;
    private SeekBar seekBar8 = null;
    private TextView sbtx1, sbtx2, sbtx3, sbtx4, sbtx5, sbtx6, sbtx7, sbtx8;
    private Button zan7,zan8;
    private Vibrator vibrator;
    private LinearLayout adLayout;
    private SPActivity sp = null;
	private Boolean adsRemoved = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.zd4main);
		sp = new SPActivity(a4Activity.this,"contacts");
		// As on the preset screen, a true flag skips the ad view and leaves adLayout null; the
		// listener that leads to HideAdBar is only registered inside this branch.
		adsRemoved = sp.getboolean(App.app.SPA2);
		if (!adsRemoved) {
			adLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
			AdView adView = new AdView(this);
			adView.setAdListener(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adLayout.addView(adView, params);
		}
		zan7 = (Button)findViewById(R.id.zan7);
		zan8 = (Button)findViewById(R.id.zan8);
		zan7.setOnClickListener(new VibeStopClick());
		zan8.setOnClickListener(new VibeStopFinishClick());
		seekBar1 = (SeekBar)this.findViewById(R.id.sb1);
		seekBar2 = (SeekBar)this.findViewById(R.id.sb2);
		seekBar3 = (SeekBar)this.findViewById(R.id.sb3);
		seekBar4 = (SeekBar)this.findViewById(R.id.sb4);
		seekBar5 = (SeekBar)this.findViewById(R.id.sb5);
		seekBar6 = (SeekBar)this.findViewById(R.id.sb6);
		seekBar7 = (SeekBar)this.findViewById(R.id.sb7);
		seekBar8 = (SeekBar)this.findViewById(R.id.sb8);
		sbtx1 = (TextView)findViewById(R.id.sbtx1);
		sbtx2 = (TextView)findViewById(R.id.sbtx2);
		sbtx3 = (TextView)findViewById(R.id.sbtx3);
		sbtx4 = (TextView)findViewById(R.id.sbtx4);
		sbtx5 = (TextView)findViewById(R.id.sbtx5);
		sbtx6 = (TextView)findViewById(R.id.sbtx6);
		sbtx7 = (TextView)findViewById(R.id.sbtx7);
		sbtx8 = (TextView)findViewById(R.id.sbtx8);
		// With a max of 1000 each slider value is used directly as milliseconds, so one full cycle
		// ranges from 0 to 8000 ms.
		seekBar1.setMax(1000);
		seekBar2.setMax(1000);
		seekBar3.setMax(1000);
		seekBar4.setMax(1000);
		seekBar5.setMax(1000);
		seekBar6.setMax(1000);
		seekBar7.setMax(1000);
		seekBar8.setMax(1000);
		// Max is set before the listeners are attached. Any progress change it causes reaches no
		// callback while vibrator is still null.
		seekBar1.setOnSeekBarChangeListener(this);
		seekBar2.setOnSeekBarChangeListener(this);
		seekBar3.setOnSeekBarChangeListener(this);
		seekBar4.setOnSeekBarChangeListener(this);
		seekBar5.setOnSeekBarChangeListener(this);
		seekBar6.setOnSeekBarChangeListener(this);
		seekBar7.setOnSeekBarChangeListener(this);
		seekBar8.setOnSeekBarChangeListener(this);
		
		vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE); 
	}

	@Override
	protected void onDestroy() {
		// The device back key closes the screen too, so the repeating pattern is cancelled here.
		super.onDestroy();
		vibrator.cancel();
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only the moved slider's label changes; odd sliders are labelled as delays and even ones
		// as vibration lengths, matching the off-then-on order of the pattern built below.
		if (seekBar.getId() == R.id.sb1) {
			sbtx1.setText("延时1:"+progress);
		}else  if (seekBar.getId() == R.id.sb2) {
			sbtx2.setText("震动1:"+progress);
		}else  if (seekBar.getId() == R.id.sb3) {
			sbtx3.setText("延时2:"+progress);
		}else  if (seekBar.getId() == R.id.sb4) {
			sbtx4.setText("震动2: "+progress);
		}else  if (seekBar.getId() == R.id.sb5) {
			sbtx5.setText("延时3: "+progress);
		}else  if (seekBar.getId() == R.id.sb6) {
			sbtx6.setText("震动3: "+progress);
		}else  if (seekBar.getId() == R.id.sb7) {
			sbtx7.setText("延时4: "+progress);
		}else  if (seekBar.getId() == R.id.sb8) {
			sbtx8.setText("震动4: "+progress);
		}
		// Order matters because entries alternate off then on: sb1 is the first pause, sb2 the
		// first buzz, and so on. Example: sb1=200, sb2=800 and the rest 0 gives wait 200, buzz
		// 800, then zero-length steps before looping.
		long[] pattern = { seekBar1.getProgress(), seekBar2.getProgress(), seekBar3.getProgress(), seekBar4.getProgress(), seekBar5.getProgress(), seekBar6.getProgress(), seekBar7.getProgress(), seekBar8.getProgress() };	
		// Runs on every progress step, whether from the user or from code, with repeat index 0 so
		// the new pattern loops until cancelled.
		vibrator.vibrate(pattern, 0);
		
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		
	}
	class VibeStopClick implements OnClickListener { 
	    
		@Override 
		public void onClick(View v) { 

			// Only stops the vibration; the slider values stay, so the next slider move starts it
			// again.
			vibrator.cancel(); 
		
		} 
	} 
	
		class HideAdBar implements Runnable 
		{
			public void run() 
			{
				// GONE removes the bar from the layout and frees its space.
				adLayout.setVisibility(View.GONE);	
			}
		}

		class VibeStopFinishClick implements OnClickListener {

			@Override
			public void onClick(View v) { 
				
				// Cancel at once, before finishing.
				vibrator.cancel(); 
				// Finishing leads to onDestroy, which cancels again; the early cancel stops the
				// buzz without waiting for that.
				finish();
				
			}
		}
		
		@Override
	public void onAdClick() {
		// The Handler is made on the UI thread, so HideAdBar runs there 3000 ms after the click.
		new Handler().postDelayed(new HideAdBar(), 3000L);
		Toast.makeText(this, "点击广告成功，感谢你的支持", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onReceiveAd() {
		Toast.makeText(this, "广告被点击会消失，不再影响本次使用，感谢您的支持！", Toast.LENGTH_LONG).show();
	}
	@Override
	public void onReceiveFailed(int errorCode) {
		
	}

}
