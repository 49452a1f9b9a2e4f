package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.adapter.OnlineNotifyAdapter;

/**
 * Stores the uid from the adapter's chat callback in OnlineNotifyActivity.targetUid, overwriting
 * any earlier value; no chat is opened from here.
 */
class OnlineNotifyItemSelectListener implements OnlineNotifyAdapter.OnChatListener {
    final OnlineNotifyActivity activity;

    OnlineNotifyItemSelectListener(OnlineNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChat(long j) {
        activity.targetUid = j;
    }
}
