/*
 * Shows one of two info texts chosen by an intent extra, with an ad view whose callbacks report
 * their results by toast, and three buttons for help, next and exit. An ad click stores the
 * message that putAP gives for the current index and shows it. The help button sets a flag that
 * lets the overridden guanyu build a help dialog, the next button opens fabuqi with a position
 * extra, and any key press closes the screen.
 */
package am.txduola;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class windowsActivity extends BActivity{
	private Button button1 = null;
    private Button button2 = null;
    private Button button3 = null;
	private TextView tvwin=null;
	private String APPMSG=null;//返回消息
	private int appIndex = 0;
	private int  helpRequested = 0;//在线帮助
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.winmain);
		//*************************************gg***************************************//
		AdView adView = (AdView) findViewById(R.id.adview);
		adView.setAdListener(new AdListener() 
		{
			@Override
			public void onAdClick() 
			{
				// appIndex is set later in onCreate, but clicks only arrive after onCreate
				// returns, so putAP sees the value from the intent.
				APPMSG=putAP(appIndex);
				MSG();
				Toast.makeText(windowsActivity.this, "点击广告成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onReceiveFailed(int errorId) 
			{
				
				// Each known error code gets its own message (network, service unavailable, GIF
				// decoding, image fetching, bad server data), and the code is appended to every
				// toast, including the default branch for unknown codes.
				switch(errorId)
				{
				case 1:
					Toast.makeText(getApplicationContext(), "网络原因,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();
					break;
				case 10:
					Toast.makeText(getApplicationContext(), "广告服务不可用,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();
					break;
				case 11:
					Toast.makeText(getApplicationContext(), "GIF动画解码失败,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();
					break;				
				case 12:
					Toast.makeText(getApplicationContext(), "图片拉取错误,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();
					break;
				case 13:
				    Toast.makeText(getApplicationContext(), "服务器数据异常,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();
					break;
				default:
					Toast.makeText(getApplicationContext(), "未知原因,广告请求失败！"+errorId, Toast.LENGTH_LONG).show();	
					break;
				}
			}

			@Override
			public void onReceiveAd() 
			{
				Toast.makeText(windowsActivity.this, "感谢你的支持", Toast.LENGTH_SHORT).show();
			}
		});

		//*************************************gg***************************************//	
		tvwin=(TextView)this.findViewById(R.id.tvwin);
		// A missing extra gives 0; any value other than 1 or 2 leaves tvwin with the text from the
		// layout.
		appIndex = getIntent().getIntExtra("ap1", 0);
		
		switch(appIndex){
		case 1:
			tvwin.setText(R.string.appstring1);
			break;
		case 2:
			tvwin.setText(R.string.appstring2);
			break;
		}
	    button1 = (Button)findViewById(R.id.button1);//帮助
	    button2 = (Button)findViewById(R.id.button2);//下一页
	    button3 = (Button)findViewById(R.id.button3);//退出
	    button1.setOnClickListener(new HelpClick());
	    button2.setOnClickListener(new OpenNextClick());
	    button3.setOnClickListener(new FinishClick());
	}
	public void MSG(){
		Toast.makeText(windowsActivity.this,APPMSG, Toast.LENGTH_SHORT).show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key, not just back, closes the screen; returning true marks the event as handled.
		finish();
		return true;
	}
    @Override
    public void guanyu(){
    	// Nothing happens unless the help button has set the flag; in this code it is only ever
    	// set to 1, so once pressed it stays on.
    	if(helpRequested==1){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tittle);
			builder.setMessage("帮助文档\n如未能解锁或消除广告\n请确认以下几点：\n 1:确认已连接网络。\n 2:点击广告后等待完全载入。");
			// The listener is empty because the dialog dismisses itself when its button is
			// pressed.
			builder.setPositiveButton("确定", 
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					});
			builder.show();
		}
    }
    //***************************帮助显示********************************//
	class HelpClick implements OnClickListener { 
		
		@Override 
		public void onClick(View v) { 
		       helpRequested=1;
			   guanyu();
		} 
	} 	
class OpenNextClick implements OnClickListener { 

	@Override 
	public void onClick(View v) { 
		Intent intent = new Intent();
		// Passes 2 under the "WZ" key; this screen is not finished, so going back from fabuqi
		// returns here.
		intent.putExtra("WZ",2);
	    intent.setClass(windowsActivity.this,fabuqi.class);
	    startActivity(intent);
	    Toast.makeText(windowsActivity.this, "感谢你的支持,正在为你跳转", Toast.LENGTH_SHORT).show();
	} 
	}
//***************************退出按钮******************************//	
	class FinishClick implements OnClickListener {
		@Override
		public void onClick(View v) { 
		finish();
		} 
	}
}
