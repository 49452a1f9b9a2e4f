/*
 * Base screen for a one-to-one video call. It builds an Agora RtcEngine that takes its video from
 * a custom source. A GLSurfaceView renderer drives the camera and passes each frame through a
 * face-beauty filter, and the filtered NV21 bytes then go to the engine. Subclasses assign
 * previewView, call onCreateExtra to build the filter, engine, video source and camera in that
 * order, and later call joinCallChannel to enter channelName with token; when publishStreamUrl is
 * set, joining also sets up a single-user transcoding layout for the stream push. Ringtone,
 * vibration, a debounced camera switch and a weakly held message handler are shared helpers, and
 * onDestroy tears the engine and renderer down.
 */
package com.live.android.erliaorio.activity.call;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.media.camera.VideoRenderer;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.BeautyDialog;
import com.live.android.yy.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CallBaseActivity extends BaseActivity implements
        Camera.PreviewCallback,
        VideoRenderer.FrameCallback {
    public Vibrator vibrator;
    /**
     * Non-zero means the channel was joined; releaseEngine calls leaveChannel only in that case.
     */
    public long channelJoinTime;
    public final int msgCodeAnswer = 100;
    public final int msgCodeReject = 101;
    public final int msgCodeTimeout = 102;
    public final int msgCodeHangup = 103;
    public final int msgCodeSwitchCamera = 104;
    public MediaPlayer ringtonePlayer;
    public LiveTranscoding transcodingConfig;
    public String token;
    public String channelName;
    public ActivityHandler uiHandler;
    public RtcEngine rtcEngine;
    public GLSurfaceView previewView;
    public BeautyDialog beautyDialog;
    public int localUid;
    public VideoRenderer videoRenderer;
    /**
     * When false, processVideoFrame still runs the beauty filter but doesn't pass the result to
     * frameConsumer.
     */
    boolean videoPushEnabled;
    String encryptionMode = "aes-128-xts";
    /**
     * Receives the filtered frames; processVideoFrame uses it only while videoPushEnabled is true.
     */
    IVideoFrameConsumer frameConsumer;
    /**
     * When non-blank, joinCallChannel sets up transcoding, and releaseEngine removes this url
     * before leaving the channel.
     */
    public String publishStreamUrl;
    /**
     * Set while a connect request is out; the reply or error branch clears it, so repeat taps are
     * dropped meanwhile.
     */
    public boolean requestPending;
    /**
     * Takes the waiting-panel messages (1 no-answer tip, 2 dots animation) to onHandleMessage. It
     * is the screen's reply handler, set up by initCallState.
     */
    public WeakActivityHandler waitingHandler;
    /**
     * Bundle keys of the connect reply (1900): the channel name comes as its second value, the
     * stream url (and in the page-info reply 1905, the video price) as its third.
     */
    public String channelNameKey = callbackData1Key;
    public String streamUrlKey = callbackData2Key;
    private com.faceunity.FURenderer beautyRenderer;
    /**
     * Starts at the front camera; it is read when the engine and camera are set up and is flipped
     * on each accepted switchCamera.
     */
    private int cameraIndex = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Last rotation reported by onVideoSizeChanged, stamped on every pushed frame.
     */
    private int videoRotation;
    /**
     * Time in ms of the last accepted camera switch; 0 means none yet.
     */
    private long lastSwitchTime;

    private void printLog(String message) {
        LogDataUtils.printlnData(message);
    }

    /**
     * Created during field initialisation, before onCreate, and given to RtcEngine.create as the
     * receiver of engine callbacks; it is handed this activity.
     */
    public IRtcEngineEventHandler rtcEventHandler = new RtcEventHandler(this);

    /**
     * Creates the engine and wires previewView to a new VideoRenderer. Any exception in here is
     * swallowed, so rtcEngine or videoRenderer can still be null for the steps that follow in
     * onCreateExtra.
     */
    private void initAgoraEngine() {
        try {
            rtcEngine = RtcEngine.create(this, getString(R.string.private_app_id), rtcEventHandler);
            rtcEngine.setVideoEncoderConfiguration(
                    new VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VD_640x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            // Tells the engine which camera to use: index 1 while cameraIndex is the front camera,
            // 0 otherwise.
            rtcEngine.setParameters((cameraIndex == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                    "{\"che.video.local.camera_index\":1}" :
                    "{\"che.video.local.camera_index\":0}"));
            rtcEngine.enableVideo();
            rtcEngine.adjustRecordingSignalVolume(100);
            // Only with the live_debug preference on: SDK logs go under flower_agora/log on
            // external storage. A failure there is ignored so engine setup continues.
            if (AppConfigSharedPreferences.getAppInfoBoolean(ErliaoApplication.getInstance(), "live_debug", false)) {
                try {
                    File logDir = new File(Environment.getExternalStorageDirectory().getPath() +
                            File.separator +
                            "flower_agora/log");
                    if(!logDir.exists()) {
                        logDir.mkdirs();
                    }
                    rtcEngine.setLogFile(Environment.getExternalStorageDirectory().getPath() +
                            File.separator +
                            "flower_agora/log/agora-rtc.log");
                } catch (Exception e) {
                }
            }
            // GLES 2 context; with RENDERMODE_WHEN_DIRTY the surface draws only when a render is
            // requested, not continuously.
            previewView.setEGLContextClientVersion(2);
            videoRenderer = new VideoRenderer(this, previewView, this);
            previewView.setRenderer(videoRenderer);
            previewView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } catch (Exception e) {
        }
    }

    /**
     * Order matters: the push url is removed and the preview stopped before leaving the channel,
     * then the camera is released, and only then is the engine singleton destroyed. leaveChannel
     * is skipped while channelJoinTime is 0.
     */
    private void releaseEngine() {
        if (rtcEngine != null) {
            if (!StringUtils.isBlank(publishStreamUrl)) {
                rtcEngine.removePublishStreamUrl(publishStreamUrl);
            }
            rtcEngine.stopPreview();
            if (channelJoinTime != 0) {
                rtcEngine.leaveChannel();
            }
            videoRenderer.releaseCamera();
            try {
                RtcEngine.destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Releasing and nulling both fields makes a second call a no-op.
     */
    public void stopRingAndVibrate() {
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Must run after previewView is assigned. The beauty renderer is built first because the
     * VideoRenderer created in initAgoraEngine calls back into it, and the engine must exist
     * before installVideoSource gives it the video source. The camera then opens with the facing
     * stored in cameraIndex.
     */
    public void onCreateExtra() {
        com.faceunity.FURenderer.Builder beautyConfig = new com.faceunity.FURenderer.Builder(this);
        beautyConfig.maxFaces(4);
        beautyConfig.createEGLContext(false);
        beautyConfig.needReadBackImage(false);
        beautyConfig.inputTextureType(1);
        beautyRenderer = beautyConfig.build();
        beautyDialog = new BeautyDialog(this, beautyRenderer, screenWidth);

        initAgoraEngine();
        installVideoSource();
        videoRenderer.setCameraFacing(cameraIndex);
        videoRenderer.openCamera();
        videoRenderer.startPreview();
    }

    public void createUiHandler() {
        uiHandler = new ActivityHandler(this);
    }

    /**
     * The signed-in user's uid, as the call endpoints and room messages send it.
     */
    public long getLocalUid() {
        return getUserId2();
    }

    /**
     * Readies the screen for a new call: request replies and the waiting messages reach
     * onHandleMessage, and no request is pending yet.
     */
    public void initCallState() {
        initHandler();
        waitingHandler = handler;
        requestPending = false;
    }

    /**
     * Stops the call clock (uiHandler's tick) and the waiting-panel messages.
     */
    public void stopCallTimers() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (waitingHandler != null) {
            waitingHandler.removeMessages(1);
            waitingHandler.removeMessages(2);
        }
    }

    /**
     * Places the camera preview surface: over other video surfaces as a media overlay when onTop,
     * else below them.
     */
    public void setupLocalVideo(boolean onTop) {
        previewView.setZOrderOnTop(onTop);
        previewView.setZOrderMediaOverlay(onTop);
        previewView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued uiHandler messages are dropped first, then the engine and camera are released,
        // and the renderer is destroyed last.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        releaseEngine();
        if (videoRenderer != null) {
            videoRenderer.destroy();
        }
    }

    /**
     * With callback buffers, the camera only fills buffers that have been queued back to it, so
     * each one is returned right after use to keep frames coming.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        camera.addCallbackBuffer(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Holds the activity weakly so queued messages don't keep it alive.
    public static class ActivityHandler extends Handler {
        private WeakReference<CallBaseActivity> activityRef;

        public ActivityHandler(CallBaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CallBaseActivity activity = activityRef.get();
            super.handleMessage(msg);
            // Messages are dropped once the activity has been collected or is finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.handleUiMessage(msg);
        }
    }

    /**
     * Empty hook; subclasses override it to act on uiHandler messages.
     */
    public void handleUiMessage(Message msg) {

    }

    /**
     * The uid sent is getUserId2 cast to int, so only the low 32 bits of the long id reach the
     * engine, and "erliao" goes as the optional info. With a push url, transcoding is configured
     * at 360x640 and 400 kbps.
     */
    public void joinCallChannel() {
        rtcEngine.joinChannel(token, channelName, "erliao", (int) getUserId2());
        if (!StringUtils.isBlank(publishStreamUrl)) {
            System.out.println(publishStreamUrl);
            this.initTranscodingConfig(360, 640, 400);
            updateLiveTranscoding();
        }
    }

    /**
     * Debounced: a switch is accepted only if none has happened yet or more than 1500 ms have
     * passed. For example, after a switch at 10000 a tap at 11000 (1000 ms later) is ignored,
     * while one at 11600 (1600 ms later) goes through.
     */
    public void switchCamera() {
        if (lastSwitchTime == 0 || Math.abs(System.currentTimeMillis() - lastSwitchTime) > 1500) {
            lastSwitchTime = System.currentTimeMillis();

            videoRenderer.switchCamera();
            // Keeps cameraIndex in step with the renderer's current facing.
            if (cameraIndex == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else {
                cameraIndex = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
        }
    }

    public void installVideoSource() {
        CallBaseVideoSource videoSource = new CallBaseVideoSource(this);
        rtcEngine.setVideoSource(videoSource);
    }

    /**
     * Rebuilds the user list on every call and pushes the whole config to the engine.
     * transcodingConfig must already exist, which joinCallChannel ensures before calling this.
     */
    public void updateLiveTranscoding() {
        int selfUid = (int) getUserId2();
        ArrayList<LiveTranscoding.TranscodingUser> users = buildTranscodingUsers(selfUid, transcodingConfig.width, transcodingConfig.height);
        this.transcodingConfig.setUsers(users);
        this.transcodingConfig.userCount = users.size();
        rtcEngine.setLiveTranscoding(transcodingConfig);
    }

    /**
     * Only the first call creates and fills the config; later calls keep the existing size and
     * bitrate. A GOP of 30 at 15 fps gives a key frame every 2 seconds.
     */
    private void initTranscodingConfig(int width, int height, int bitrate) {
        if (this.transcodingConfig == null) {
            this.transcodingConfig = new LiveTranscoding();

            this.transcodingConfig.width = width;
            this.transcodingConfig.height = height;
            this.transcodingConfig.videoBitrate = bitrate;
            this.transcodingConfig.videoFramerate = 15;

            this.transcodingConfig.lowLatency = true;
            this.transcodingConfig.videoGop = 30;
        }
    }

    // Runs the beauty filter on the frame and, when pushing is on, hands the result to Agora.
    @Override
    public int processVideoFrame(byte[] videoData, int textureId, int width, int height, float[] texMatrix, long timestamp) {
        // The filter writes its result into a buffer the size of the input, and the texture id it
        // returns is what gets drawn. Pushed frames are tagged NV21 with the last known rotation
        // and the current wall-clock time, not the frame's own timestamp.
        byte[] output = new byte[videoData.length];

        int tex = beautyRenderer.onDrawFrame(videoData, textureId, width, height, output, width, height);
        if (videoPushEnabled) {
            frameConsumer.consumeByteArrayFrame(output, MediaIO.PixelFormat.NV21.intValue(),
                    width, height, videoRotation, System.currentTimeMillis());
        }
        return tex;
    }

    @Override
    public void onRendererDestroyed() {
        beautyRenderer.onSurfaceDestroyed();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        beautyRenderer.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onVideoSizeChanged(int cameraFacing, int rotation) {
        // Keeps the filter and the pushed-frame rotation in step with the camera.
        beautyRenderer.onCameraChange(cameraFacing, rotation);
        videoRotation = rotation;
    }

    /**
     * One user covers the whole canvas at full opacity: for 360x640, the self uid gets x=0, y=0,
     * width 360 and height 640.
     */
    public ArrayList<LiveTranscoding.TranscodingUser> buildTranscodingUsers(int selfUid, int width, int height) {
        ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<>();
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = selfUid;
        user.alpha = 1;
        user.zOrder = 0;
        user.audioChannel = 0;
        user.x = 0;
        user.y = 0;
        user.width = width;
        user.height = height;
        users.add(user);
        return users;
    }

    /**
     * The player and vibrator are stored in fields so stopRingAndVibrate can stop them later.
     */
    public void startRingAndVibrate(boolean needRing, boolean needVibrate) {
        if (needRing) {
            ringtonePlayer = MediaPlayer.create(this, R.raw.phonering);
            ringtonePlayer.setOnCompletionListener(new CallBaseMediaCompletionListener(this));
            ringtonePlayer.start();
        }
        if (needVibrate) {
            try {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Android reads the pattern as a 1 s wait, 1 s on, 1 s off and 1 s on; repeat
                // index 0 loops it until vibrator.cancel.
                long[] pattern = {1000, 1000, 1000, 1000};
                vibrator.vibrate(pattern, 0);
            } catch (Exception e) {
                // A failure here is only logged, so the call setup carries on without vibration.
                printLog(CommTool.getErrorStack(e, -1));
            }
        }
    }
}
