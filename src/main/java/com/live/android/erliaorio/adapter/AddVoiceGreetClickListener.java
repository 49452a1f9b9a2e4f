/*
 * Click handler for the trailing add item of VoiceGreetEditAdapter; it calls the adapter's
 * listener's onAddClick, and does nothing while no listener is set.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

class AddVoiceGreetClickListener implements View.OnClickListener {
    final VoiceGreetEditAdapter adapter;

    AddVoiceGreetClickListener(VoiceGreetEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onAddClick();
        }
    }
}
