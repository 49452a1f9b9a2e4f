/*
 * Starts deleting one circle entry. It shows the list view's loading dialog if there is one, then
 * asks the list view to request deletion of the bound circle at the position captured when the
 * listener was created.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.bean.Circle;

class CircleDeleteClickListener implements View.OnClickListener {

    final Circle circle;
    final int position;
    final CircleListView.CircleAdapter circleAdapter;

    CircleDeleteClickListener(CircleListView.CircleAdapter circleAdapter, Circle circle, int position) {

        this.circleAdapter = circleAdapter;
        this.circle = circle;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (circleAdapter.circleListView.loadingDialog!= null){
            circleAdapter.circleListView.loadingDialog.showDialog("正在请求网络",0);
        }
        circleAdapter.circleListView.requestDelete(circle,position);
    }
}
