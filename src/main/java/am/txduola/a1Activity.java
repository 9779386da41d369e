/*
 * Full-screen vibration panel. Each of six buttons cancels the running vibration and starts its
 * own repeating off/on pattern; stop cancels on touch, and back cancels and finishes. Unless the
 * App.app.SPA2 flag is true, an AdView is added with this activity as its AdListener. An ad click
 * shows a toast and hides the ad container 3000 ms later. onDestroy also cancels, so a looping
 * pattern ends with the screen.
 */
package am.txduola;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class a1Activity extends Activity implements AdListener {

	// 按钮
	private Button zan1 = null;
	private Button zan2 = null;
	private Button zan3 = null;
	private Button zan4 = null;
	private Button zan5 = null;
	private Button zan6 = null;
	private Button back = null;
	private Button stop1 = null;

	/**
	 * Read once in onCreate, so a change to SPA2 applies the next time this screen is created.
	 */
	private Boolean adsRemoved = false;

	// 设置震动
	private Vibrator vibrator;

	// SharedPreferences activity
	private SPActivity sp;
	private LinearLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.zd1main);

		// 初始化SP
		sp = new SPActivity(this, "contacts");
		// A missing flag reads false, so the ad is shown by default.
		adsRemoved = sp.getboolean(App.app.SPA2);

		if (!adsRemoved) {
			// adLayout is assigned only here and stays null when ads are removed. HideAdBar, its
			// only other user, is posted only from onAdClick.
			adLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
			// 设置广告
			AdView adView = new AdView(
					this);
			adView.setAdListener(this);

			// 添加广告容器，显示广告
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adLayout.addView(adView, params);
		}

		// 指定控件ID
		zan1 = (Button) this.findViewById(R.id.zan1);
		zan2 = (Button) this.findViewById(R.id.zan2);
		zan3 = (Button) this.findViewById(R.id.zan3);
		zan4 = (Button) this.findViewById(R.id.zan4);
		zan5 = (Button) this.findViewById(R.id.zan5);
		zan6 = (Button) this.findViewById(R.id.zan6);
		back = (Button) this.findViewById(R.id.back1);
		stop1 = (Button) this.findViewById(R.id.stop1);

		// 设置按钮1震动时间
		zan1.setOnClickListener(new VibrateOnClick1());
		// 设置按钮2震动时间
		zan2.setOnClickListener(new VibrateOnClick2());
		// 设置按钮3震动时间
		zan3.setOnClickListener(new VibrateOnClick3());
		// 设置按钮4震动时间
		zan4.setOnClickListener(new VibrateOnClick4());
		// 设置按钮5震动时间
		zan5.setOnClickListener(new VibrateOnClick5());
		// 设置按钮6震动时间
		zan6.setOnClickListener(new VibrateOnClick6());
		// 停止
		stop1.setOnTouchListener(new Stop());
		back.setOnTouchListener(new back());

		// 获取系统振动服务
		vibrator = (Vibrator) getApplication().getSystemService(
				VIBRATOR_SERVICE);

	}

	// 离开页面时取消震动，设备返回键也一样
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A repeat index of 0 loops until cancel is called, so without this the pattern would keep
		// running after the screen closes.
		vibrator.cancel();
	}

	// 震动1
	class VibrateOnClick1 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 等待10毫秒，震动5毫秒，从头循环
			long[] pattern = { 10, 5 };
			// Entries alternate off and on times in ms, starting with off; repeat index 0 restarts
			// at the first entry. For example, {10, 5} gives a 15 ms cycle, about 67 pulses a
			// second.
			vibrator.vibrate(pattern, 0);

		}
	}

	// 震动2
	class VibrateOnClick2 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 等待10毫秒，震动15毫秒，从头循环
			long[] pattern = { 10, 15 };
			vibrator.vibrate(pattern, 0);

		}
	}

	// 震动3
	class VibrateOnClick3 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 等待10毫秒，震动25毫秒，从头循环
			long[] pattern = { 10, 25 };
			vibrator.vibrate(pattern, 0);

		}
	}

	// 震动4
	class VibrateOnClick4 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 等待10毫秒，震动35毫秒，从头循环
			long[] pattern = { 10, 35 };
			vibrator.vibrate(pattern, 0);

		}
	}

	// 震动5
	class VibrateOnClick5 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 等待10毫秒，震动55毫秒，从头循环
			long[] pattern = { 10, 55 };
			vibrator.vibrate(pattern, 0);

		}
	}

	// 震动6
	class VibrateOnClick6 implements View.OnClickListener {
		public void onClick(View v) {

			// 取消之前的震动
			vibrator.cancel();
			// 不等待，震动10000毫秒，从头循环
			long[] pattern = { 0, 10000 };
			// With no off time and a 10000 ms on time, the repeat makes the vibration continuous
			// until cancelled.
			vibrator.vibrate(pattern, 0);

		}
	}

	// 停止
	public class Stop implements View.OnTouchListener {
		public boolean onTouch(View view, MotionEvent motionevent) {
			vibrator.cancel();
			// Returning false leaves the touch unconsumed, so the button's normal press handling
			// still runs. onTouch fires for each touch event of a tap, so cancel may run several
			// times.
			return false;
		}
	}

	// 返回
	public class back implements View.OnTouchListener {
		public boolean onTouch(View view, MotionEvent motionevent) {
			// 取消震动
			vibrator.cancel();
			// This runs on the first touch event, usually the finger going down, so the screen
			// closes without waiting for release.
			a1Activity.this.finish();

			return false;
		}
	}

	@Override
	public void onAdClick() {
		// The Handler is created on the main thread, so HideAdBar changes the view there after
		// 3000 ms.
		new Handler().postDelayed(new HideAdBar(), 3000);
		Toast.makeText(a1Activity.this, "点击广告成功，感谢你的支持", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onReceiveAd() {

		// Shown each time an ad arrives, so a refreshed ad shows the toast again.
		Toast.makeText(a1Activity.this, "广告被点击会消失，不再影响本次使用，感谢您的支持！",
				Toast.LENGTH_LONG).show();
		
	}

	@Override
	public void onReceiveFailed(int arg0) {
		
	}  
	  // 延时隐藏广告栏
			class HideAdBar implements Runnable {  
			  
		        public void run() {     
		  
		            // GONE also removes the container from layout, so its space is freed. This
		            // lasts only for this instance; a new one adds an ad again unless SPA2 is
		            // true.
		            adLayout.setVisibility(View.GONE);
		        }  
		  
		    }  
}
