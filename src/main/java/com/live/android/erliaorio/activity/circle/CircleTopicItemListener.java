/*
 * Handles actions on rows of a topic's circle list. Avatar taps do nothing, while a greet tap
 * shows a loading dialog and then sends a like request for that circle.
 */
package com.live.android.erliaorio.activity.circle;

import com.live.android.erliaorio.adapter.CircleListAdapter;
import com.live.android.erliaorio.bean.Circle;

class CircleTopicItemListener implements CircleListAdapter.OnCircleActionListener {
    final CircleTopicActivity activity;
    CircleTopicItemListener(CircleTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarClick(int pos, Circle circle) {

    }

    @Override
    public void onGreetClick(int pos, Circle circle) {
        // The dialog is shown before the request is sent, and the row position is passed along
        // with the circle.
        activity.showLoadingDialog("正在请求网络", 0);
        activity.sendLikeRequest(circle, pos);
    }

}
