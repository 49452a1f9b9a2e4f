/*
 * Opens the user detail screen for the author of a post in the circle info list, starting it from
 * the adapter's activity.
 */
package com.live.android.erliaorio.adapter;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleInfoUserClick implements View.OnClickListener {
    final CircleListInfoAdapter adapter;
    final Circle circle;

    CircleInfoUserClick(CircleListInfoAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                UserDetailActivity.class);
        // The author's id travels under the "uid" extra key, the same key used by the other list
        // clicks in this package that open this screen.
        intent.putExtra("uid", circle.uid);
        adapter.activity.startActivity(intent);
    }
}
