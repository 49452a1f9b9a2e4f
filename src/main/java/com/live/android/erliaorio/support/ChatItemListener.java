package com.live.android.erliaorio.support;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;

/**
 * Clicks on the rows of a chat list.
 */
public interface ChatItemListener {
    /**
     * The send state icon (e.g. resend after a failure).
     */
    void onStateClick(int position, MessageInfo info);

    void onCallClick(int position, MessageInfo info);

    void onImageClick(int position, MessageInfo info);

    void onMsgLongClick(View view, int position, MessageInfo info);

    void onVoiceClick(int position, MessageInfo info);
}
