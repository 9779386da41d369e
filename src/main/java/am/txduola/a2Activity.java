/*
 * Shows a full-screen set of preset vibration patterns, each started by its own button and looped
 * until stopped, with an optional ad bar at the bottom. onCreate reads a stored flag to decide
 * whether to build the ad view, then wires the buttons, and every handler shares the one vibrator
 * field. Each pattern handler cancels the current pattern before starting its own, and stop, back
 * and onDestroy cancel it too, so one pattern runs at a time and none outlives the screen.
 * Clicking an ad hides the ad bar three seconds later.
 */
package am.txduola;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class a2Activity extends Activity implements AdListener {
	private Button zan1,zan2,zan3,zan4,zan5,zan6,stop1,back1;
	private Vibrator vibrator;
	private LinearLayout adLayout;
	private SPActivity sp = null;
	private Boolean adsRemoved = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.zd2main);
		sp = new SPActivity(a2Activity.this,"contacts");
		// When the flag is true no ad view is made and adLayout stays null; the ad listener is
		// registered only inside this branch, so HideAdBar can only run when adLayout is set.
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
		zan1 = (Button)findViewById(R.id.zan1);
		zan2 = (Button)findViewById(R.id.zan2);
		zan3 = (Button)findViewById(R.id.zan3);
		zan4 = (Button)findViewById(R.id.zan4);
		zan5 = (Button)findViewById(R.id.zan5);
		zan6 = (Button)findViewById(R.id.zan6);
		stop1 = (Button)findViewById(R.id.stop1);
		back1 = (Button)findViewById(R.id.back1);
		
		zan1.setOnClickListener(new VibePatternClick1());
		zan2.setOnClickListener(new VibePatternClick2());
		zan3.setOnClickListener(new VibePatternClick3());
		zan4.setOnClickListener(new VibePatternClick4());
		zan5.setOnClickListener(new VibePatternClick5());
		zan6.setOnClickListener(new VibePatternClick6());
		stop1.setOnTouchListener(new Stop());
		back1.setOnClickListener(new Back());

		// vibrator is assigned after the listeners are attached. Clicks are only handled after
		// onCreate returns, so vibrator is set by then.
		vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE); 
		
	}

	@Override
	protected void onDestroy() {
		// The device back key closes the screen too, so the repeating pattern is cancelled here.
		super.onDestroy();
		vibrator.cancel();
	}
	
	class VibePatternClick1 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			// Entries alternate off and on times in milliseconds, starting with off: wait 500,
			// buzz 1000, wait 500, buzz 500, wait 500, buzz 500, a 3500 ms cycle. Repeat index 0
			// loops back to the first entry until cancel is called.
			long[] pattern = { 500,1000,500,500,500,500 };
			vibrator.vibrate(pattern, 0);
		}
	}
	class VibePatternClick2 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			long[] pattern = { 500,1000,500,500,500,1000 };
			vibrator.vibrate(pattern, 0);
		}
	}
	class VibePatternClick3 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			// Same scheme with rising buzzes of 500, 1000, 1500 and 2000 ms, each after a 500 ms
			// pause, for a 7000 ms cycle.
			long[] pattern = { 500,500,500,1000,500,1500,500,2000 };
			vibrator.vibrate(pattern, 0);
		}
	}
	class VibePatternClick4 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			// Shorter 250 ms pauses between buzzes of 500, 1000, 1500 and 1000 ms, a 5000 ms
			// cycle.
			long[] pattern = { 250,500,250,1000,250,1500,250,1000 };
			vibrator.vibrate(pattern, 0);
		}
	}
	class VibePatternClick5 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			long[] pattern = { 500,500,500,500,500,500,500,500,500,2000 };
			vibrator.vibrate(pattern, 0);
		}
	}
	class VibePatternClick6 implements OnClickListener {
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			long[] pattern = { 300,500,300,250,300,250,300,1000,300,250 };
			vibrator.vibrate(pattern, 0);
		}
	}

	public class Stop implements OnTouchListener
	{
		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// Runs on every touch event the button gets, including the first press, so the pattern
			// stops as soon as the finger lands. Returning false leaves the event unconsumed, so
			// the button still handles it normally.
			vibrator.cancel();
			return false;
		}
	}
	public class Back implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			// The repeating pattern is cancelled at once, before the activity closes.
			vibrator.cancel();
			finish();
		}
	}
	@Override
	public void onAdClick() {
		// The Handler binds to the looper of the thread that creates it, here the UI thread, so
		// HideAdBar runs there 3000 ms after the click.
		new Handler().postDelayed(new HideAdBar(), 3000L);
		Toast.makeText(this, "点击广告成功，感谢你的支持", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onReceiveAd() {
		Toast.makeText(this, "广告被点击会消失，不再影响本次使用，感谢您的支持！", Toast.LENGTH_LONG).show();
	}
	/**
	 * Ad failures are ignored without any message.
	 */
	@Override
	public void onReceiveFailed(int errorCode) {
		
	}
	class HideAdBar implements Runnable 
	{
		public void run() 
		{
			// GONE removes the bar from the layout and frees its space, rather than only making it
			// invisible.
			adLayout.setVisibility(View.GONE);	
		}
	}
}
