/*
 * Record listener for voice greetings. A finished recording is stored on the fragment and added to
 * its adapter as an editable item. A successful delete removes the fragment's currentGreet.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;

class VoiceGreetRecordCallback implements RecordVoiceDialog.RecordListener {
    final VoiceGreetFragment fragment;

    VoiceGreetRecordCallback(VoiceGreetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void recordSuccess(int second, String url) {
        fragment.content = url;
        fragment.second = second;
        fragment.adapter.add(VoiceGreet.createEditableItem(url, second));
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // When no currentGreet is set there is nothing to delete, so a failure toast is shown and
        // deleteGreetVoice is not called.
        if (fragment.currentGreet == null) {
            fragment.showToast("删除失败");
            return;
        }
        fragment.deleteGreetVoice(fragment.currentGreet);
    }
}
