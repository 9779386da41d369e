/*
 * Shows one drawable full screen, taken from the "MSGTU" extra, inside an inner ImageView subclass
 * that moves and resizes by resetting its own frame edges. The two buttons grow or shrink the
 * frame by a fixed fraction of its size per click, touch events on the activity drag it, and the
 * single menu item sets the bitmap as wallpaper. An ad banner is added unless the SPA2 flag in the
 * "contacts" store is set. The gesture fields live on the activity so their values carry across
 * successive touch events.
 */
package am.txduola;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

import java.io.IOException;

public class ImageViewPic extends Activity implements AdListener{
	private MyImageView imageView;
	private Bitmap bitmap;
	/**
	 * These fields keep the last distance and position between touch events so each move is
	 * measured from the previous one.
	 */
	private float beforeLenght; //两触点距离
	private float afterLenght; //两触点距离
	private float beforeX; //触点X坐标
	private float beforeY; //触点Y坐标
	private float afterX; //触点X坐标
	private float afterY; //触点Y坐标
	/**
	 * Drawable resource id; defaults to 1 when the extra is missing.
	 */
	private int id = 0;
	private ImageButton fadaButton1 = null;
	private ImageButton fadaButton2 = null;
	private LinearLayout adLayout = null;
	private SPActivity sp = null;
	private Boolean adsRemoved = false;
	@Override
	protected void onResume() {
		Toast.makeText(ImageViewPic.this, "点击Menu可设置壁纸", Toast.LENGTH_SHORT).show();
		Toast.makeText(ImageViewPic.this, "按下图片上拖见按钮", Toast.LENGTH_SHORT).show();
		Toast.makeText(ImageViewPic.this, "按钮被挡住不影响点击", Toast.LENGTH_SHORT).show();
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                 WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		setContentView(R.layout.fadamain);
		sp = new SPActivity(this,"contacts");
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
		
		fadaButton1 = (ImageButton)findViewById(R.id.fadaan1);
		fadaButton2 = (ImageButton)findViewById(R.id.fadaan2);
		fadaButton1.setOnClickListener(new ZoomInListener());
		fadaButton2.setOnClickListener(new ZoomOutListener());
		id = getIntent().getIntExtra("MSGTU", 1);
		System.out.println(id);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.test_layout);
		// Must run before setLayoutParams and config, because it creates the view they act on.
		findView();
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		config();
		layout.addView(imageView);
	}
	/** 变量与资源ID结合 */
	private void findView() {
		imageView = new MyImageView(this);
		// The cast needs a bitmap drawable; any other drawable type throws ClassCastException
		// here.
		bitmap = ((BitmapDrawable)getResources().getDrawable(id)).getBitmap();
	}

	/** 配置 */
	private void config() {
		imageView.setImageBitmap(bitmap); //填入资源
		imageView.setScaleType(ImageView.ScaleType.FIT_START);
		imageView.setColorFilter(1,PorterDuff.Mode.SRC_OVER);
	}

	/** 可移动缩放的ImageView */
	class MyImageView extends ImageView {
		/**
		 * Step per zoom click: each edge moves by 10% of the current size. A 200x100 frame grows
		 * to 240x120 and shrinks to 160x80; a 5-pixel side gives 0.5, which truncates to 0, so it
		 * stops changing.
		 */
		private float scale = 0.1f;

		public MyImageView(Context context) {
			super(context);
		}

		/**
		 * ImageView坐标平移
		 *
		 * @param x
		 * @param y
		 *
		 */
		private void setLocation(int x, int y) {
			// All four edges shift by the same offset, so the size stays the same.
			setFrame(getLeft() + x, getTop() + y, getRight() + x, getBottom() + y);
		}

		/**
		 * ImageView相对于中心点缩放
		 *
		 * @param temp 缩放比例
		 * @param flag 0=放大，1=缩小
		 */
		private void setScale(float temp, int flag) {
			// Flag 0 pushes each edge outward; any other value pulls them inward.
			if (flag == 0) {
				setFrame(getLeft() - (int)(getWidth() * temp), getTop() - (int)(getHeight() * temp),
						getRight() + (int)(getWidth() * temp), getBottom()
						+ (int)(getHeight() * temp));
			} else {
				setFrame(getLeft() + (int)(getWidth() * temp), getTop() + (int)(getHeight() * temp),
						getRight() - (int)(getWidth() * temp), getBottom()
						- (int)(getHeight() * temp));
			}
		}

		/**
		 * ImageView跟随手指移动
		 */
		public void moveWithFinger(MotionEvent event) {
			// DOWN stores the start point; each MOVE shifts by the change since the last event and
			// then makes that point the new base. For example, down at x=100 and moves to 130 and
			// 135 shift by 30 and then 5.
			switch (event.getAction()) { //判断触屏动作
				case MotionEvent.ACTION_DOWN: //按下时获取初始坐标
					beforeX = event.getX();
					beforeY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE: //移动时移动图片
					afterX = event.getX();
					afterY = event.getY();
					setLocation((int)(afterX - beforeX), (int)(afterY - beforeY));
					beforeX = afterX;
					beforeY = afterY;
					break;
			}
		}

		/**
		 * ImageView跟随手指缩放
		 */
		public void scaleWithFinger(MotionEvent event) {
			float gapLenght = 0;
			float moveX = event.getX() - event.getX();
			float moveY = event.getY() - event.getY();

			switch (event.getAction()) { //按下时获取初始距离
				case MotionEvent.ACTION_DOWN:
					beforeLenght = (float)Math.sqrt((moveX * moveX) + (moveY * moveY));
					break;
				case MotionEvent.ACTION_MOVE:
					afterLenght = (float)Math.sqrt((moveX * moveX) + (moveY * moveY)); //计算两触点之间
					gapLenght = afterLenght - beforeLenght; //变化的长度

					// Grows when the distance increased, shrinks when it decreased, and moves the
					// baseline only when it changed.
					if (gapLenght != 0) {
						if (gapLenght > 0) { //放大
							setScale(scale, 0);
						} else { //缩小
							setScale(scale, 1);
						}

						beforeLenght = afterLenght;
					}
					break;
			}
		}
	}

	/** 放大监听器 */
	class ZoomInListener implements View.OnClickListener {
		public void onClick(View v) {
			// Both buttons use the view's own scale step, so one click matches one change in
			// distance during a gesture.
			imageView.setScale(imageView.scale, 0);
		}
	}

	/** 缩小监听器 */
	class ZoomOutListener implements View.OnClickListener {
		public void onClick(View v) {
			imageView.setScale(imageView.scale, 1);
		}
	}

	/** 触屏事件监听器 */
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch action is forwarded only for dragging and is consumed by returning true.
		imageView.moveWithFinger(event);

		return true;
	}
	/** 创建菜单 */
	public boolean onCreateOptionsMenu(Menu menu) {
		//添加菜单项
		menu.add("设为壁纸");

		return super.onCreateOptionsMenu(menu);
	}

	/** 菜单项被点击时调用 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) { //获取菜单对应的ID
			default: //放弃更换壁纸
				break;

			case 0:
				// Reloads the bitmap from the same id before setting it; an IOException is only
				// printed.
				bitmap = ((BitmapDrawable)getResources().getDrawable(id)).getBitmap(); //重新获取bitmap
				//更换壁纸

				try {
					this.setWallpaper(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAdClick() {
		
	}

	@Override
	public void onReceiveAd() {
		
	}

	@Override
	public void onReceiveFailed(int arg0) {
		
	}
}
