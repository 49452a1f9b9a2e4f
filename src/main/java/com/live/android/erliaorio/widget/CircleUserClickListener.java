/*
 * Click handler that opens UserDetailActivity for the Circle's uid, launched from the owning list
 * view's context.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleUserClickListener implements View.OnClickListener {
    final CircleListView.CircleAdapter adapter;
    final Circle circle;

    CircleUserClickListener(CircleListView.CircleAdapter circleAdapter, Circle circle) {
        this.adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.circleListView.context, UserDetailActivity.class);
        // The same extra key, uid, is used by the home-hot listeners that also open
        // UserDetailActivity.
        intent.putExtra("uid", circle.uid);
        adapter.circleListView.context.startActivity(intent);

    }
}
