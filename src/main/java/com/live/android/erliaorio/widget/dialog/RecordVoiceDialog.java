/*
 * Bottom-anchored dialog that records a voice clip into an MP3 temp file, plays back either that
 * file or an existing clip URL, and then uploads or deletes it. The fields currentState, isPlaying
 * and type together decide which views and labels changeState shows, and the action methods set
 * those fields before calling it. While recording, handler message 999 is first posted 100 ms
 * after start and is removed on stop. Player, recorder, upload, permission and dismiss events
 * arrive through small listener classes, each of which is handed this dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.czt.mp3recorder.MP3Recorder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.utils.voice.VoiceFileUtils;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;
import com.live.android.erliaorio.utils.voice.VoiceUploadUtils;
import com.live.android.erliaorio.widget.CircleProgressView;
import com.live.android.yy.R;

/**
 * Its two ResultListener methods have empty bodies; taps on the record button and both side
 * buttons all go through onClick.
 */
@SuppressLint("InflateParams")
public class RecordVoiceDialog extends Dialog implements View.OnClickListener,
        ResultListener {

    /**
     * Progress ring whose maximum is maxVoiceTime * 10, so 150 for userVoice and 600 for any other
     * type; it is reset to 0 when playback starts and when the user chooses to re-record.
     */
    CircleProgressView circleProgressView;

    private int color_black;
    private int color_dec;

    BaseActivity baseActivity;
    CommDialog commDialog;

    TextView tipTv;
    TextView titleTv;
    ImageView recordImg;
    ImageView pinkImg;
    TextView leftTv;
    TextView rightTv;
    SimpleDraweeView animationView;

    private View mViewGroup;
    private Drawable reRecordDrawable;
    private Drawable deleteDrawable;
    private Drawable saveDrawable;

    //录音状态
    private final int STATE_NORMAL = 0;
    /**
     * With STATE_NORMAL, these are the values of currentState: idle, an existing clip URL that can
     * be played or deleted, recording in progress, and a finished local recording that can be
     * played, re-recorded or saved.
     */
    private final int STATE_HAS_URL = 1;
    private final int STATE_RECORDING = 2;
    private final int STATE_RECORD_FINISH = 3;


    private View.OnClickListener dismissClickListener = new RecordVoiceCloseListener(this);

    int currentState;

    int maxVoiceTime;

    //录音监听
    RecordListener recordListener;
    /**
     * Set to true as soon as playback is requested and cleared only by stopPlay; changeState uses
     * it in the URL and finished states to choose between the pause look and the play look.
     */
    boolean isPlaying = false;

    public static final int TYPE_SINGLE_VOICE_GREET = 1;
    public static final int TYPE_MULTI_VOICE_GREET = 2;

    /**
     * Only TYPE_MULTI_VOICE_GREET changes behaviour: in the existing-URL state it hides the
     * re-record button, so only delete remains.
     */
    private int type = TYPE_SINGLE_VOICE_GREET;

    private View.OnClickListener reRecordClick = new RecordVoiceResetClickListener(this);
    private View.OnClickListener deleteClick = new RecordVoiceDeleteListener(this);
    private VoicePlayerUtils voicePlayerUtils;

    private ImageType mutilMediaType;

    private MP3Recorder mp3Recorder;

    VoiceUploadUtils voiceUploadUtils;

    public RecordVoiceDialog(BaseActivity activity, ImageType mutilMediaType, RecordListener recordListener) {
        super(activity, R.style.MyDialogStyle);

        mViewGroup = LayoutInflater.from(activity).inflate(R.layout.include_record_voice_dialog, null);
        this.baseActivity = activity;
        findWidget();

        this.mutilMediaType = mutilMediaType;
        // The limit is in seconds: 15 for userVoice and 60 for every other media type. It feeds
        // both the idle hint text and the progress maximum.
        maxVoiceTime = mutilMediaType == ImageType.userVoice ? 15 : 60;

        setCanceledOnTouchOutside(true);
        Resources resources = baseActivity.getResources();

        this.recordListener = recordListener;
        color_black = resources.getColor(R.color.black);
        color_dec = resources.getColor(R.color.dec_text_color);

        //设置按钮图片
        reRecordDrawable = resources.getDrawable(R.drawable.icon_rerecord_36);
        deleteDrawable = resources.getDrawable(R.drawable.icon_delete_voice_36);
        saveDrawable = resources.getDrawable(R.drawable.icon_save_voice_36);
        // setCompoundDrawables draws a drawable with its current bounds, so each icon is sized
        // here once, before changeState attaches it to the side buttons.
        reRecordDrawable.setBounds(0, 0, reRecordDrawable.getMinimumWidth(), reRecordDrawable.getMinimumHeight());
        deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
        saveDrawable.setBounds(0, 0, saveDrawable.getMinimumWidth(), saveDrawable.getMinimumHeight());

        // Uses the same times-ten scale as recordTime, which is divided by 10 wherever seconds are
        // shown or uploaded.
        circleProgressView.setMaxProgress(maxVoiceTime * 10);
        setOnDismissListener(new RecordVoiceDismissListener(this));


        commDialog = new CommDialog(baseActivity);
        voicePlayerUtils = new VoicePlayerUtils();

        voicePlayerUtils.setCompletionListener(new RecordVoiceCompletionListener(this));
        voicePlayerUtils.setErrorListener(new RecordVoicePlayErrorListener(this));
        voicePlayerUtils.setPlayerProgressListener(new RecordVoiceProgressListener(this));


        voiceUploadUtils = new VoiceUploadUtils(mutilMediaType, new RecordVoiceUploadListener(this));


        mp3Recorder = new MP3Recorder(new RecordVoiceRecorderListener(this));


        // startRecord and stopRecord use this handler, so it must exist before the dialog can be
        // shown and tapped.
        initHandler();

    }

    /**
     * Recording count reset to 0 in startRecord. It is divided by 10 for display, for the
     * minimum-length checks and for upload, so a count of 47 shows and uploads as 4 seconds.
     */
    int recordTime;
    String voiceUrl;
    private int voiceTime;

    /****************************************************界面处理*****************************************************/

    final void changeState() {


        // Every optional view is hidden first and each case turns back on only the ones it needs,
        // so nothing from the previous state stays visible.
        circleProgressView.setVisibility(View.GONE);
        pinkImg.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        leftTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);

        switch (currentState) {
            case STATE_NORMAL:
                //默认界面
                recordImg.setImageResource(R.drawable.btn_record_90);
                tipTv.setText("录音时长最多为" + maxVoiceTime + "秒");
                titleTv.setText("点击录音");
                titleTv.setTextColor(color_dec);
                break;
            case STATE_HAS_URL:
                //有录音地址
                leftTv.setText("删除");

                // The right button still gets its re-record icon below even when hidden, so
                // switching type later only requires a visibility change.
                if (type == TYPE_MULTI_VOICE_GREET) {
                    rightTv.setVisibility(View.GONE);
                } else {
                    rightTv.setText("重录");
                    rightTv.setVisibility(View.VISIBLE);
                }

                leftTv.setVisibility(View.VISIBLE);
                leftTv.setCompoundDrawables(null, deleteDrawable, null, null);
                rightTv.setCompoundDrawables(null, reRecordDrawable, null, null);
                titleTv.setText(TimeUtils.showTimeRecord(voiceTime));
                titleTv.setTextColor(color_black);

                // Playback of the URL shows the ring at 0, a pause image and the wave animation;
                // when idle, the pink marker and the finished-record image are shown instead.
                if (isPlaying) {
                    tipTv.setText("点击停止");
                    circleProgressView.setVisibility(View.VISIBLE);
                    circleProgressView.setProgress(0);
                    recordImg.setImageResource(R.drawable.btn_pause_90);
                    animationView.setVisibility(View.VISIBLE);
                    recordIngAnimation();
                } else {

                    pinkImg.setVisibility(View.VISIBLE);
                    recordImg.setImageResource(R.drawable.btn_record_finish_90);
                    tipTv.setText("点击播放");
                }
                break;
            case STATE_RECORDING:
                //录音中
                animationView.setVisibility(View.VISIBLE);
                circleProgressView.setVisibility(View.VISIBLE);
                tipTv.setText("点击停止录制");
                recordImg.setImageResource(R.drawable.btn_recording_90_press);

                // During recording the title shows whole seconds, e.g. recordTime 123 displays as
                // 12.
                titleTv.setText(TimeUtils.showTimeRecord(recordTime / 10));
                titleTv.setTextColor(color_black);
                recordIngAnimation();
                break;
            // The labels set here are also what onClick compares against: in this state the left
            // button reads "重录" and the right button reads "保存", which makes the right tap a save.
            case STATE_RECORD_FINISH:
                //录音完成

                leftTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.VISIBLE);


                leftTv.setText("重录");

                rightTv.setText("保存");
                leftTv.setCompoundDrawables(null, reRecordDrawable, null, null);
                rightTv.setCompoundDrawables(null, saveDrawable, null, null);
                tipTv.setText("");
                titleTv.setText(TimeUtils.showTimeRecord(recordTime / 10));
                titleTv.setTextColor(color_black);
                if (isPlaying) {
                    tipTv.setText("点击停止");
                    circleProgressView.setVisibility(View.VISIBLE);
                    circleProgressView.setProgress(0);
                    recordImg.setImageResource(R.drawable.btn_pause_90);
                    animationView.setVisibility(View.VISIBLE);
                    recordIngAnimation();
                } else {
                    tipTv.setText("点击播放");
                    pinkImg.setVisibility(View.VISIBLE);
                    recordImg.setImageResource(R.drawable.btn_record_finish_90);
                }
                break;
        }
    }

    /*********************************************初始化控件*********************************************/


    private void findWidget() {

        titleTv = (TextView) mViewGroup.findViewById(R.id.title_tv);
        pinkImg = (ImageView) mViewGroup.findViewById(R.id.pink_img);
        animationView = (SimpleDraweeView) mViewGroup.findViewById(R.id.animation_view);
        recordImg = (ImageView) mViewGroup.findViewById(R.id.record_img);
        circleProgressView = (CircleProgressView) mViewGroup.findViewById(R.id.circle_progress_view);
        leftTv = (TextView) mViewGroup.findViewById(R.id.left_tv);
        rightTv = (TextView) mViewGroup.findViewById(R.id.right_tv);
        tipTv = (TextView) mViewGroup.findViewById(R.id.tip_tv);

        // All three views share onClick, which tells them apart by view id.
        recordImg.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    private void initHandler() {
        handler = new RecordVoiceHandler(this, Looper.getMainLooper());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_img:

                BaseActivity baseActivity = this.baseActivity;
                // Starting or stopping recording and playback is left to the permission callback,
                // so nothing happens on this tap until the voice permission result arrives.
                PermissionRequester.requestVoice(baseActivity, new RecordVoicePermissionCallback(this, baseActivity));
                break;
            case R.id.left_tv:

                // The action is chosen by the label text: "重录" is shown on the left only in the
                // finished state, and otherwise the label is "删除" from the URL state, which leads
                // to the delete confirmation.
                if (leftTv.getText().equals("重录")) {
                    stopPlay();
                    currentState = STATE_NORMAL;
                    circleProgressView.setProgress(0);
                    changeState();

                } else {
                    // The delete itself runs in deleteClick, and only if the user confirms in the
                    // shared CommDialog.
                    commDialog.showDialogComm(deleteClick, "删除后将无法找回，是否删除", null, "取消", "删除", "温馨提示", true);
                }
                break;
            case R.id.right_tv:

                // "重录" appears on the right only in the URL state of a single greet; any other
                // right tap is the save of a finished recording.
                if (rightTv.getText().equals("重录")) {
                    stopPlay();
                    currentState = STATE_NORMAL;
                    circleProgressView.setProgress(0);
                    changeState();

                } else {

                    // Profile and greet voices need at least 5 whole seconds and other types need
                    // at least 1; for example, a recordTime of 47 gives 4 and is rejected here
                    // with a toast.
                    if (mutilMediaType == ImageType.userVoice || mutilMediaType == ImageType.greetVoice) {

                        if (recordTime / 10 < 5) {
                            ErliaoApplication.getInstance().showToast("请录制5s以上");
                        } else {
                            stopPlay();
                            this.baseActivity.showLoadingDialog("正在保存...",R.string.operationing);
                            // Playback is stopped and a loading dialog is shown before the temp
                            // file is uploaded with its length in seconds; the result comes back
                            // through the upload listener.
                            voiceUploadUtils.upLoadFile(VoiceFileUtils.getRecordTempFilePath(), recordTime / 10);
                        }
                    } else {
                        if (recordTime / 10 < 1) {
                            ErliaoApplication.getInstance().showToast("请录制1s以上");
                        } else {
                            stopPlay();
                            this.baseActivity.showLoadingDialog("正在保存...",R.string.operationing);
                            voiceUploadUtils.upLoadFile(VoiceFileUtils.getRecordTempFilePath(), recordTime / 10);
                        }
                    }
                }
                break;

        }
    }

    /*************************************播放录音****************************************/
    final void playRecordVoice() {
        // isPlaying is set before changeState so the pause look is drawn, and only then is the
        // player given the local temp file path.
        isPlaying = true;
        changeState();
        voicePlayerUtils.setData(VoiceFileUtils.getRecordTempFilePath());
    }

    final void playUrlVoice() {
        isPlaying = true;
        changeState();
        voicePlayerUtils.setData(voiceUrl);
    }

    private void recordIngAnimation() {

        Uri uri = Uri.parse("asset:///wave_58.webp");
        // The builder is cast because automatic animation playback is set on the pipeline builder,
        // not on the interface type; a new controller is built on each call, so the wave restarts
        // whenever a state shows it.
        SimpleDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(uri);
        ((PipelineDraweeControllerBuilder) builder).setAutoPlayAnimations(true);
        DraweeController draweeController = builder.build();
        animationView.setController(draweeController);
    }

    /****************************************录音控制************************************************/

    @Override
    public void handleErrorInfo(String errorInfo, Object status, int requestAction, int requestTag, int id, int requestAct) {

    }

    @Override
    public void handleResult(Object status, Object errorInfo, Object action, Object tag, int value, int errorCode, int requestAction, int requestTag) {

    }

    final void startRecord() {
        // Recording writes into the shared temp file, which is the same path that later playback
        // and upload read.
        mp3Recorder.start(VoiceFileUtils.getRecordTempFile());

        currentState = STATE_RECORDING;
        changeState();
        // changeState has just shown the previous recordTime, so the count is reset and the title
        // rewritten to show zero.
        recordTime = 0;
        titleTv.setText(TimeUtils.showTimeRecord(recordTime / 10));
        // The first tick is scheduled 100 ms out; stopRecord cancels any pending 999 message.
        handler.sendEmptyMessageDelayed(999, 100);
    }

    final void stopPlay() {
        // Does nothing when no playback is running, so onClick can call it before re-recording or
        // saving whatever the current state.
        if (isPlaying) {
            isPlaying = false;
            voicePlayerUtils.stopPlay();
            changeState();
        }

    }

    final void stopRecord() {

        // The recorder is stopped and pending ticks are removed before the state flips, so the
        // finished view shows the final recordTime.
        mp3Recorder.stop();

        handler.removeMessages(999);
        currentState = STATE_RECORD_FINISH;
        changeState();
    }

    Handler handler;

    public void showVoiceDialog(String voiceUrl, int voiceTime) {
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        Window window = getWindow();
        // Full width, bottom gravity and zero decor padding make the dialog sit as a bottom sheet;
        // without a window it is not shown, but the state is still computed.
        if (window != null) {

            window.setContentView(mViewGroup);

            //对话框的属性：宽充满
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.AnimationBottom;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            //显示对话层
            show();
        }
        // A blank URL starts at the record prompt; any other value starts in the play-or-delete
        // state with voiceTime as the displayed length.
        currentState = StringUtils.isBlank(voiceUrl) ? STATE_NORMAL : STATE_HAS_URL;
        changeState();
    }


    public void showVoiceDialog(String voiceUrl, int voiceTime, int type, boolean isPlay) {
        // type is stored before showing, because changeState reads it to decide whether the
        // re-record button is visible.
        this.type = type;
        showVoiceDialog(voiceUrl, voiceTime);

        // Auto-play happens only when a URL exists; if a clip is already playing, the same request
        // stops it instead.
        if (isPlay) {
            if (currentState == STATE_HAS_URL) {
                if (isPlaying) {
                    stopPlay();
                } else {
                    playUrlVoice();
                }
            }

        }
    }

    /**
     * Callbacks supplied by the caller for a saved recording (length and path) and for a deleted
     * clip.
     */
    public interface RecordListener {
        void recordSuccess(int time, String path);

        void deleteSuccess();
    }

    public void logOutError(Object status, Object errorInfo, Object action) {

    }
}
