/*
 * Opens VisitorActivity when tapped, starting it from the MessageAdapter's context; the Intent
 * carries nothing about the tapped view.
 */
package com.live.android.erliaorio.adapter.message;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.VisitorActivity;

class VisitorClickListener implements View.OnClickListener {
    VisitorClickListener(MessageAdapter paramMessageAdapter) {
        this.adapter = paramMessageAdapter;
    }

    final MessageAdapter adapter;

    @Override
    public void onClick(View paramView) {
        adapter.context.startActivity(new Intent(adapter.context, VisitorActivity.class));
    }
}
