/*
 * Opens the user detail screen for the user in a no-reply row, launched from the adapter's
 * context. The uid goes under the same "uid" extra key that the circle list clicks use.
 */
package com.live.android.erliaorio.adapter;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.FindUserInfo;

class NoReplyUserClick implements View.OnClickListener {
    final NoReplyAdapter adapter;
    final FindUserInfo info;

    NoReplyUserClick(NoReplyAdapter adapter, FindUserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserDetailActivity.class);
        intent.putExtra("uid", info.getUid());
        adapter.context.startActivity(intent);
    }
}
