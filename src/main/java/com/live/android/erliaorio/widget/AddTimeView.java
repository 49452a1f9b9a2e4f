/*
 * Compound view that inflates view_add_time into this LinearLayout, keeps the count text and the
 * add image, and gives the image an AddTimeClickListener built around this view. Callers register
 * an onAddKeyListener via setOnAddKeyListener; the field is package-visible so helpers in this
 * package can reach it.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;

public class AddTimeView extends LinearLayout {

	private TextView tvKeyNum;
	private ImageView ivAddKey;
	
	onAddKeyListener listener;

	
	
	public void setOnAddKeyListener(onAddKeyListener listener) {
		this.listener = listener;
	}

	public AddTimeView(Context context) {
		this(context, null);
	}

	public AddTimeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null parent means the layout root's XML layout params are dropped, and
		// addView below gives it default LinearLayout params instead.
		View v = inflater.inflate(R.layout.view_add_time, null);
		
		tvKeyNum = (TextView) v.findViewById(R.id.tv_key_num);
		ivAddKey = (ImageView) v.findViewById(R.id.iv_add_key);
		
		addView(v);
		
		ivAddKey.setOnClickListener(new AddTimeClickListener(this));
	}
	/**
	 * Callback for the add image; it is held in the listener field and may be null if never set.
	 */
	public interface onAddKeyListener{
		public void onAddKey();
	}

}
