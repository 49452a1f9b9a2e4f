package com.live.android.erliaorio.video.render;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera preview through a frame callback. The camera streams into an external texture;
 * each preview frame is copied, handed to the preview callback (which returns the buffer to the
 * camera and requests a render), and on the next draw the texture, its transform matrix and the
 * copied NV21 bytes go to FrameCallback.processFrame.
 */
public class VideoRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "VideoRenderer";
    private static final int PREVIEW_WIDTH = 640;
    private static final int PREVIEW_HEIGHT = 480;
    private static final int BUFFER_COUNT = 3;

    /**
     * The drawing side of the renderer, called on the GL thread except switchCamera.
     */
    public interface FrameCallback {

        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * The size of the camera frames, once the camera is open.
         */
        void onSizeChanged(int width, int height);

        /**
         * @return what the frame processing reports, 0 or a texture id
         */
        int processFrame(byte[] data, int texture, int width, int height, float[] matrix,
                long timestamp);

        /**
         * The camera was switched to another facing.
         */
        void switchCamera();
    }

    private final Camera.PreviewCallback previewCallback;
    private final GLSurfaceView surfaceView;
    private final FrameCallback frameCallback;

    private final float[] matrix = new float[16];
    private final Object frameLock = new Object();

    private Camera camera;
    private int cameraIndex = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int frameWidth = PREVIEW_WIDTH;
    private int frameHeight = PREVIEW_HEIGHT;
    private byte[] frameData;
    /** The frame handed on by the last draw; swapped with frameData when a newer frame came. */
    private byte[] drawData;
    private boolean frameReady;
    private volatile boolean rendering;

    private int textureId;
    private SurfaceTexture surfaceTexture;

    public VideoRenderer(Camera.PreviewCallback previewCallback, GLSurfaceView surfaceView,
            FrameCallback frameCallback) {
        this.previewCallback = previewCallback;
        this.surfaceView = surfaceView;
        this.frameCallback = frameCallback;
    }

    /**
     * A Camera.CameraInfo facing. While the preview runs, the camera is reopened with the new
     * facing.
     */
    public void setCameraIndex(int cameraIndex) {
        if (this.cameraIndex == cameraIndex) {
            return;
        }
        this.cameraIndex = cameraIndex;
        if (camera != null) {
            releaseCamera();
            startPreview();
            frameCallback.switchCamera();
        }
    }

    /**
     * Opens the camera and starts streaming once the GL surface has its texture. A camera that
     * cannot be opened leaves the preview off.
     */
    public void startPreview() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(findCamera(cameraIndex));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            int bufferSize = frameWidth * frameHeight * 3 / 2;
            for (int i = 0; i < BUFFER_COUNT; i++) {
                camera.addCallbackBuffer(new byte[bufferSize]);
            }
            camera.setPreviewCallbackWithBuffer(new FrameCopier(this));
            frameCallback.onSizeChanged(frameWidth, frameHeight);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera unavailable: " + e.getMessage());
            releaseCamera();
            return;
        }
        surfaceView.queueEvent(new PreviewStarter(this));
    }

    public void enableRendering() {
        rendering = true;
    }

    public void stopRendering() {
        rendering = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Releases the camera and the preview texture.
     */
    public void release() {
        rendering = false;
        releaseCamera();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        frameCallback.onSurfaceCreated(gl, config);
        attachPreview();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        frameCallback.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!rendering || surfaceTexture == null) {
            return;
        }
        byte[] data;
        synchronized (frameLock) {
            if (!frameReady) {
                return;
            }
            frameReady = false;
            data = frameData;
            frameData = drawData;
            drawData = data;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(matrix);
        frameCallback.processFrame(data, textureId, frameWidth, frameHeight, matrix,
                surfaceTexture.getTimestamp());
    }

    /**
     * Keeps a copy of the camera frame for the next draw, then hands the frame on.
     */
    final void onCameraFrame(byte[] data, Camera frameCamera) {
        synchronized (frameLock) {
            if (frameData == null || frameData.length != data.length) {
                frameData = new byte[data.length];
            }
            System.arraycopy(data, 0, frameData, 0, data.length);
            frameReady = true;
        }
        previewCallback.onPreviewFrame(data, frameCamera);
    }

    /**
     * Streams the camera into the texture; runs on the GL thread once both exist.
     */
    final void attachPreview() {
        if (camera == null || surfaceTexture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            Log.w(TAG, "preview failed: " + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The id of the first camera with the given facing, or 0 when there is none.
     */
    public static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }
}
