/*
 * Opens the topic screen for a post in the circle info list, passing the name and id of the post's
 * zone topic. The circle must carry a zone topic when the row is tapped.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.activity.circle.CircleTopicActivity;
import com.live.android.erliaorio.bean.Circle;

class CircleInfoTopicClick implements View.OnClickListener {
    final CircleListInfoAdapter adapter;
    final Circle circle;

    CircleInfoTopicClick(CircleListInfoAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        CircleTopicActivity.start(adapter.activity, circle.zoneTopic.name, circle.zoneTopic.id);
    }
}
