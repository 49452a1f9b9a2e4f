/*
 * Sets the navigation avatar from the first conversation in the list that ImConnectCallback
 * requests after it connects. The avatar is set only when that conversation is not pinned and its
 * received status is unread. Otherwise, or when an empty or null list arrives, it does nothing,
 * and errors are ignored.
 */
package com.live.android.erliaorio.activity;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ImConnectCallback parent;

    ConversationListCallback(ImConnectCallback imConnectCallback) {
        parent = imConnectCallback;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        // Only index 0 is checked. The portrait URI of the cached user info for that target is
        // stored in pendingText and passed to setNavAvatar, and a missing cache entry stops here.
        if (!conversations.get(0).isTop() &&!conversations.get(0).getReceivedStatus().isRead()) {
            UserInfo friendInfo = RongUserInfoManager.getInstance().getUserInfo(conversations.get(0).getTargetId());
            if (friendInfo == null){
                return;
            }
            parent.activity.pendingText = friendInfo.getPortraitUri().toString();
            parent.activity.setNavAvatar(friendInfo.getPortraitUri().toString());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {}
}
