/*
 * Runs a full-screen screen whose six buttons each start a looping vibration pattern, with a stop
 * button, a back button and an optional ad banner. Every pattern listener cancels the shared
 * Vibrator before starting its own pattern, and stop, back and onDestroy all cancel it, so at most
 * one pattern loops at a time. The ad callbacks thank the user with toasts and hide the banner
 * strip a few seconds after a click.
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

/**
 * Massage mode 3: six short pulse patterns that repeat until stopped. The ad is added only while
 * the "spa2" preference is false.
 */
public class a3Activity extends Activity implements AdListener {
	private Vibrator vibrator;
	private LinearLayout adLayout;
	private SPActivity sp = null;
	/**
	 * Read once in onCreate. While it is true no AdView is created, and adLayout stays null.
	 */
	private Boolean adsRemoved = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.zd3main);
		// Flags are read from the "contacts" preferences file through SPActivity.
		sp = new SPActivity(a3Activity.this,"contacts");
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
		((Button)findViewById(R.id.zan1)).setOnClickListener(new VibePatternClick(new long[] { 100,100 }));
		((Button)findViewById(R.id.zan2)).setOnClickListener(new VibePatternClick(new long[] { 200,300 }));
		((Button)findViewById(R.id.zan3)).setOnClickListener(new VibePatternClick(new long[] { 100,200,100,800 }));
		((Button)findViewById(R.id.zan4)).setOnClickListener(new VibePatternClick(new long[] { 400,100,400,1000 }));
		((Button)findViewById(R.id.zan5)).setOnClickListener(new VibePatternClick(new long[] { 50,50,50,50,50,1500 }));
		((Button)findViewById(R.id.zan6)).setOnClickListener(new VibePatternClick(new long[] { 1000,3000 }));
		((Button)findViewById(R.id.stop1)).setOnTouchListener(new Stop());
		((Button)findViewById(R.id.back1)).setOnClickListener(new Back());
		// The vibrator is fetched last, but no listener can fire before onCreate returns, so every
		// click sees it set.
		vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE); 
	}

	@Override
	protected void onDestroy() {
		// The device back key closes the screen too, so the repeating pattern is cancelled here.
		super.onDestroy();
		vibrator.cancel();
	}

	class VibePatternClick implements OnClickListener {
		/**
		 * Android reads the array as alternating off and on durations in milliseconds, starting
		 * with a wait. For example, {200,300} waits 200 ms and then vibrates 300 ms.
		 */
		private final long[] pattern;
		VibePatternClick(long[] pattern) {
			this.pattern = pattern;
		}
		@Override
		public void onClick(View v) {
			// Cancel first so the new pattern replaces one that is still looping.
			vibrator.cancel();
			// Repeat index 0 loops the whole pattern from its first entry until cancel is called.
			vibrator.vibrate(pattern, 0);
		}
	}
	public class Stop implements OnTouchListener
	{
		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			vibrator.cancel();
			// Returning false leaves the touch unconsumed, so the button still gets its normal
			// press handling.
			return false;
		}
	}
	public class Back implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			vibrator.cancel();
			// Cancelling before finish stops the loop even before onDestroy runs.
			finish();
		}
	}
	@Override
	public void onAdClick() {
		// Hides the ad 3 seconds after it is clicked.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// adLayout is non-null here, because only a banner added in onCreate has this
				// activity as its listener.
				adLayout.setVisibility(View.GONE);
			}
		}, 3000L);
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
