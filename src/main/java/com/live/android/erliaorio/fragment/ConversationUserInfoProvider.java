/*
 * Supplies IM user info for the conversation fragment: IDs 10001 and 10002 get a fixed display
 * name and avatar at once, while any other ID starts fragment.requestUserDetail and yields null.
 */
package com.live.android.erliaorio.fragment;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class ConversationUserInfoProvider implements RongIM.UserInfoProvider {


    final ConversationFragment fragment;

    ConversationUserInfoProvider(ConversationFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public UserInfo getUserInfo(String userId) {
        if(userId.equals("10001"))
            return new UserInfo(userId, "系统通知", Uri.parse("http://img.cdn.example/ic_message_head_system.png"));
        else if(userId.equals("10002"))
            return new UserInfo(userId, "官方小秘书", Uri.parse("http://img.cdn.example/img_xiaomishu_nor_new.png"));
        else
            fragment.requestUserDetail(userId);
        // Reached only for IDs other than the two fixed ones.
        return null;
    }
}
