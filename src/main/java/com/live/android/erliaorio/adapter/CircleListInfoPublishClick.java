/*
 * Starts the post-publishing screen from the circle info list when tapped. It skips the launch
 * when the adapter has no activity to start it from.
 */
package com.live.android.erliaorio.adapter;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.circle.SendSNSActivity;

class CircleListInfoPublishClick implements View.OnClickListener {
    final CircleListInfoAdapter adapter;

    CircleListInfoPublishClick(CircleListInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity != null)
            adapter.activity.startActivity(new Intent(adapter.activity, SendSNSActivity.class));
    }
}
