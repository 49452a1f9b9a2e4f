package sdk.core.camera.device.capture.legacy;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import sdk.core.camera.device.capture.CameraListener;

/**
 * Stand-in for the ZOLOZ legacy camera device (android.hardware.Camera): while the preview runs it
 * hands a mid-grey NV21 frame of its size to the listener through PreviewForwarder about 30 times
 * a second, on the looper it was made on.
 */
public class PreviewSource {
    private static final long FRAME_INTERVAL_MS = 33;

    CameraListener listener;
    int width;
    int height;
    int previewWidth;
    int previewHeight;

    private final Handler handler = new Handler(Looper.myLooper());
    private final PreviewForwarder forwarder = new PreviewForwarder(this);
    private final byte[] frame;
    private boolean previewing;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (previewing) {
                forwarder.onPreviewFrame(frame, null);
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public PreviewSource(int width, int height) {
        this.width = width;
        this.height = height;
        this.previewWidth = width;
        this.previewHeight = height;
        frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void startPreview() {
        if (previewing) {
            return;
        }
        previewing = true;
        if (listener != null) {
            listener.onStarted();
        }
        handler.post(frameTask);
    }

    public void stopPreview() {
        if (!previewing) {
            return;
        }
        previewing = false;
        handler.removeCallbacks(frameTask);
        if (listener != null) {
            listener.onClosed();
        }
    }
}
