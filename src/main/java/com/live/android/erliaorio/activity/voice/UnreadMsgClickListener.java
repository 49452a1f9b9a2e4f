/*
 * Passes a click on the unread-message label to VoiceMainActivity.onViewClicked; the debouncing
 * base class filters out rapid repeat taps before doClick runs.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class UnreadMsgClickListener extends butterknife.internal.DebouncingOnClickListener {
    final VoiceMainActivity_ViewBinding binding;

    final VoiceMainActivity activity;

    UnreadMsgClickListener(VoiceMainActivity_ViewBinding binding,
        VoiceMainActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
