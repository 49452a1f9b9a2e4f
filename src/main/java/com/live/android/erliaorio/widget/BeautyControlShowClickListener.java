/*
 * Click handler bound to one slider type; each tap asks the beauty control view to show that
 * type's panel through showWhichSelected.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class BeautyControlShowClickListener implements View.OnClickListener {

    final BeautyControlView beautyControlView;

    final int sliderType;

    BeautyControlShowClickListener(BeautyControlView beautyControlView, int sliderType) {
        this.beautyControlView = beautyControlView;
        this.sliderType = sliderType;

    }

    @Override
    public void onClick(View view) {
        beautyControlView.showWhichSelected(sliderType);
    }
}
