/*
 * Stand-in for the ad SDK's banner view (the ad service itself is not rebuilt): a plain placeholder
 * strip that serves no ad and never calls its listener by itself.
 */
package com.tencent.mobwin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener adListener;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setMinHeight(48);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}
}
