/*
 * Handles a tap on NearByListView's say-hi control: it first dismisses that view's commDialog,
 * then starts SayHiEditMainActivity from that view's context.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;

/**
 * 说hi的点击事件处理
 */

class SayHiClickListener implements android.view.View.OnClickListener {
    final NearByListView nearByListView;

    SayHiClickListener(NearByListView nearByListView) {
        this.nearByListView = nearByListView;
    }

    @Override
    public void onClick(View v) {
        nearByListView.commDialog.dismiss();
        Intent intent = new Intent(nearByListView.context,SayHiEditMainActivity.class);
        nearByListView.context.startActivity(intent);
    }
}
