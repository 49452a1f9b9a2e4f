/*
 * Opens the user detail screen for a post's author in the circle list, starting it from the
 * adapter's activity.
 */
package com.live.android.erliaorio.adapter;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleUserClick implements View.OnClickListener {
    final CircleListAdapter adapter;
    final Circle circle;

    CircleUserClick(CircleListAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                UserDetailActivity.class);
        // The author's id goes under the "uid" extra key, matching the key the other user-detail
        // clicks in this package use.
        intent.putExtra("uid", circle.uid);
        adapter.activity.startActivity(intent);
    }
}
