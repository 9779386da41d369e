/*
 * Builds a four-row menu list and sends each row tap to its own action: row 0 shows an about
 * dialog, row 1 checks the SPA2 flag and either toasts or opens windowsActivity, and rows 2 and 3
 * open ImageActivity and fabuqi. putAP turns an incoming code into a pendingAction value and calls
 * onClick, which for 2 or 11 sets SPA2 or SPA1 in the "contacts" preference store and leaves a
 * message in appMSG. The back key needs two presses within two seconds to end the process, tracked
 * by static flags and a timer task.
 */
package am.txduola;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BActivity extends Activity implements View.OnClickListener{
	/**
	 * Static, so it is shared by every instance; true during the two seconds after the first back
	 * press.
	 */
	private static Boolean isExit = false;
	/**
	 * Set by the first task's run, which marks that task as already used by the timer.
	 */
	private static Boolean hasTask = false;
	private SPActivity sp = null;
	/**
	 * Selects what onClick does; putAP assigns it right before each call.
	 */
	private int pendingAction = 0;
	/**
	 * Shown to the user by putAP code 7.
	 */
	private int jifen = -1;
	private Boolean showFlag = false;
	private String appMSG = null;
	private Boolean adsRemoved = false;
	/**
	 * guanyu shows its dialog only while this is 1; the row 0 tap sets it just before calling
	 * guanyu.
	 */
	private int aboutRequested = 0;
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
		 setContentView(R.layout.bmain);
		 // The store name "contacts" is also used by ImageActivity and ImageViewPic, so flags
		 // written here decide whether those screens show an ad banner.
		 sp = new SPActivity(BActivity.this,"contacts");

		 ListView list=(ListView) findViewById(R.id.ListView01);

		 // Each map is one row, and its keys match the "from" array given to the adapter below.
		 ArrayList<HashMap<String,Object>> listItem=new ArrayList<HashMap<String,Object>>();
		 HashMap<String,Object> map1=new HashMap<String,Object>();
		 HashMap<String,Object> map2=new HashMap<String,Object>();
		 HashMap<String,Object> map3=new HashMap<String,Object>();
		 HashMap<String,Object> map4=new HashMap<String,Object>();
		 
		 map1.put("ItemImage", R.drawable.bb1);
		 map1.put("ItemText1", "关于");
		 map1.put("ItemText2", "本产品相关信息");
		
		 map2.put("ItemImage", R.drawable.bb2);
		 map2.put("ItemText1", "永久消除广告 ");
		 map2.put("ItemText2", "完成简单任务消除广告");

		 map3.put("ItemImage", R.drawable.bb3);
		 map3.put("ItemText1", "哆啦A梦壁纸");
		 map3.put("ItemText2", "提供哆啦A梦的壁纸");

		 map4.put("ItemImage", R.drawable.bb4);
		 map4.put("ItemText1", "其他作品");
		 map4.put("ItemText2", "本工作室其他作品");

		 listItem.add(map1);
		 listItem.add(map2);
		 listItem.add(map3);
		 listItem.add(map4);

		 // Binds the three keys in order to the three view ids in layout bbmain, so a map key and
		 // its id must stay at the same index.
		 SimpleAdapter listItemAdapter=new SimpleAdapter(this,listItem,//ListItem data source
		                R.layout.bbmain,//ListItem XML layout file implementation 
		                new String[] {"ItemImage","ItemText1","ItemText2"},     
		                new int[] {R.id.ItemImage,R.id.ItemText1,R.id.ItemText2}
		            );           
		            list.setAdapter(listItemAdapter); 

		 list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		 {
			 public void onItemClick(AdapterView<?> parent, View view,
				        int position, long id) 
				    { 
				       // Positions 0 to 3 follow the order of the listItem.add calls above.
				       if(position == 0) 
					{ 
				    	aboutRequested = 1;
					    guanyu();				 
					}
				       else if(position == 1) 
						{
				    	   // The flag is read again on every tap, so a change written by onClick
				    	   // shows up without rebuilding the list.
				    	   adsRemoved = sp.getboolean(App.app.SPA2);
				    	   if(adsRemoved)
				    		   Toast.makeText(BActivity.this, "已永久解除广告", Toast.LENGTH_LONG).show();
				    	   else
						 {
					     Intent intent = new Intent();
						 intent.putExtra("ap1", 2);
						 intent.setClass(BActivity.this,windowsActivity.class);
						 startActivity(intent);
						 }
						}
				       else if(position == 2) 
						{ 
							Intent intent = new Intent();
							// ImageActivity reads "MSG"; with value 1 its tap handler takes
							// resource ids from the adapter's first id array.
							intent.putExtra("MSG", 1);
							intent.setClass(BActivity.this,ImageActivity.class);
							startActivity(intent);
						}
				        else if(position == 3) 
					      { 
							Intent intent = new Intent();
							intent.putExtra("WZ", 2);
							intent.setClass(BActivity.this,fabuqi.class);
							startActivity(intent);
						 }
				    }
		 });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isExit) {
				isExit = true;
				Toast.makeText(BActivity.this, "再按一次返回键退出应用程序", Toast.LENGTH_SHORT).show();
				// A TimerTask can be scheduled only once; a second schedule throws
				// IllegalStateException. hasTask becomes true after the first run, and from then on
				// each warning schedules a new one.
				if (hasTask) {
					task = new TimerTask() {
						@Override
						public void run() {
							isExit = false;
						}
					};
				}
				// Runs the task after 2000 ms, which clears isExit and ends the window for a
				// second press.
				tExit.schedule(task, 2000);
			} else {
				finish();
				// finish alone would close only this activity; System.exit ends the whole process.
				System.exit(0);
			}
		}
		// The back key is consumed; other keys, such as volume, reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// The view argument is ignored; only pendingAction decides the work, and any value other
		// than 2 or 11 changes nothing.
		switch(pendingAction)
		{

			case 2:
				adsRemoved = sp.getboolean(App.app.SPA2);
				// The flag is written only when it is still false, but the message is set either
				// way.
				if(!adsRemoved)
				sp.putboolean(App.app.SPA2, true);
				appMSG = "已启用永久消除广告";
				break;
			case 11:
				adsRemoved = sp.getboolean(App.app.SPA1);
				if(!adsRemoved)
					sp.putboolean(App.app.SPA1, true);
				appMSG = "已解除所有项目请返回";
				break;

		}
	}
	/**
	 * Codes 1 set SPA1, and codes 2 and 5 set SPA2; the preceding call with pendingAction 0 does
	 * nothing, because onClick has no case for 0. The returned appMSG is whatever an earlier call
	 * left, or null if no flag was ever set.
	 */
	public String putAP(int ap)
	{
		switch(ap)
		{
			case 1:
				pendingAction = 0;
				onClick(null);
				pendingAction = 11;
				onClick(null);
				break;
			case 2:
				pendingAction = 0;
				onClick(null);
				pendingAction = 2;
				onClick(null);
				break;
			case 5:
				pendingAction = 0;
				onClick(null);
				pendingAction = 2;
				onClick(null);
				break;
			case 6:
				pendingAction = 3;
				onClick(null);
				break;
			case 7:
				Toast.makeText(BActivity.this, "你的积分="+jifen,
						Toast.LENGTH_SHORT).show();
				break;
			case 8:
				pendingAction = 1;
				onClick(null);
				break;
		}
		// Codes 6, 7, 8 and unknown codes leave appMSG untouched, so they return the previous
		// message.
		return appMSG;
	}
	protected void onResume()
	{
		super.onResume();
	}
	//////////////////////////////////////////////////////////////////////////////关于的对话框//////////////////////////////////////////////////////////////////
	public void guanyu()
	{
		 // Guarded by the flag, so the dialog opens only after row 0 has set it.
		 if(aboutRequested == 1)
		 {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     builder.setIcon(R.drawable.icon);
	     builder.setTitle(R.string.tittle);
	     builder.setMessage("Ver:1.0\nE-mail:support@studio.example\nSupport system:Android1.6\nCopyright2011-2012\n" +
	     		"通知：\n通过点击广告任务来解锁项目消除广告应注意等待广告页面完全载入，卸载或重装本程序与清除数据将会导致积分和解锁内容复位，" +
	     		"由于网络延时或不处于网络中广告条无法马上显示，确认网络后稍等或重新点击激活窗口就可以了。大家发现什么问题和新的美容技巧也可以通过反馈或邮件给我们建议哦。");
	     // The listener is empty, so the button only dismisses the dialog.
	     builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
	     {
	     public void onClick(DialogInterface dialog, int which)
	     {
	     }
	     });
	     builder.show();
		 }
		 }
	}
