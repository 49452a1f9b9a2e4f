/*
 * Click listener holding a BeautyControlView reference; its onClick has an empty body, so a click
 * on the view it is set on triggers no action.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class BeautyControlNoOpClickListener implements View.OnClickListener {
    final BeautyControlView beautyControlView;

    BeautyControlNoOpClickListener(BeautyControlView beautyControlView) {
        this.beautyControlView = beautyControlView;
    }

    @Override
    public void onClick(View v) {
    }
}
