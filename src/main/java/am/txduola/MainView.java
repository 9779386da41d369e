/*
 * Hosts two tabs: the header buttons switch the body area between ZActivity (tab 0, shown first)
 * and BActivity (tab 1). Each one is started through the local activity manager under a fixed id,
 * and its window's decor view is placed into the cleared body. The flag field records the current
 * tab. A back press warns and arms a two-second window, using static flags and a timer task of its
 * own, and a second press within it ends the process.
 */
package am.txduola;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class MainView extends ActivityGroup {
	private LinearLayout headview;
	private ImageButton tabButton1;
	private ImageButton tabButton2;
	private LinearLayout bodyView;
	/**
	 * The current tab index: 0 for ZActivity, 1 for BActivity.
	 */
	private int flag = 0;
	private static Boolean isExit = false;
	private static Boolean hasTask = false;
	Timer tExit = new Timer();
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			isExit = false;
			hasTask = true;
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.view_main);
		tabButton1 = (ImageButton) findViewById(R.id.lb01);
		tabButton2 = (ImageButton) findViewById(R.id.lb02);
		// Must run before showView, because it sets bodyView.
		initMainView();
		showView(flag);
		tabButton1.setOnClickListener(new ModesTabClick());
		tabButton2.setOnClickListener(new SettingsTabClick());
	}
	public void initMainView() {
		bodyView = (LinearLayout) findViewById(R.id.body);
		tabButton1 = (ImageButton) findViewById(R.id.lb01);
		tabButton2 = (ImageButton) findViewById(R.id.lb02);
	}
	public void showView(int flag) {
		switch (flag) {
		case 0:
			// Clearing first keeps only the selected tab's view in the body.
			bodyView.removeAllViews();
			View v1 = getLocalActivityManager().startActivity(
					"player", new Intent(this, ZActivity.class)).getDecorView();
			   DisplayMetrics dm = new DisplayMetrics();
			    getWindowManager().getDefaultDisplay().getMetrics(dm);
			     int dmheight = dm.heightPixels;
			LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, dmheight-10);
			v1.setLayoutParams(par);
			bodyView.addView(v1);
			break;
		case 1:
			bodyView.removeAllViews();
			// This tab gets no explicit layout params, unlike tab 0.
			bodyView.addView(getLocalActivityManager()
					.startActivity("locallist",
							new Intent(this, BActivity.class)).getDecorView());
			break;

		}
	}
	public class ModesTabClick implements View.OnClickListener {
		public void onClick(View v) {
			flag = 0;
			showView(flag);
		}
	}
	public class SettingsTabClick implements View.OnClickListener {
		public void onClick(View v) {
			flag = 1;
			showView(flag);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isExit) {
				isExit = true;
				Toast.makeText(MainView.this, "再按一次后退键将完全关闭应用程序", Toast.LENGTH_SHORT).show();
				// A TimerTask can be scheduled only once: once one has run, each warning needs a new one.
				if (hasTask) {
					task = new TimerTask() {
						@Override
						public void run() {
							isExit = false;
						}
					};
				}
				// After 2000 ms the task clears isExit, so a later press warns again.
				tExit.schedule(task, 2000);
			} else {
				finish();
				// finish closes only this group; System.exit ends the whole process, including the
				// embedded activities.
				System.exit(0);
			}
		}
		// The back key is consumed here; other keys, such as volume, get their default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
