/*
 * Maps the male discover adapter's three user actions to fragment behaviour. Each action uses the
 * uid and name from the FemaleUser's user summary.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.adapter.MaleDiscoverAdapter;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

class MaleDiscoverItemHandler implements MaleDiscoverAdapter.OnUserActionListener {
    final MaleDiscoverFragment fragment;

    MaleDiscoverItemHandler(MaleDiscoverFragment maleDiscoverFragment) {
        this.fragment = maleDiscoverFragment;
    }

    @Override
    public void onSayHi(FemaleUser item) {
        // onSayHi only opens UserDetailActivity with the uid; no greeting is sent from here.
        Intent intent = new Intent(this.fragment.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", item.getUserSimple().getUid());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(FemaleUser item) {
        // A click on the item opens a private RongIM conversation whose target id is the uid as a
        // string.
        IMUtil.startConversation(this.fragment.getContext(), Conversation.ConversationType.PRIVATE, String.valueOf(item.getUserSimple().getUid()), item.getUserSimple().getName(), null);
    }

    @Override
    public void onAvatarClick(FemaleUser item) {
        // The avatar tap sends the greeting: a loading dialog with the greeting text is shown
        // first, then the fragment's sendGreeting does the work.
        this.fragment.showLoadingDialog(null, R.string.greeting);
        this.fragment.sendGreeting(item);
    }
}
