/*
 * Opens the topic screen for a post in the circle list, passing its zone topic's name and id. The
 * circle must carry a zone topic by the time the row is tapped.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.activity.circle.CircleTopicActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleTopicClick implements View.OnClickListener {
    final CircleListAdapter adapter;
    final Circle circle;

    CircleTopicClick(CircleListAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        CircleTopicActivity.start(adapter.activity, circle.zoneTopic.name, circle.zoneTopic.id);
    }
}
