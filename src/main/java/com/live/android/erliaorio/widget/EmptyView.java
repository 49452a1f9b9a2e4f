/*
 * Inflates an image-and-text placeholder into this layout and lets callers set its image, message,
 * top margin and visibility.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.android.yy.R;

/**
 * 列表空布局
 *
 */

public class EmptyView extends RelativeLayout{

    private ImageView empty_img;
    private TextView empty_tv;
    private LinearLayout empty_ll;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_empty_view, this);
        empty_img = (ImageView) findViewById(R.id.empty_img);
        empty_tv  = (TextView) findViewById(R.id.empty_tv);
        empty_ll  = (LinearLayout) findViewById(R.id.empty_ll);

    }

    /**
     * A null msg shows empty text. Only a positive paddingTop changes the image's top margin, and
     * only then is the cast to LinearLayout.LayoutParams done, so the image must sit in a
     * LinearLayout. A paddingTop of 0 keeps the margin from earlier calls.
     */
    public void setContent(String msg,int rid,int paddingTop){
        empty_img.setImageResource(rid);
        empty_tv.setText(msg == null ? "" : msg);
        if (paddingTop > 0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) empty_img.getLayoutParams();
            layoutParams.topMargin = paddingTop;
            empty_img.setLayoutParams(layoutParams);
        }
    }

    /**
     * type goes straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setEmptyState(int type){
        empty_ll.setVisibility(type);
    }
}
