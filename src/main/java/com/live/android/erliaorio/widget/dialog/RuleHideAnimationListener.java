/*
 * Hides the gift sheet's rule layout only when its hide animation ends, so the view stays visible
 * while the animation plays; start and repeat events are ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.view.animation.Animation;

class RuleHideAnimationListener implements Animation.AnimationListener {
    final GiftBottomSheetDialog dialog;

    RuleHideAnimationListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.llRule.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
