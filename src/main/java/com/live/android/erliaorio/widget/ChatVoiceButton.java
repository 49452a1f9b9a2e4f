/*
 * Turns the button into a hold-to-talk recorder: pressing starts an MP3 recording into a temporary
 * file and shows the companion ChatVoiceRecordView. Sliding the finger far enough up or down
 * switches to a cancel state, and lifting either hands the finished file to the listener or
 * discards it. initListener must run before any touch, since it supplies the activity, record
 * view, listener, recorder and handler that onTouchEvent and the state methods use. A delayed
 * message with code 999 on a main-looper handler is posted when recording starts and is cleared by
 * reset. The shared fields mCurState, isRecording and mTime carry one press from down through move
 * to up.
 */
package com.live.android.erliaorio.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.czt.mp3recorder.MP3Recorder;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.FileUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.voice.VoiceFileUtils;
import com.live.android.yy.R;

public class ChatVoiceButton extends AppCompatButton {

    /**
     * There are three button states, and changeState maps each to a background, a label and a
     * record-view look.
     */
    private static final int STATE_WANT_TO_CANCEL = 3;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_NORMAL = 1;
    /**
     * Starts as STATE_NORMAL, so a first call with STATE_NORMAL does nothing.
     */
    private int mCurState = STATE_NORMAL;
    private boolean init; // 是否初始化过数据  避免重复赋值
    private Activity baseActivity;
    private MP3Recorder mp3Recorder;
    /**
     * Vertical finger travel in pixels from the press point at which the press turns into a
     * cancel; initListener sets it from 80 dp.
     */
    private int maxDistance;
    private int touchDownY;
    boolean isRecording = false;
    /**
     * Millisecond timestamp used by ACTION_DOWN, together with lastActionUpTime, to reject a press
     * that comes too soon after the previous press or release.
     */
    private long lastActionDownTime;
    private RecordVoiceListener recordVoiceListener;
    ChatVoiceRecordView chatVoiceRecordView;  // 显示 录音的的状态
    /**
     * Recorded seconds as read on release: a value under 2 counts as too short, and reset sets it
     * back to 0.
     */
    int mTime;     // 大约有多少秒
    Handler handler;
    private final int maxRecordTime = 60; //最长的录制时间
    private long lastActionUpTime = 0;

    int normaleDrawable = R.drawable.bg_send_voice_normal;
    int recordingDrawable = R.drawable.bg_send_voice_press;
    int waitCancelDrawable = R.drawable.bg_send_voice_press;

    /**
     * Applies a state only when it differs from the current one, so repeated move events do not
     * reapply the same background and text; it needs the chatVoiceRecordView set by initListener.
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
            switch (mCurState) {
                case STATE_NORMAL:
                    setBackgroundResource(normaleDrawable);
                    setText("按住 说话");
                    chatVoiceRecordView.setNormal();
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(recordingDrawable);
                    setText("松开 结束");
                    chatVoiceRecordView.setNormal();
                    break;
                case STATE_WANT_TO_CANCEL:
                    setBackgroundResource(waitCancelDrawable);
                    setText("松开 结束");
                    chatVoiceRecordView.setCancel();
                    break;
            }
        }
    }

    /**
     * 初始化  handler
     */

    private void initHandler() {
        // Bound to the main looper so its messages run on the UI thread, where the views can be
        // changed.
        handler = new ChatVoiceTimerHandler(this, Looper.getMainLooper());
    }

    /**
     * 录制结束
     *
     * @param time
     */
    final void recordFinish(int time) {
        // Stops the recorder and renames the temporary recording to a random UUID name under the
        // cache directory. It then passes that same path, the duration and the UUID to the
        // listener.
        mp3Recorder.stop();
        String ranUUID = StringUtils.getRanUUID();
        FileUtil.renameFile(VoiceFileUtils.getRecordTempFilePath(), VoiceFileUtils.getCacheFileMainPath() + "/" + ranUUID + ".mp3");
        recordVoiceListener.recordSuccess(VoiceFileUtils.getCacheFileMainPath() + "/" + ranUUID + ".mp3", time, ranUUID);
    }

    /**
     * 取消录制
     */
    final void recordCancel() {
        mp3Recorder.stop();
    }


    /**
     * 恢复状态
     */
    final void reset() {
        // Drops any pending 999 message so nothing left over from this press runs after the press
        // ends.
        handler.removeMessages(999);
        isRecording = false;
        changeState(STATE_NORMAL);
        this.mTime = 0;
        chatVoiceRecordView.reset();
        chatVoiceRecordView.setVisibility(GONE);
    }

    /**
     * Example: with touchDownY 500 and maxDistance 160, moving to y 330 gives a distance of 170,
     * so the press is in the cancel state; because the value is absolute, moving down that far
     * also cancels.
     */
    private boolean wantToCancel(int curY) {
        //这里  手指按下去  上一段距离就 显示上拉取消
        return Math.abs(curY - touchDownY) >= maxDistance;
    }

    public ChatVoiceButton(Context context) {
        super(context);
    }

    public ChatVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBackground();
    }

    public void initListener(ChatVoiceRecordView chatVoiceRecordView, Activity baseActivity, RecordVoiceListener recordVoiceListener) {
        // Guard so repeated calls keep the first recorder, handler and listener instead of
        // replacing them.
        if (init) {
            return;
        }
        init = true;
        this.baseActivity = baseActivity;
        this.chatVoiceRecordView = chatVoiceRecordView;
        this.recordVoiceListener = recordVoiceListener;

        maxDistance = DisplayUtils.dip2px(baseActivity, 80);
        mp3Recorder = new MP3Recorder(new ChatVoiceRecordListener(this));
        initHandler();
    }


    public interface RecordVoiceListener {
        /**
         * 录制成功
         *
         * @param filePath 录制文件的路径
         * @param mTime    语音的时长大小
         */
        void recordSuccess(String filePath, int mTime, String voiceMarkId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Coordinates are relative to the button, so touchDownY and the later move positions share
        // one frame.
        int curx = (int) event.getX();
        int cury = (int) event.getY();
        switch (action) {
            // down
            case MotionEvent.ACTION_DOWN:
                //避免重复点击
                if (System.currentTimeMillis() - lastActionDownTime < 500) {
                    ErliaoApplication.getInstance().showToast("请不要频繁点击");
                    return true;
                } else if (System.currentTimeMillis() - lastActionUpTime < 800) {
                    ErliaoApplication.getInstance().showToast("请不要频繁点击");
                    return true;
                }
                lastActionDownTime = System.currentTimeMillis();
                try {
                    LogDataUtils.printlnData("x---" + curx + "---y---" + cury);
                    // Storage is checked before audio. If either permission is missing, the code
                    // requests it, leaves the button normal and returns false without recording.
                    if (!PermissionUtils.hasStoragePermission(baseActivity)) {
                        ErliaoApplication.getInstance().showToast("存储权限被禁用,不能正常录音！");
                        PermissionUtils.checkStoragePermission(baseActivity);
                        changeState(STATE_NORMAL);
                        return false;
                    } else if (!PermissionUtils.hasVoicePermission(baseActivity)) {
                        ErliaoApplication.getInstance().showToast("录音权限被禁用,不能正常录音！");
                        changeState(STATE_NORMAL);
                        PermissionUtils.checkAudioPermission(baseActivity);
                        return false;
                    }
                    // Stored as the reference point for wantToCancel during the following move
                    // events.
                    touchDownY = cury;
                    isRecording = true;
                    changeState(STATE_RECORDING);
                    showView();
                    mp3Recorder.start(VoiceFileUtils.getRecordTempFile());
                    // Posted one second after the recorder starts; reset removes it.
                    handler.sendEmptyMessageDelayed(999, 1000);
                } catch (Exception e) {
                    // Resets only after init, because reset uses the handler and record view that
                    // initListener creates.
                    if (init) {
                        reset();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events switch state only while a recording started on this press.
                if (isRecording) {
                    if (wantToCancel(cury)) {
                        changeState(STATE_WANT_TO_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastActionUpTime = System.currentTimeMillis();
                try {
                    isRecording = false;
                    mp3Recorder.stop();
                    // The state at release decides the outcome: in the recording state the file is
                    // kept if at least 2 seconds passed, in the cancel state it is discarded, and
                    // any other state just resets.
                    if (mCurState == STATE_RECORDING) {
                        if (mTime < 2)//说话时间太短
                        {
                            ErliaoApplication.getInstance().showToast("说话时间太短");
                            recordCancel();
                        } else {
                            recordFinish(mTime);
                        }
                    } else if (mCurState == STATE_WANT_TO_CANCEL) {
                        recordCancel();
                    }
                    // Runs on every normal release path so the button, the timer message and the
                    // record view return to their idle look.
                    reset();
                } catch (Exception e) {
                    if (init) {
                        reset();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancellation by the system discards the recording, just like a
                // slide-to-cancel.
                if (isRecording) {
                    recordCancel();
                    isRecording = false;
                    reset();
                }
                break;
        }
        // The event is also handed to the base button after the handling above.
        return super.onTouchEvent(event);
    }

    public void release() {
        // The null check covers a button on which initListener was never called; otherwise this
        // stops recording and clears every pending handler message.
        if (null != mp3Recorder) {
            mp3Recorder.stop();
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The given resource ids replace the defaults and take effect on the next state change,
     * because changeState only redraws when the state differs.
     */
    public void setStateDrawable(int normaleDrawable,int recordingDrawable,int waitCancelDrawable){
        this.normaleDrawable = normaleDrawable;
        this.recordingDrawable = recordingDrawable;
        this.waitCancelDrawable = waitCancelDrawable;
    }

    public void showView() {
        // Clears the previous time and cancel look before showing the panel.
        chatVoiceRecordView.reset();
        chatVoiceRecordView.setVisibility(VISIBLE);
    }

}
