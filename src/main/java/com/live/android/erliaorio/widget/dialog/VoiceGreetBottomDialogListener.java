package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.shehuan.nicedialog.ViewConvertListener;

/**
 * Fills the confirm dialog for sending one voice greeting. Its button listeners reach the sheet
 * and the greeting through bottomDialog and someBean.
 */
abstract class VoiceGreetBottomDialogListener extends ViewConvertListener {
    final VoiceGreetBottomDialog bottomDialog;
    final VoiceGreet someBean;

    VoiceGreetBottomDialogListener(VoiceGreetBottomDialog bottomDialog, VoiceGreet someBean) {
        this.bottomDialog = bottomDialog;
        this.someBean = someBean;
    }
}
