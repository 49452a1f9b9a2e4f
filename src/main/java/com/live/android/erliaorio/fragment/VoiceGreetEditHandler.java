/*
 * Routes the voice greeting edit list's actions to the fragment. Adding opens the record dialog.
 * Play and item taps store the greeting as currentGreet and open the edit dialog.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.adapter.VoiceGreetEditAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;

class VoiceGreetEditHandler implements VoiceGreetEditAdapter.VoiceGreetEditListener {
    final VoiceGreetFragment fragment;

    VoiceGreetEditHandler(VoiceGreetFragment voiceGreetFragment) {
        this.fragment = voiceGreetFragment;
    }

    @Override
    public void onAddClick() {
        this.fragment.showRecordDialog();
    }

    @Override
    public void onPlayClick(VoiceGreet item, int position) {
        this.fragment.currentGreet = item;
        // The second argument is true for a play tap and false for a plain item tap.
        this.fragment.showEditDialog(item, true);
    }

    @Override
    public void onItemClick(VoiceGreet item, int position) {
        this.fragment.currentGreet = item;
        this.fragment.showEditDialog(item, false);
    }
}
