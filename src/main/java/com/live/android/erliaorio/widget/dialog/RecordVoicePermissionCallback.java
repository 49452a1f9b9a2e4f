/*
 * Permission result handler for the voice recording dialog. Once permission is granted, it runs
 * the action for the dialog's currentState. State 0 starts recording unless an upload is running.
 * State 1 toggles playback of the URL voice, and state 2 stops recording. Any other state toggles
 * playback of the recorded voice. When permission is denied, only the base class call runs.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class RecordVoicePermissionCallback extends BasePermissionCallback {

    final RecordVoiceDialog recordVoiceDialog;


    RecordVoicePermissionCallback(RecordVoiceDialog recordVoiceDialog, Context context) {
        super(context);
        this.recordVoiceDialog = recordVoiceDialog;
    }

    @Override
    public void onResult(boolean granted, List<String> aGranted, List<String> aDenied) {
        super.onResult(granted, aGranted, aDenied);
        if(granted){
            if(recordVoiceDialog.currentState == 0){
                if(recordVoiceDialog.voiceUploadUtils.isUploading()){
                    ErliaoApplication.getInstance().showToast("正在保存，请稍后再试");
                }else {
                    recordVoiceDialog.startRecord();
                }
            }else if (recordVoiceDialog.currentState == 1){
                if(recordVoiceDialog.isPlaying) {
                    recordVoiceDialog.stopPlay();
                }else {
                    recordVoiceDialog.playUrlVoice();
                }
            }else if (recordVoiceDialog.currentState == 2){
                recordVoiceDialog.stopRecord();
            }else {
                // In this state, stopping playback also calls changeState so the dialog's state
                // display updates. State 1 only stops playback.
                if(recordVoiceDialog.isPlaying) {
                    recordVoiceDialog.stopPlay();
                    recordVoiceDialog.changeState();
                }else {
                    recordVoiceDialog.playRecordVoice();
                }
            }
        }
    }
}
