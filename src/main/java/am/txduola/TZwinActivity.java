/*
 * Shows a notice screen with a text and three buttons. The first button opens fabuqi with the int
 * 2 under "WZ" and shows a toast, the second opens an about dialog, and the third finishes this
 * screen. guanyu overrides a BActivity method and builds the dialog only after aboutRequested has
 * been set to 1 by the about button.
 */
package am.txduola;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class TZwinActivity extends BActivity {
	private Button button1 = null;             //按钮1
	private Button button2 = null;	           //按钮2
	private Button button3 = null;		           //按钮3
	private TextView tzwin = null;			   //内容
	/**
	 * Starts at 0 and is set to 1 only by AboutListener. Nothing resets it, so after the first
	 * press every call to guanyu shows the dialog.
	 */
	private int aboutRequested = 0;            //显示about窗口标志
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示窗口
        setContentView(R.layout.tzwinmain);
        //添加文本
        tzwin = (TextView) findViewById(R.id.tzwin);
        tzwin.setText(R.string.tong_zhi);
        
        //添加按钮
        button1 = (Button) findViewById(R.id.tzan1);
        button2 = (Button) findViewById(R.id.tzan2);
        button3 = (Button) findViewById(R.id.tzan3);
        
        //按钮事件监听
        button1.setOnClickListener(new JumpListener());
        button2.setOnClickListener(new AboutListener());
        button3.setOnClickListener(new ExitListener());
    }
    
    //关于窗口显示
    @Override
    public void guanyu(){
    	// Any call made before the about button was pressed returns without showing anything.
    	if(1 == aboutRequested){
    		
    		//new一个AlertDialog
    		AlertDialog.Builder builder=new AlertDialog.Builder(this);
    		//设置显示图标
    		builder.setIcon(R.drawable.icon);
    		//设置标题
    		builder.setTitle(R.string.tittle);
    		//设置内容
    		builder.setMessage("版本:1.0\n"+"邮箱：contact@mail.example\n"+"QQ群：null\n"+"版权:2011-2012\n"+
    		"通知：\n"+"通过点击广告任务来解锁项目消除广告应注意等待广告页面完全载入，卸载或重装本应用程序与清除数据将会导致解锁的内容复位哟，由于网络延时或不处于网络中广告条无法马上显示，确认网络后稍等或重新点击激活窗口就可以了。" +
    				"大家发现什么问题和新的美容技巧也可以通过反馈或邮件给我们建议哦。");

    		//显示左边按钮，并设置事件
    		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			// An empty handler is enough, since an AlertDialog button dismisses the dialog after
			// its click.
			public void onClick(DialogInterface dialog, int which) { 
								 
			}
			});
			//显示
			builder.show();
    	}
    }
    // 自定义类：JumpListener
    class JumpListener implements View.OnClickListener {
        public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("WZ",2);
			intent.setClass(TZwinActivity.this, fabuqi.class);
			// The toast is shown after the new activity is started, so it appears over fabuqi.
			TZwinActivity.this.startActivity(intent);
        	//弹出提示
			Toast.makeText(TZwinActivity.this,
					"感谢你的支持,正在为你跳转", Toast.LENGTH_SHORT).show();

         }
    }
    // 自定义类：AboutListener
    class AboutListener implements View.OnClickListener {
        public void onClick(View v) {
        	aboutRequested = 1;
        	guanyu();
         }
    }
    // 自定义类：ExitListener
    class ExitListener implements View.OnClickListener {
        public void onClick(View v) {
           // Finishing returns to whatever activity started this one; ZActivity starts it on first
           // run.
           finish();
         }
    }      

}
