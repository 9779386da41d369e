/*
 * Shows a full-screen gallery of images chosen by the "MSG" extra, with an ad banner placed at the
 * bottom unless the SPA2 flag in the "contacts" store is set. The screen size is measured and
 * passed to ImageAdapter, and the gallery uses one adapter instance while a second one, built with
 * the same arguments, serves only to look up resource ids on tap. A tap sends the chosen drawable
 * id to ImageViewPic as "MSGTU".
 */
package am.txduola;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class ImageActivity extends Activity implements AdListener{
	private Gallery gallery;
	/**
	 * The image set number from the "MSG" extra; it picks which id array the tap handler reads.
	 */
	private int imageSet;
	/**
	 * Screen width and height in pixels, passed to both adapters.
	 */
	private int X,Y;
	private ImageAdapter imageAdapter = null;
	private Integer[] imageIds = null;
	private LinearLayout adLayout = null;
	private SPActivity sp = null;
	private Boolean adsRemoved = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                 WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		 setContentView(R.layout.main2);
			sp = new SPActivity(this,"contacts");
			// The banner is added only while ads are still enabled.
			adsRemoved = sp.getboolean(App.app.SPA2);
			if(!adsRemoved)
			{
			adLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
			AdView adView = new AdView(this);
			adView.setAdListener(this);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adLayout.addView(adView,layoutParams);
			}

		 // Defaults to set 1 when the extra is missing.
		 imageSet = getIntent().getIntExtra("MSG", 1);
		 DisplayMetrics dm = new DisplayMetrics();
			
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			X = dm.widthPixels;
			Y = dm.heightPixels;
			
		 gallery = (Gallery) findViewById(R.id.Gallery01);

		 gallery.setAdapter(new ImageAdapter(this,imageSet,X,Y));
		 
		 gallery.setBackgroundResource(R.drawable.bbeijing);
		 gallery.setUnselectedAlpha(2);
		 gallery.setOnItemClickListener(new GalleryItemListener());

		 // Kept only so the tap handler can read its id array; the gallery shows the other
		 // instance.
		 imageAdapter = new ImageAdapter(this, imageSet, X, Y);
		 Toast.makeText(ImageActivity.this, "左右滑动切换图片，点击放大实现缩放", Toast.LENGTH_SHORT).show();
		 Toast.makeText(ImageActivity.this, "左右滑动切换图片，点击放大实现缩放", Toast.LENGTH_SHORT).show();
	}
	/**
	 * All three AdListener callbacks are empty, so ad events change nothing here.
	 */
	@Override
	public void onReceiveAd() {
		
	}
	@Override
	public void onReceiveFailed(int arg0) {
		
	}
	@Override
	public void onAdClick() {
		
	}
	class GalleryItemListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Intent intent = new Intent();
			// For any set other than 1, imageIds stays null when it is indexed below.
			switch (imageSet) {
				case 1:
					imageIds = imageAdapter.mImageIds1;
					break;
			}
			// The gallery position indexes the id array directly; for example, tapping the third
			// image reads mImageIds1[2].
			int id1 = imageIds[position];
			// ImageViewPic loads this value as a drawable resource id.
			intent.putExtra("MSGTU", id1);
			intent.setClass(ImageActivity.this, ImageViewPic.class);
			startActivity(intent);
		}
}
}
