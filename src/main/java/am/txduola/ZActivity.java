/*
 * Main menu built on a Gallery fed by WallAdapter. Tapping position 0 opens a1Activity directly.
 * Positions 1 to 3 open a2Activity to a4Activity only when the App.app.SPA1 flag is true, and
 * otherwise open windowsActivity with the int 1 under "ap1". On creation, a false "start1" flag is
 * set to true and TZwinActivity is shown once. Back uses a press-twice-to-exit scheme: the static
 * isExit, the Timer tExit and a TimerTask clear the first press after 2000 ms.
 */
package am.txduola;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class ZActivity extends Activity {
	/**
	 * Static, so the state lives for the whole process, not per activity instance; the timer
	 * thread writes it back to false.
	 */
	private static Boolean isExit = false; 
	/**
	 * This turns true once the reset task has run. A TimerTask cannot be scheduled twice, so from
	 * then on each warning schedules a new one.
	 */
	private static Boolean hasTask = false; 
	//SharedPreferences activity
	public SPActivity sp;
	private boolean start1;

	/**
	 * Reloaded from preferences on every tap, so an unlock written by another screen applies
	 * without recreating this menu.
	 */
	private Boolean modesUnlocked = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imain);
		
		Toast.makeText(ZActivity.this,"左右滑动选择按摩模式", Toast.LENGTH_SHORT)
		.show();
		
		//初始化SP
		sp = new SPActivity(ZActivity.this, "contacts");
		// Reads false when the key has never been written, which is what triggers tongzhi.
		start1 = sp.getboolean("start1");
		
		//获取分辩率
		   DisplayMetrics dm = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(dm);
		Gallery gallery = (Gallery) findViewById(R.id.gallery2);
		gallery.setAdapter(new WallAdapter(this));
		//设置滑动位置背景
		gallery.setBackgroundResource(R.drawable.menubj);
		//去掉未选进不显示
		gallery.setUnselectedAlpha(2);
		gallery.setOnItemClickListener(new OnItemClick());
		//添加一个滑动监听
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			//选中滑动
			public void onItemSelected(AdapterView<?> parent, View v, int s,
					long id) {
			}

			public void onNothingSelected(AdapterView<?> arg0) {
				// 没有滑动
			}

		});
		
		//通知提示信息
		if(!start1) tongzhi();
		
	}
	//通知页面,并记录已是第二次运行
	private void tongzhi() {
		//设置已不是第一次打开
		sp.putboolean("start1", true);
		
		//显示窗口
        Intent intent = new Intent();  
        // The flag is committed before the notice is started, so the notice appears only once even
        // if the user leaves it at once.
        intent.setClass(this, TZwinActivity.class);  
        startActivity(intent);// 开启新activity  

	}	

	//实现Gallery点击事件
		public class OnItemClick implements AdapterView.OnItemClickListener {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions other than 0 to 3 match no case and do nothing.
				switch (position) {
				//一类menu，点击测试
				case 0:
					Intent intent1 = new Intent();
					intent1.setClass(ZActivity.this, a1Activity.class);
					ZActivity.this.startActivity(intent1);
					break;
				case 1:
					// Example: SPA1 true opens a2Activity; SPA1 false or never written opens
					// windowsActivity with ap1=1. Cases 2 and 3 follow the same rule.
					modesUnlocked = sp.getboolean(App.app.SPA1);
					// 打开页面
					if (modesUnlocked) {
						Intent intent2 = new Intent();
						intent2.setClass(ZActivity.this, a2Activity.class);
						ZActivity.this.startActivity(intent2);
					} else {
						Intent intent2 = new Intent();
						intent2.putExtra("ap1", 1);
						intent2.setClass(ZActivity.this, windowsActivity.class);
						ZActivity.this.startActivity(intent2);
					}
					break;
				case 2:
					modesUnlocked = sp.getboolean(App.app.SPA1);
					// 打开页面
					if (modesUnlocked) {
						Intent intent3 = new Intent();
						intent3.setClass(ZActivity.this, a3Activity.class);
						ZActivity.this.startActivity(intent3);
					} else {
						Intent intent3 = new Intent();
						intent3.putExtra("ap1", 1);
						intent3.setClass(ZActivity.this, windowsActivity.class);
						ZActivity.this.startActivity(intent3);
					}
					break;
				case 3:
					modesUnlocked = sp.getboolean(App.app.SPA1);
					// 打开页面
					if (modesUnlocked) {
						Intent intent4 = new Intent();
						intent4.setClass(ZActivity.this, a4Activity.class);
						ZActivity.this.startActivity(intent4);
					} else {
						Intent intent4 = new Intent();
						intent4.putExtra("ap1", 1);
						intent4.setClass(ZActivity.this, windowsActivity.class);
						ZActivity.this.startActivity(intent4);
					}
					break;
				
				}
			}
		}

	 /**
	  * This consumes the back key; other keys, such as volume, get their default handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		  if (keyCode == KeyEvent.KEYCODE_BACK) { 
		    // Trace: a press at 0 s sets isExit and schedules a reset at 2 s. A press at 1 s
		    // finishes and exits the process. A press at 3 s finds isExit false again and warns
		    // once more.
		    if(isExit == false ) { 
			isExit =true; 
			Toast.makeText(this,"再按一次后退键退出应用程序", Toast.LENGTH_SHORT).show(); 
			if(hasTask) { 
			// The replacement task only clears isExit; hasTask stays true because nothing sets it
			// back to false.
			task = new TimerTask() { 
			@Override public void run() { 
			isExit = false; 
			} }; 
			} 
			// On the first warning hasTask is false, so the task created with the fields is
			// scheduled; a task that has already run cannot be scheduled again.
			tExit.schedule(task, 2000); 
			} else { 
				this.finish();
				System.exit(0); 
			} 
		  } return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); 
	}
	 /**
	  * Field initializers run before onCreate, so the timer thread and the first task exist before
	  * any key event arrives.
	  */
	 Timer tExit = new Timer(); 
	  /**
	   * This first task alone sets hasTask, which makes every later warning build a new task.
	   */
	  TimerTask task = new TimerTask() { 
	 @Override public void run() { 
	 isExit = false; 
	 hasTask = true; 
	 } };

	
}
