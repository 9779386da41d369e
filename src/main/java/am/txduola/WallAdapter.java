/*
 * Supplies one plain ImageView per mode picture to an AdapterView. The count, the items and the
 * ids all come from the four-entry drawable array, and each position's id is the position itself.
 */
package am.txduola;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Pictures of the four massage modes; ZActivity maps positions 0 to 3 to a1Activity..a4Activity.
 */
public class WallAdapter extends BaseAdapter {
	private Context mContext;
	private Integer[] mModeIds = { R.drawable.a01, R.drawable.a02, R.drawable.a03, R.drawable.a04 };

	public WallAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mModeIds.length;
	}

	public Object getItem(int position) {
		return mModeIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new ImageView is built on every call; convertView is not reused, and no scale type or
	 * layout params are set.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		i.setImageResource(mModeIds[position]);
		return i;
	}
}
