/*
 * Shows the user's own posts. onCreate binds the views, builds a CircleListView from the user id
 * and a value derived from the stored gender, and sizes it to fill the container; only then does
 * it register on EventBus. onEvent reloads that list on a refresh event, and onDestroy unregisters
 * so no more events arrive.
 */
package com.live.android.erliaorio.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.widget.CircleListView;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的动态: the user's own posts, in a CircleListView of type 3, which lists them with a delete
 * button each. The list reloads when a post is published (EventCodes.CIRCLE_REFRESH).
 */
public class MyCircleActivity extends BaseActivity {

    FrameLayout containerFl;

    private CircleListView circleListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);
        ButterKnife.bind(this);
        // 设置状态栏文字颜色及图标为深色
        StatusBarCompat.setStatusBarFontDark(true, this);
        // A missing stored gender reads as 1. Only 1 passes through as 1; any other value, for
        // example 0, passes as 2.
        int gender = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        // Building the view already requests the first page.
        circleListView = new CircleListView(this, this, 0, 3, getUserId2(), gender == 1 ? 1 : 2);
        containerFl.addView(circleListView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registering after circleListView is assigned means onEvent never sees it null.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the back image is wired to this method; any other id does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Other event codes are ignored.
        if (event.getCode() == EventCodes.CIRCLE_REFRESH) {
            circleListView.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
