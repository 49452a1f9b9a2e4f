/*
 * Opens the detail page for a visitor row and passes only the uid extra, with whatever type getUid
 * returns. Unlike the fan list, no UserBaseInfo is sent, so no head or name goes with it.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.Vistor;

class VistorItemClickListener implements View.OnClickListener {
    final VistorListView.VistorAdapter adapter;
    final Vistor vistor;

    VistorItemClickListener(VistorListView.VistorAdapter adapter, Vistor vistor) {
        this.adapter = adapter;
        this.vistor = vistor;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.listView.context, UserDetailActivity.class);
        intent.putExtra("uid", this.vistor.getUid());
        this.adapter.listView.context.startActivity(intent);
    }
}
