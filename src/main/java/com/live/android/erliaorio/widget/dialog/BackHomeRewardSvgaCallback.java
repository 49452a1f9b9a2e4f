/*
 * Receives the result of parsing an SVGA animation for the reward dialog: a parse failure closes
 * the dialog, while a parsed animation is wrapped in a drawable and played on the given view.
 */
package com.live.android.erliaorio.widget.dialog;

import com.opensource.svgaplayer.SVGAImageView;

class BackHomeRewardSvgaCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    final BackHomeRewardDialog dialog;
    final SVGAImageView view;

    BackHomeRewardSvgaCallback(BackHomeRewardDialog dialog, SVGAImageView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onError() {
        dialog.dismiss();
    }

    @Override
    public void onComplete(final com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        //绘图
        com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
        // The view may be null; then the parsed animation is dropped and the dialog stays open.
        if (view != null) {
            view.setImageDrawable(drawable);
            view.startAnimation();
        }
    }
}
