/*
 * Positions callFreeTipImg with a left margin of one fifth of the screen width minus 10 px and a
 * bottom margin of 54 dp converted to px.
 */
package com.live.android.erliaorio.activity.message;

import android.widget.RelativeLayout;

import com.live.android.erliaorio.utils.DisplayUtils;

class CallFreeTipLayoutRunnable implements Runnable {
    private final ChatPersonalActivity activity;

    CallFreeTipLayoutRunnable(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        // On a 1080 px wide screen, 1080 / 5 = 216, and minus 10 gives a left margin of 206 px.
        int margin = screenWidth / 5 - 10;
        // The cast requires the image's parent to be a RelativeLayout; any other kind of layout
        // params throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.callFreeTipImg.getLayoutParams();
        layoutParams.setMargins(margin, 0, 0, DisplayUtils.dip2px(activity, 54.0F));
        activity.callFreeTipImg.setLayoutParams(layoutParams);
    }
}
