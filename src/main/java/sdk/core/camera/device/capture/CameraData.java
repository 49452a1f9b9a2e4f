/*
 * Carries one captured frame: a color buffer with its size and mode, an optional depth buffer with
 * its size, preview size and a mirror flag. Three constructors chain down to the widest one, each
 * filling the arguments it lacks. Fields are package-private, and sequence, previewBuffer,
 * rotation, format, timestamp and mirror have no getters.
 */
package sdk.core.camera.device.capture;

import java.nio.ByteBuffer;

public class CameraData {
    /**
     * Buffers are held by reference, so a later write to the source array or buffer shows up here.
     */
    ByteBuffer colorBuffer;
    int colorWidth;
    int colorHeight;
    int colorFrameMode;
    ByteBuffer depthBuffer;
    int depthWidth;
    int depthHeight;
    int sequence;
    ByteBuffer previewBuffer;
    int rotation;
    int format;
    int timestamp;
    int previewWidth;
    int previewHeight;
    boolean mirror;

    /**
     * Shortest form, with mirror false. PreviewForwarder uses it with frame mode 0, a null depth
     * buffer and a 0 by 0 depth size.
     */
    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight, int previewWidth, int previewHeight) {
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode, depthBuffer, depthWidth, depthHeight, previewWidth, previewHeight, false);
    }

    public int getDepthWidth() {
        return depthWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public ByteBuffer getColorBuffer() {
        return colorBuffer;
    }


    public int getColorHeight() {
        return colorHeight;
    }

    public int getColorFrameMode() {
        return colorFrameMode;
    }

    public int getColorWidth() {
        return colorWidth;
    }

    public ByteBuffer getDepthBuffer() {
        return depthBuffer;
    }


    /**
     * Only sizes, the frame mode and mirror are printed. The buffers, sequence, rotation, format
     * and timestamp are left out.
     */
    @Override
    public String toString() {
        return "CameraData{" +
                ", mColorWidth=" + colorWidth +
                ", mColorHeight=" + colorHeight +
                ", mColorFrameMode=" + colorFrameMode +
                ", mDepthWidth=" + depthWidth +
                ", mDepthHeight=" + depthHeight +
                ", mPreviewWidth=" + previewWidth +
                ", mPreviewHeight=" + previewHeight +
                ", mMirror=" + mirror +
                '}';
    }

    public int getDepthHeight() {
        return depthHeight;
    }

    /**
     * Fills in sequence -1, a null previewBuffer, rotation 0, format 0 and timestamp -1.
     */
    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode,
                      ByteBuffer depthBuffer, int depthWidth, int depthHeight, int previewWidth, int previewHeight, boolean mirror) {
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode, depthBuffer, depthWidth, depthHeight, -1,
                null, 0, 0, -1, previewWidth, previewHeight, mirror);
    }


    /**
     * Stores every argument as given, with no checks on size or null.
     */
    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode,
                      ByteBuffer depthBuffer, int depthWidth, int depthHeight, int sequence, ByteBuffer previewBuffer,
                      int rotation, int format, int timestamp, int previewWidth, int previewHeight, boolean mirror) {
        this.colorBuffer = colorBuffer;
        this.colorWidth = colorWidth;
        this.colorHeight = colorHeight;
        this.colorFrameMode = colorFrameMode;
        this.depthBuffer = depthBuffer;
        this.depthWidth = depthWidth;
        this.depthHeight = depthHeight;
        this.sequence = sequence;
        this.previewBuffer = previewBuffer;
        this.rotation = rotation;
        this.format = format;
        this.timestamp = timestamp;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mirror = mirror;
    }
}
