/*
 * Bottom action bar of a user-detail screen with chat, voice-call and video-call buttons. The
 * constructors inflate nothing; init must be called with the owning activity, and it inflates the
 * layout, makes the bar visible and registers this view as the click listener of all three
 * buttons. Voice and video taps first request the matching permissions through
 * PermissionRequester, passing callbacks built with this view and the activity, while a chat tap
 * calls the activity directly.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.yy.R;

/**
 * 个人中心 底部按钮
 *
 */
public class UserInfoBottomView extends LinearLayout implements View.OnClickListener {
    public UserDetailActivity userInfoActivity;
    public boolean isInit;
    public ImageView chatImg;
    /**
     * Holds the view with id voice_call_img; its clicks start the voice-permission request.
     */
    public ImageView followImg;
    public ImageView videoCallLl;

    public UserInfoBottomView(Context context) {
        super(context);
    }

    public UserInfoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(UserDetailActivity userInfoActivity) {
        // Repeated calls return early, so the layout is inflated only once and the first activity
        // is kept.
        if (isInit) {
            return;
        }

        isInit = true;
        this.userInfoActivity = userInfoActivity;
        // Inflated with this view as parent, so the children are attached here and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.include_user_info_bottom, this);
        chatImg = (ImageView) findViewById(R.id.chat_img);
        followImg = (ImageView) findViewById(R.id.voice_call_img);
        videoCallLl = (ImageView) findViewById(R.id.video_call_ll);


        setVisibility(View.VISIBLE);

        chatImg.setOnClickListener(this);
        followImg.setOnClickListener(this);
        videoCallLl.setOnClickListener(this);
    }

    public void setRelation(boolean relation) {
    }

    public void setContent() {

    }

    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.voice_call_img:
                PermissionRequester.requestVoice(userInfoActivity, new UserInfoFollowCallback(this,userInfoActivity));
                break;
            case R.id.video_call_ll:
                PermissionRequester.requestCameraGroup(userInfoActivity, new UserInfoRefreshCallback(this,userInfoActivity));
                break;
            case R.id.chat_img:
                userInfoActivity.startChat();
                break;
        }

    }
}
