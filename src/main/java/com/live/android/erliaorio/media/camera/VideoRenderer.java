/*
 * Shows a camera preview through OpenGL ES 2.0 and hands each preview frame's bytes to a
 * FrameCallback. The camera's callback thread and the GL thread share this object: openCamera,
 * releaseCamera, onPreviewFrame and startPreviewIfReady lock on it, and onDrawFrame takes the
 * latest copied frame under the same lock. The preview is started by startPreviewIfReady, called
 * from startPreview and onSurfaceCreated, only once startPreview was asked, the camera is open and
 * the SurfaceTexture exists. Each draw latches the camera image into the external texture, lets
 * the callback process it, then draws that texture or the callback's 2D one through a transform
 * that turns, mirrors and crops it to the view.
 */
package com.live.android.erliaorio.media.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Camera preview for a call screen. The camera streams into a texture of the GLSurfaceView; each
 * frame goes with its NV21 bytes to the FrameCallback, whose returned texture (e.g. with beauty
 * applied) is drawn filling the view. The activity, when it is a Camera.PreviewCallback, also
 * gets every preview buffer and hands it back to the camera.
 */
public class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener,
        Camera.PreviewCallback {

    /**
     * The preview's owner: it processes each frame on the GL thread and hears of the camera's
     * facing and orientation.
     */
    public interface FrameCallback {
        /**
         * @return the texture to draw; the camera texture itself when nothing was drawn
         */
        int processVideoFrame(byte[] data, int textureId, int width, int height, float[] texMatrix, long timestamp);

        /**
         * Called on the GL thread by destroy, after the renderer's own GL objects are deleted.
         */
        void onRendererDestroyed();

        /**
         * Called on the GL thread after the renderer has made its texture and programs, just
         * before it tries to start the preview.
         */
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        /**
         * Called after the viewport has been set to the new size.
         */
        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * @param cameraFacing Camera.CameraInfo facing of the open camera
         * @param rotation     its sensor orientation in degrees
         */
        void onVideoSizeChanged(int cameraFacing, int rotation);
    }

    /**
     * Target preview size; choosePreviewSize takes the supported size whose area is nearest
     * 1280*720 = 921,600 pixels. They are also the size assumed until a camera reports its own.
     */
    private static final int PREFERRED_WIDTH = 1280;
    private static final int PREFERRED_HEIGHT = 720;
    /**
     * Number of preview buffers queued with the camera; each holds one NV21 frame.
     */
    private static final int BUFFER_COUNT = 3;

    /**
     * Passes clip-space positions through and maps texture coordinates by uTexMatrix, which draw
     * fills with drawMatrix.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";
    /**
     * Samples the camera's external texture, which needs the extension and a samplerExternalOES.
     */
    private static final String FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";
    /**
     * Samples an ordinary 2D texture returned by processVideoFrame.
     */
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";
    /**
     * Corners of a full-view quad in triangle-strip order (bottom-left, bottom-right, top-left,
     * top-right), so the two triangles cover the viewport; TEX_COORDS gives each corner its 0..1
     * texture coordinate.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private final FrameCallback callback;

    private Camera camera;
    /**
     * Front by default; openCamera replaces it with camera 0's facing when no camera has the
     * requested one.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int cameraOrientation;
    private int previewWidth = PREFERRED_WIDTH;
    private int previewHeight = PREFERRED_HEIGHT;
    /**
     * previewRequested is the caller's wish, set by startPreview and cleared by destroy;
     * previewing says the camera streams into the current SurfaceTexture and is reset when the
     * camera or surface is replaced, so the preview gets started again.
     */
    private boolean previewRequested;
    private boolean previewing;
    /**
     * Copy of the latest preview frame, read on the GL thread.
     */
    private byte[] frameData;
    /** The frame the last draw handed on; swapped with frameData when a newer frame came. */
    private byte[] drawData;
    /**
     * Set under the lock when onPreviewFrame has copied a frame that onDrawFrame has not yet
     * taken.
     */
    private boolean frameReady;

    private SurfaceTexture surfaceTexture;
    /**
     * GL ids are 0 while not created; releaseGl relies on that to skip deletes.
     */
    private int oesTextureId;
    private int programOes;
    private int program2d;
    private int viewWidth;
    private int viewHeight;
    /**
     * texMatrix is the SurfaceTexture's transform for the latest image; drawMatrix combines it
     * with the orientation and crop adjustment and is what the shader uses.
     */
    private final float[] texMatrix = new float[16];
    private final float[] drawMatrix = new float[16];
    /**
     * Direct buffers holding fixed data, built once so GL can read them on every draw.
     */
    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texCoordBuffer = floatBuffer(TEX_COORDS);

    public VideoRenderer(Activity activity, GLSurfaceView glSurfaceView, FrameCallback callback) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
        this.callback = callback;
    }

    /**
     * Facing of the camera openCamera opens next (Camera.CameraInfo.CAMERA_FACING_*).
     */
    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    /**
     * Opens the camera of the set facing for NV21 preview near 1280x720.
     */
    public synchronized void openCamera() {
        // A second call while a camera is open does nothing, so a facing change must go through
        // releaseCamera first, as switchCamera does.
        if (camera != null) {
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        // With no match, falls back to camera 0 and adopts its facing so the mirroring in
        // updateDrawMatrix fits; with no camera at all, camera stays null and the preview never
        // starts.
        if (cameraId < 0) {
            if (Camera.getNumberOfCameras() == 0) {
                return;
            }
            cameraId = 0;
            Camera.getCameraInfo(0, info);
            cameraFacing = info.facing;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // The camera is held by another app or refused; the call goes on without video.
            e.printStackTrace();
            camera = null;
            return;
        }
        // Sensor orientation, used by updateDrawMatrix to turn the image upright and reported to
        // the callback.
        cameraOrientation = info.orientation;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
        }
        parameters.setPreviewFormat(android.graphics.ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // If the device rejects the parameters, the error is printed and opening goes on.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // NV21 holds a full-size Y plane plus a half-size interleaved VU plane, 1.5 bytes per
        // pixel: 1280x720 gives 1280*720*3/2 = 1,382,400 bytes.
        int bufferSize = previewWidth * previewHeight * 3 / 2;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        // With buffered callbacks the camera only fills buffers it has been given, so each must be
        // queued again through addCallbackBuffer (see onPreviewFrame) or frames are dropped while
        // none is free.
        camera.setPreviewCallbackWithBuffer(this);
        // Copied to finals so the GL-thread callback gets the values of this opening even if a
        // later switch changes the fields first.
        final int facing = cameraFacing;
        final int orientation = cameraOrientation;
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                callback.onVideoSizeChanged(facing, orientation);
            }
        });
    }

    /**
     * Starts the preview as soon as both the camera and the view's texture exist.
     */
    public void startPreview() {
        // The start runs on the GL thread, where the SurfaceTexture is made; if the surface does
        // not exist yet, onSurfaceCreated starts the preview later.
        previewRequested = true;
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                startPreviewIfReady();
            }
        });
    }

    public synchronized void releaseCamera() {
        if (camera == null) {
            return;
        }
        // Errors from a camera that has already failed are printed; the state below is cleared
        // either way.
        try {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        camera = null;
        previewing = false;
        // Frame buffers are dropped because the next camera may have another size; onPreviewFrame
        // allocates anew.
        frameData = null;
        drawData = null;
        frameReady = false;
    }

    /**
     * Changes from the front camera to the back one or back, keeping the preview running.
     */
    public void switchCamera() {
        // The old camera must be released before the other one is opened; releasing also clears
        // previewing, so the startPreview below can start the new camera.
        releaseCamera();
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera();
        if (previewRequested) {
            startPreview();
        }
    }

    /**
     * Releases the camera, then the GL objects on the GL thread, and tells the callback.
     */
    public void destroy() {
        // Cleared first so a start already queued on the GL thread finds nothing to do.
        previewRequested = false;
        releaseCamera();
        // GL objects must be deleted on the GL thread that owns the context.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseGl();
                callback.onRendererDestroyed();
            }
        });
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The copy is taken under the lock because onDrawFrame swaps frameData with drawData, and
        // copying lets the camera's buffer be passed on at once. frameData is allocated when null
        // or when a camera of another size sends a frame of another length.
        synchronized (this) {
            if (frameData == null || frameData.length != data.length) {
                frameData = new byte[data.length];
            }
            System.arraycopy(data, 0, frameData, 0, data.length);
            frameReady = true;
        }
        // The buffer goes to the activity when it listens for frames; otherwise it is queued back
        // to the camera here.
        if (activity instanceof Camera.PreviewCallback) {
            ((Camera.PreviewCallback) activity).onPreviewFrame(data, camera);
        } else {
            camera.addCallbackBuffer(data);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Asks for a draw each time the camera has put a new image into the texture.
        glSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clears objects left from an earlier surface before creating new ones.
        releaseGl();
        oesTextureId = createOesTexture();
        surfaceTexture = new SurfaceTexture(oesTextureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        programOes = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_OES);
        program2d = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        // A new SurfaceTexture has no camera attached, so the preview has to be started again on
        // it.
        previewing = false;
        callback.onSurfaceCreated(gl, config);
        startPreviewIfReady();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // The viewport covers the whole view; updateDrawMatrix uses the stored size to crop the
        // frame to its shape.
        GLES20.glViewport(0, 0, width, height);
        callback.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until onSurfaceCreated has run, only black is drawn.
        if (surfaceTexture == null) {
            return;
        }
        // Latches the newest camera image into the external texture; the transform read next
        // belongs to that image.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        byte[] data;
        synchronized (this) {
            // When a new frame was copied, the buffers swap: drawData becomes the new frame and
            // the old drawn buffer becomes onPreviewFrame's next target, so no bytes are copied
            // here. Without a new frame the last one is handed on again.
            if (frameReady) {
                byte[] drawn = drawData;
                drawData = frameData;
                frameData = drawn;
                frameReady = false;
            }
            data = drawData;
        }
        int texture = oesTextureId;
        // Without frame bytes the callback is skipped and the camera texture is drawn as it is.
        if (data != null) {
            texture = callback.processVideoFrame(data, oesTextureId, previewWidth, previewHeight, texMatrix,
                    surfaceTexture.getTimestamp());
        }
        updateDrawMatrix();
        // A non-positive id or the camera texture itself means the callback produced nothing of
        // its own.
        if (texture <= 0 || texture == oesTextureId) {
            draw(programOes, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        } else {
            draw(program2d, GLES20.GL_TEXTURE_2D, texture);
        }
    }

    private void startPreviewIfReady() {
        synchronized (this) {
            // Acts only when a start was asked, the camera is not yet streaming, a camera is open
            // and the surface texture exists, so callers may invoke it at any time.
            if (!previewRequested || previewing || camera == null || surfaceTexture == null) {
                return;
            }
            try {
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
                previewing = true;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Texture transform for drawing: the stream's own transform, turned upright by the sensor
     * orientation, mirrored for the front camera, and cropped to the view's shape.
     */
    private void updateDrawMatrix() {
        // The operations act on a coordinate in reverse order: moved to centre on (0,0), scaled,
        // rotated by the sensor orientation, mirrored for the front camera, moved back, then
        // passed through texMatrix.
        float[] adjust = new float[16];
        Matrix.setIdentityM(adjust, 0);
        Matrix.translateM(adjust, 0, 0.5f, 0.5f, 0f);
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix.scaleM(adjust, 0, -1f, 1f, 1f);
        }
        Matrix.rotateM(adjust, 0, cameraOrientation, 0f, 0f, 1f);
        // With a 90 or 270 degree sensor the upright frame is the preview turned sideways, so
        // width and height swap: a 1280x720 preview at 90 degrees gives 720/1280 = 0.5625.
        boolean rotated = cameraOrientation % 180 != 0;
        float frameAspect = rotated ? (float) previewHeight / previewWidth : (float) previewWidth / previewHeight;
        // Without a view size yet the aspects count as equal, so nothing is cropped.
        float viewAspect = viewHeight == 0 ? frameAspect : (float) viewWidth / viewHeight;
        float scaleX = 1f;
        float scaleY = 1f;
        // Shrinking the coordinate range around the centre crops the frame to the view's shape
        // instead of stretching it. Example: an upright frame of 0.5625 in a square view gives
        // scaleY = 0.5625, so only the middle 720 of the frame's 1280 rows show, a 720x720 square.
        if (frameAspect > viewAspect) {
            scaleX = viewAspect / frameAspect;
        } else if (frameAspect < viewAspect) {
            scaleY = frameAspect / viewAspect;
        }
        if (rotated) {
            Matrix.scaleM(adjust, 0, scaleX, scaleY, 1f);
        } else {
            Matrix.scaleM(adjust, 0, scaleX, scaleY, 1f);
        }
        Matrix.translateM(adjust, 0, -0.5f, -0.5f, 0f);
        // texMatrix is on the left, so the adjustment acts on the coordinate before the stream's
        // own transform.
        Matrix.multiplyMM(drawMatrix, 0, texMatrix, 0, adjust, 0);
    }

    /**
     * Draws the full-view quad with the given program, binding the texture to unit 0 for sTexture;
     * target must match the program's sampler type. Attributes and texture are unbound afterwards.
     */
    private void draw(int program, int target, int texture) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, drawMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(target, 0);
    }

    /**
     * Each id is set to 0 after its delete, so a repeated call deletes nothing twice.
     */
    private void releaseGl() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (oesTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
            oesTextureId = 0;
        }
        if (programOes != 0) {
            GLES20.glDeleteProgram(programOes);
            programOes = 0;
        }
        if (program2d != 0) {
            GLES20.glDeleteProgram(program2d);
            program2d = 0;
        }
    }

    /**
     * The supported size nearest to 1280x720 by area.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Strict < keeps the earlier size on ties. Example: 1920x1080 is 1,152,000 pixels off and
        // 960x720 is 230,400 off, so 960x720 wins. Areas are longs so the products cannot
        // overflow.
        Camera.Size best = sizes.get(0);
        long target = (long) PREFERRED_WIDTH * PREFERRED_HEIGHT;
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * External textures allow only clamp-to-edge wrapping and no mipmaps, hence these linear
     * filters and CLAMP_TO_EDGE.
     */
    private static int createOesTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return textures[0];
    }

    /**
     * The shaders can be deleted right after linking; GL keeps them while the program holds them.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Four bytes per float in native byte order, as GL expects; position is reset to 0 so GL reads
     * from the first value.
     */
    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
