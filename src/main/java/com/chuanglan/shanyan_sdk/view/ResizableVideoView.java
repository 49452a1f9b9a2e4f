/*
 * VideoView whose measured size follows the parent's measure specs rather than the video's own
 * dimensions. Key events and prepared-listener registration are passed straight to VideoView.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.VideoView;

/**
 * 可以自适应屏幕尺寸的VideoView
 */
public class ResizableVideoView extends VideoView {

    public ResizableVideoView(Context context) {
        super(context);
    }

    //重写按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


    //重写测量方法
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measurement runs first, but its dimensions are replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize with a suggested size of 0 returns the spec size for EXACTLY and AT_MOST,
        // and 0 for UNSPECIFIED. For example, an exact width spec of 1080 gives 1080.
        widthMeasureSpec=super.getDefaultSize(0,widthMeasureSpec);
        heightMeasureSpec=super.getDefaultSize(0,heightMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    //播放准备监听
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);

    }
}
