/*
 * Contract for a camera backend that is opened, previews into a SurfaceHolder, is stopped and
 * released. It reports lifecycle events and frames through a CameraListener, and answers queries
 * about format, preview area, rotation and point data.
 */
package sdk.core.camera.device.capture;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import sdk.core.camera.device.DeviceSetting;

public interface CameraController {
    boolean isOpened();

    void startPreview(SurfaceHolder holder, float depthZoom, int rotation, int flipMode);

    void stopPreview();

    String getCameraId();

    void open();

    void release();

    void setCameraListener(CameraListener cameraListener);

    /**
     * Gives the backend the DeviceSetting whose getters carry the camera id, angles, width and API
     * range.
     */
    void setDeviceSetting(DeviceSetting deviceSetting);

    int getPreviewFormat();

    Rect getPreviewRect();

    String getCameraName();

    int getRotation();

    int getDisplayRotation();

    PointData getPointData();

    void setFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener);
}
