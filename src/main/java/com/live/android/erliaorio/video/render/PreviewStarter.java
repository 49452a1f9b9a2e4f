package com.live.android.erliaorio.video.render;

/**
 * Runs on the GL thread to connect the opened camera to the preview texture.
 */
class PreviewStarter implements Runnable {
    final VideoRenderer renderer;

    PreviewStarter(VideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.attachPreview();
    }
}
