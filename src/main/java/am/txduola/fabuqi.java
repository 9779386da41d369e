package am.txduola;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Other works: shows the web page that the extra "WZ" selects.
 */
public class fabuqi extends Activity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fabuqi);
		webView = (WebView) findViewById(R.id.webview);
		switch (getIntent().getIntExtra("WZ", 0)) {
		case 2:
			// 本工作室其他作品
			webView.loadUrl("http://studio.example/works.html");
			break;
		}
	}
}
