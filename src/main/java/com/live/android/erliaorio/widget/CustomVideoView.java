/*
 * Video view whose measured size comes only from the parent's measure specs, ignoring the video's
 * own dimensions.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 按父布局给定的尺寸显示视频，不保持视频宽高比
 */
public class CustomVideoView extends VideoView {
	
    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context) {
		super(context);
	}

	@Override  
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)  
    {  
        // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED;
        // e.g. AT_MOST 1080 gives 1080.
        int width = getDefaultSize(0, widthMeasureSpec);  
        int height = getDefaultSize(0, heightMeasureSpec);  
        setMeasuredDimension(width, height);  
    }  
}
