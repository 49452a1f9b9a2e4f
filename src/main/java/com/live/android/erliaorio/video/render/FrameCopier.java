package com.live.android.erliaorio.video.render;

import android.hardware.Camera;

/**
 * The camera's preview callback: passes each frame to the renderer.
 */
class FrameCopier implements Camera.PreviewCallback {
    final VideoRenderer renderer;

    FrameCopier(VideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        renderer.onCameraFrame(data, camera);
    }
}
