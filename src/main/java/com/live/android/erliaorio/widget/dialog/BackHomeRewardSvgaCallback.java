package com.live.android.erliaorio.widget.dialog;

import com.opensource.svgaplayer.SVGAImageView;

class BackHomeRewardSvgaCallback implements com.opensource.svgaplayer.else_.for__2 {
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
    public void do__5(final com.opensource.svgaplayer.public_ videoItem) {
        //绘图
        com.opensource.svgaplayer.new__2 drawable = new com.opensource.svgaplayer.new__2(videoItem);
        if (view != null) {
            view.setImageDrawable(drawable);
            view.if__5();
        }
    }
}
