/*
 * Handles user actions from a MaleDiscoverAdapter for the female discover fragment. onSayHi opens
 * UserDetailActivity with the user's uid. onItemClick opens a private IM chat with the user.
 * onAvatarClick calls the fragment's sayHi. Each action reads the user's details from
 * getUserSimple.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.adapter.MaleDiscoverAdapter;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.model.Conversation;

class FemaleDiscoverUserListener implements MaleDiscoverAdapter.OnUserActionListener {
    final FemaleDiscoverFragment fragment;

    @Override
    public void onSayHi(FemaleUser user) {
        Intent intent = new Intent(this.fragment.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", user.getUserSimple().getUid());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(FemaleUser user) {
        // The numeric uid is turned into a String for the IM target id, the user's name is passed
        // with it, and the last argument is null.
        IMUtil.startConversation(this.fragment.getContext(), Conversation.ConversationType.PRIVATE,
                String.valueOf(user.getUserSimple().getUid()), user.getUserSimple().getName(), null);
    }

    @Override
    public void onAvatarClick(FemaleUser user) {
        this.fragment.sayHi(user);
    }

    FemaleDiscoverUserListener(FemaleDiscoverFragment fragment) {
        this.fragment = fragment;
    }
}
