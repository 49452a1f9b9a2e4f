/*
 * Callbacks a CameraController uses to report closing, start, error codes, focus points and
 * frames.
 */
package sdk.core.camera.device.capture;

public interface CameraListener {
    void onClosed();

    void onStarted();

    void onError(int error);

    void onFocusChanged(double x, double y);

    void onFrameData(CameraData frameData);
}
