/*
 * Relative layout that reports each size change to one listener, along with a running count of the
 * reports made so far.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeLayout extends RelativeLayout {
	private OnResizeListener mListener;
	/**
	 * Counts the resize callbacks delivered so far; getCount and setCount let the owner read it or
	 * reset it.
	 */
	private int count = 0;

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getCount() {
		return count;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Changes that happen while no listener is set are not counted, so count equals the number
		// of reports actually made.
		if (mListener != null) {
			mListener.OnResize(w, h, oldw, oldh, count);
			// Incremented after the call, so the first report carries 0, the next 1, and so on.
			count++;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOnResizeListener(OnResizeListener l) {
		mListener = l;
	}

	public interface OnResizeListener {
		void OnResize(int w, int h, int oldw, int oldh, int count);
	}
}
