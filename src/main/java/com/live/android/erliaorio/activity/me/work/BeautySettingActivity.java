/*
 * Shows the camera preview with face beauty effects and lets the user tune them through a control
 * panel. onCreate sets up a broadcaster RtcEngine and a GLSurfaceView drawn by VideoRenderer. It
 * then builds the beauty renderer, hands it to the control view and installs a custom video source
 * before starting preview. Each camera frame requests a redraw, and processFrame, the
 * FrameCallback hook, passes the frame through the beauty renderer. While publishing is true, the
 * NV21 output goes to frameConsumer with the rotation found in onSizeChanged. onDestroy stops
 * preview, releases the renderer and destroys the engine.
 */
package com.live.android.erliaorio.activity.me.work;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.video.render.VideoRenderer;
import com.live.android.erliaorio.widget.BeautyControlView;
import com.live.android.yy.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BeautySettingActivity extends BaseActivity implements Camera.PreviewCallback,
        VideoRenderer.FrameCallback {

    GLSurfaceView localSurfaceView;
    BeautyControlView beautyControlView;

    private RtcEngine rtcEngine;
    private VideoRenderer renderer;
    /**
     * Starts front-facing and is never changed in this class; it picks the engine's camera
     * parameter, the renderer's camera and the camera whose info onSizeChanged reads.
     */
    private int cameraIndex = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Written by onSizeChanged and read by processFrame; it stays 0 until onSizeChanged has run.
     */
    private int rotation;

    private com.faceunity.FURenderer beautyRenderer;

    IRtcEngineEventHandler eventHandler = new RtcEventHandler(this);

    /**
     * Neither field is assigned in this class; processFrame touches frameConsumer only while
     * publishing is true.
     */
    IVideoFrameConsumer frameConsumer;
    boolean publishing;

    @Override
    public void initHandler() {
        super.initHandler();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
    }

    private void onCreateExtra(){
        try {
            // If any step up to the VideoRenderer construction throws, the exception is only
            // printed and renderer stays null; a failure after that line leaves renderer set.
            rtcEngine = RtcEngine.create(this, getString(R.string.private_app_id), eventHandler);
            rtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            // Front-facing maps to camera_index 1, any other value to 0.
            rtcEngine.setParameters(cameraIndex == Camera.CameraInfo.CAMERA_FACING_FRONT ? "{\"che.video.local.camera_index\":1}" : "{\"che.video.local.camera_index\":0}");
            rtcEngine.enableVideo();
            // Encoding is fixed at 640x480, 15 fps, standard bitrate and portrait orientation.
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            // GLSurfaceView needs the client version set before setRenderer, so this order must
            // stay.
            localSurfaceView.setEGLContextClientVersion(2);
            renderer = new VideoRenderer(this, localSurfaceView, this);
            localSurfaceView.setRenderer(renderer);
            // With WHEN_DIRTY the surface draws only when requestRender is called, which
            // onPreviewFrame does once per camera frame.
            localSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_beauty_setting);
        ButterKnife.bind(this);
        adjustStatusBar(false);
        onBaseReady();
        initHandler();

        onCreateExtra();
        // Without the engine or the renderer this screen cannot work, so it closes.
        if (renderer == null) {
            finish();
            return;
        }

        com.faceunity.FURenderer.Builder builder = new com.faceunity.FURenderer.Builder(this);
        builder.maxFaces(4);
        builder.createEGLContext(false);
        builder.needReadBackImage(false);
        builder.inputTextureType(1);
        // The built renderer is shared: the control view gets it here, and the VideoRenderer
        // callbacks below drive its surface, camera and draw calls.
        beautyRenderer = builder.build();
        beautyControlView.init(this, screenWidth, beautyRenderer);
        // rtcEngine is surely set here, because a non-null renderer means RtcEngine.create and the
        // calls after it succeeded.
        initVideoSource();
        renderer.setCameraIndex(cameraIndex);
        renderer.startPreview();
        renderer.enableRendering();
    }

    private void initVideoSource(){
        BeautySettingVideoSource videoSource = new BeautySettingVideoSource(this);
        rtcEngine.setVideoSource(videoSource);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null renderer means onCreate closed early and rtcEngine may never have been created,
        // so engine preview and renderer teardown are skipped; the static RtcEngine.destroy runs
        // either way.
        if (renderer != null) {
            rtcEngine.stopPreview();
            renderer.stopRendering();
            renderer.release();
        }
        RtcEngine.destroy();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The buffer goes back to the camera for reuse before the redraw is requested.
        camera.addCallbackBuffer(data);
        localSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        beautyRenderer.onSurfaceCreated();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The sensor orientation of the camera the renderer opens is stored as rotation and sent
        // with every published frame.
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Uses the camera id VideoRenderer.findCamera returns for cameraIndex, and passes its
        // facing and orientation to the beauty renderer.
        Camera.getCameraInfo(VideoRenderer.findCamera(cameraIndex), info);
        beautyRenderer.onCameraChange(info.facing, info.orientation);
        this.rotation = info.orientation;
    }

    @Override
    public int processFrame(byte[] data, int texture, int width, int height, float[] matrix, long timestamp) {
        // A new output array of the input's length is made for every frame, and the beauty
        // renderer writes into it at the same width and height.
        byte[] dstArray = new byte[data.length];
        int result = beautyRenderer.onDrawFrame(data, texture, width, height, dstArray, width, height);
        if (publishing) {
            // The frame's own timestamp parameter is not used; the current wall-clock time in
            // milliseconds is sent instead.
            frameConsumer.consumeByteArrayFrame(dstArray, MediaIO.PixelFormat.NV21.intValue(), width, height, rotation, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public void switchCamera() {
        // Only the beauty renderer's surface state is torn down here; cameraIndex is not changed.
        this.beautyRenderer.onSurfaceDestroyed();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Close and save both finish the activity; save only adds a toast first, and nothing is stored
     * in this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.save_btn:
                ErliaoApplication.getInstance().showToast("保存成功");
                finish();
                break;
        }
    }

    final void logData(String line){
        LogDataUtils.printlnData(line);
    }
}
