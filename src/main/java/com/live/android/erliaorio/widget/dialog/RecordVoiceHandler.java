/*
 * Runs on the given looper and drives the recording dialog through three message codes. 997 shows
 * an upload error, 998 applies a successful upload and closes the dialog, and 999 is a 100 ms tick
 * that advances the recording timer.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.TimeUtils;

class RecordVoiceHandler extends Handler {
    final RecordVoiceDialog dialog;

    RecordVoiceHandler(RecordVoiceDialog dialog, Looper mainLooper) {
        super(mainLooper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the host activity is gone or finishing are dropped, so no UI
        // is touched.
        if (dialog.baseActivity == null || dialog.baseActivity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 997:
                dialog.baseActivity.closeLoadingDelayed();
                String errorMsg = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(errorMsg);
                break;
            case 998:
                dialog.baseActivity.closeLoadingDelayed();
                String url = (String) msg.obj;
                int id = msg.arg1;
                dialog.recordListener.recordSuccess(id, url);
                // State 1 is the same state the recorder error path picks when a voice URL exists;
                // changeState redraws for it before the dialog is dismissed.
                dialog.currentState = 1;
                dialog.changeState();
                dialog.dismiss();
                break;
            case 999:
                // Ticks count only while the state is 2, so leaving that state ends the loop;
                // recordTime is counted in tenths of a second.
                if (dialog.currentState == 2) {
                    dialog.recordTime++;
                    dialog.titleTv.setText(TimeUtils.showTimeRecord(dialog.recordTime / 10));
                    dialog.circleProgressView.setProgress(dialog.recordTime);
                    // Example: with maxVoiceTime 60 the limit is 600 ticks, about 60 seconds, and
                    // the title shows recordTime / 10 whole seconds. At the limit the recording
                    // stops and no further tick is queued.
                    if (dialog.recordTime == dialog.maxVoiceTime * 10) {
                        dialog.stopRecord();
                    } else {
                        dialog.handler.sendEmptyMessageDelayed(999, 100);
                    }
                }
                break;
            default:
                break;
        }
    }
}
