/*
 * Adapter callback for a greeting row that stores the tapped position on the
 * VoiceGreetBottomDialog and then opens its send confirmation for that VoiceGreet.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.adapter.VoiceGreetAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;

class GreetItemClickListener implements VoiceGreetAdapter.OnGreetClickListener {
    final VoiceGreetBottomDialog dialog;

    GreetItemClickListener(VoiceGreetBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGreetClick(VoiceGreet msgBean, int position) {
        dialog.position = position;
        dialog.showSendVoiceDialog(msgBean);
    }
}
