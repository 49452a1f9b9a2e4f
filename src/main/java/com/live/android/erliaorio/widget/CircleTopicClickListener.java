/*
 * Opens the topic page for one circle item. The circle is fixed when the listener is built, and
 * its topic name and id are passed, with the list view's context, to CircleTopicActivity.start.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.activity.circle.CircleTopicActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleTopicClickListener implements View.OnClickListener {
    final CircleListView.CircleAdapter adapter;
    final Circle circle;

    CircleTopicClickListener(CircleListView.CircleAdapter circleAdapter, Circle circle) {
        this.adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View view) {
        CircleTopicActivity.start(this.adapter.circleListView.context, this.circle.zoneTopic.name, this.circle.zoneTopic.id);
    }
}
