/*
 * Shows a static full-screen about page: onCreate fills six text views from string resources, and
 * an image button closes the page.
 */
package am.txduola;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class guanyuActivity extends Activity {
	private TextView textView1, textView2, textView3, textView4, textView5, textView6;
	private ImageButton anexitButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gymain);

		textView1 = (TextView)findViewById(R.id.gytv1);
		textView2 = (TextView)findViewById(R.id.gytv2);
		textView3 = (TextView)findViewById(R.id.gytv3);
		textView4 = (TextView)findViewById(R.id.gytv4);
		textView5 = (TextView)findViewById(R.id.gytv5);
		textView6 = (TextView)findViewById(R.id.gytv6);
		// Text set here from resources replaces whatever the layout gives these views.
		textView1.setText(R.string.gy_text1);
		textView2.setText(R.string.gy_text2);
		textView3.setText(R.string.gy_text3);
		textView4.setText(R.string.gy_text4);
		textView5.setText(R.string.gy_text5);
		textView6.setText(R.string.gy_text6);
		anexitButton = (ImageButton) findViewById(R.id.anexit1);
		anexitButton.setOnClickListener(new ExitClick());
	}
	class ExitClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Only closes this screen, returning to the activity below it on the back stack.
			finish();
		}
	}
}
