/*
 * Sends the chosen voice greeting. It closes any existing loading dialog, passes the greeting's
 * content and seconds to the bottom dialog's listener and dismisses the bottom dialog. It then
 * posts the greeting to sendVoiceGreetingsUrl under request code 2047, with the reply going to the
 * bottom dialog's httpMsg.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;

class VoiceGreetSendClickListener implements View.OnClickListener {
    final VoiceGreetBottomDialogListener greetListener;
    final BaseNiceDialog niceDialog;

    VoiceGreetSendClickListener(VoiceGreetBottomDialogListener greetListener, BaseNiceDialog baseNiceDialog) {
        this.greetListener = greetListener;
        niceDialog = baseNiceDialog;
    }

    @Override
    public void onClick(View v) {
        if (greetListener.bottomDialog.commLoadingDialog != null) {
            greetListener.bottomDialog.commLoadingDialog.closeDialog();
        }
        if (greetListener.bottomDialog.listener != null) {
            greetListener.bottomDialog.listener.onSendVoiceMessage(greetListener.someBean.getContent(), greetListener.someBean.getSecond(), false);
        }
        // The bottom dialog is dismissed before the request, and the loading dialog is then shown
        // from it while the request runs.
        greetListener.bottomDialog.dismiss();
        // The request goes out only when both the nice dialog and the listener exist; with no
        // listener, nothing is sent and no loading dialog appears.
        if (niceDialog != null && greetListener.bottomDialog.listener != null) {
            greetListener.bottomDialog.showLoadingDialog(null , R.string.loading_data);
            BaseJsonCallback greetingRequest = new GreetingRequest(greetListener.bottomDialog.httpMsg, ApiUrls.sendVoiceGreetingsUrl, 2047);
            // The request carries uid and tid from the bottom dialog plus content and second from
            // the selected greeting, the same values passed to the listener above.
            greetingRequest.putParam("uid", greetListener.bottomDialog.uid);
            greetingRequest.putParam("tid", greetListener.bottomDialog.tid);
            greetingRequest.putParam("content", greetListener.someBean.getContent());
            greetingRequest.putParam("second", greetListener.someBean.getSecond());
            greetingRequest.send();
        }
    }
}
