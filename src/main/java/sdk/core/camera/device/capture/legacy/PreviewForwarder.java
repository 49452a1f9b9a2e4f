/*
 * Bridges the legacy Camera preview callback to the owning PreviewSource's listener. Each frame's
 * byte array is wrapped, not copied, into a CameraData using the owner's current color and preview
 * sizes.
 */
package sdk.core.camera.device.capture.legacy;

import android.hardware.Camera;

import app.log2.HdLog;

import java.nio.ByteBuffer;

import sdk.core.camera.device.capture.CameraData;

class PreviewForwarder implements Camera.PreviewCallback {
    final PreviewSource owner;

    PreviewForwarder(PreviewSource owner) {
        this.owner = owner;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Null data, or a frame that arrives while no listener is set, is logged and dropped
        // instead of being forwarded.
        if (data == null || null == owner.listener) {
            HdLog.info("onPreviewFrame...data or callback is null and ignore");
        } else {
            owner.listener.onFrameData(new CameraData(ByteBuffer.wrap(data), owner.width, owner.height, 0, null, 0, 0, owner.previewWidth, owner.previewHeight));
        }

    }
}
