package am.txduola;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The wallpapers of image set 1, each shown at the size of the screen (X by Y pixels).
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private int mWidth, mHeight;
	public Integer[] mImageIds1 = { R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4,
			R.drawable.d5, R.drawable.d6, R.drawable.d7, R.drawable.d8, R.drawable.d9 };

	/** Set 1 is the only image set there is. */
	public ImageAdapter(Context c, int imageSet, int X, int Y) {
		mContext = c;
		mWidth = X;
		mHeight = Y;
	}

	public int getCount() {
		return mImageIds1.length;
	}

	public Object getItem(int position) {
		return mImageIds1[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		i.setImageResource(mImageIds1[position]);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new Gallery.LayoutParams(mWidth, mHeight));
		return i;
	}
}
