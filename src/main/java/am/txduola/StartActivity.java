/*
 * Shows a full-screen splash layout and reads the "start1" flag from the "contacts" preferences.
 * While that flag is false, it writes false to the two flags keyed by App.app.SPA1 and
 * App.app.SPA2. Two seconds later a posted runnable finishes the splash, starts MainView and calls
 * System.exit(0).
 */
package am.txduola;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

public class StartActivity extends Activity {
	//SharedPreferences activity
	public SPActivity sp;
	private boolean start1 = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//设置开始界面
		setContentView(R.layout.startmain);
		sp = new SPActivity(StartActivity.this, "contacts");
		// A missing key reads false, so on a fresh data store the flags are reset.
		start1 = sp.getboolean("start1");

		// 重置积分
		if(!start1)jifen();
		//延迟两秒启动
		// After 2000 ms, splashHandler closes this screen and opens MainView.
		new Handler().postDelayed(new splashHandler(), 2000);
	}
	//禁止使用返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		   return true;
		}
		// Both branches return true, so every key press is consumed, not only back.
		return true;
	} 
	
	//清空积分
	public void jifen(){
		// Writing false gives the same result as getboolean's default, so readers see the flags as
		// unset until something writes true.
		sp.putboolean(App.app.SPA1, false);
		sp.putboolean(App.app.SPA2, false);
	}

	// 启动延时到前台
	class splashHandler implements Runnable {  
		  
        public void run() {     
  
            // The order is finish, start MainView, then exit the process; the Runnable runs on the
            // main thread because the Handler was created there.
            StartActivity.this.finish();// 关闭启动画面  
            Intent intent = new Intent(StartActivity.this.getApplication(), MainView.class);  
            StartActivity.this.startActivity(intent);// 开启新activity  
            System.exit(0);
        }  
  
    }  
}
