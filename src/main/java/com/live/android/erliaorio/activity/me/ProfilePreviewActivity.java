/*
 * Shows a preview of a user's profile and, when the profile has a voice clip, hands it to a player
 * and animates a play icon. The profile arrives in the launching Intent as a serialized
 * UserBaseInfo under "userBaseInfo". onCreate binds the views, fills them in showUserInfo, then
 * builds the voice player. The player's completion and error listeners share the `playing` flag
 * with setupVoice and updatePlayIcon, which keeps the icon in step with playback. Tapping the
 * avatar or the content area opens UserDetailActivity with the same profile.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.voice.VoicePlayerUtils;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePreviewActivity extends BaseActivity {

    /**
     * The view fields from here through voiceFl are assigned by ProfilePreviewActivity_ViewBinding
     * during ButterKnife.bind and are set back to null on unbind.
     */
    CircleImageView civAvatar;

    ImageView ivUserImg;

    TextView tvUsername;

    TextView tvAbout;

    TextView tvLocation;

    TextView tvAge;

    ImageView ivStatus;

    ImageView ivPlay;

    LinearLayout voiceFl;

    /**
     * 用户详情
     */
    private UserBaseInfo userInfo;

    /**
     * True when the previewed profile's uid equals getUserId2(); it is set once in onCreate.
     */
    private boolean isSelf;

    /**
     * 语音播放工具
     */
    private VoicePlayerUtils voicePlayer;

    /**
     * 语音是否正在播放
     */
    boolean playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_preview);
        // Must come after setContentView because the binding finds views in the inflated layout,
        // and showUserInfo and setupVoice need these fields to be non-null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // Precondition: the launcher must supply a UserBaseInfo under "userBaseInfo". Without it,
        // getUid on the next line throws a NullPointerException.
        userInfo = (UserBaseInfo) getIntent().getSerializableExtra("userBaseInfo");
        isSelf = userInfo.getUid() == getUserId2();
        showUserInfo();

        //语音播放
        voicePlayer = new VoicePlayerUtils();
        // Both listeners reset `playing` and redraw the icon, so the animation stops whether the
        // clip finishes normally or fails.
        voicePlayer.setCompletionListener(new VoicePlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                playing = false;
                updatePlayIcon();
            }
        });
        voicePlayer.setErrorListener(new VoicePlayerUtils.OnErrorListener() {
            @Override
            public void onError(MediaPlayer player, int what, int extra) {
                playing = false;
                updatePlayIcon();
            }
        });

        // Runs after both listeners are attached, so a clip that ends or errors right away still
        // resets the icon.
        setupVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the auto-played voice, so it stops with the screen.
        voicePlayer.stopPlay();
    }

    public void onClickFinish(View view) {
        finish();
    }

    private void openUserDetail() {
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", userInfo);
        // The uid is sent twice: inside the serialized profile, and again as a boxed Long under
        // "uid".
        intent.putExtra("uid", Long.valueOf(userInfo.getUid()));
        startActivity(intent);
    }

    /**
     * The binding routes clicks on both civ_avatar and rl_content here, and both ids open the same
     * detail screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content://详情
            case R.id.civ_avatar://详情
                openUserDetail();
                break;
            default:
                break;

        }
    }

    private void showUserInfo() {
        Glide.with(this).load(userInfo.getHead()).into(civAvatar);
        Glide.with(this).load(userInfo.getHead()).into(ivUserImg);
        tvUsername.setText(userInfo.getName());
        // Null or empty text hides the about line completely instead of leaving a blank row.
        if (TextUtils.isEmpty(userInfo.getAbout())) {
            tvAbout.setVisibility(View.GONE);
        } else {
            tvAbout.setText(userInfo.getAbout());
        }
        tvLocation.setText(userInfo.getCity());
        tvAge.setText(String.valueOf(userInfo.getAge()));
        CommTool.setStatusImg(userInfo.getStatus(), ivStatus);
    }

    private void setupVoice() {
        // A blank voice URL hides the whole voice row. Otherwise `playing` is set before setData,
        // so updatePlayIcon shows the animated icon.
        if (StringUtils.isBlank(userInfo.getVoice())) {
            voiceFl.setVisibility(View.GONE);
        } else {
            voiceFl.setVisibility(View.VISIBLE);
            // The guard stops a repeated call during playback from loading the clip again.
            if (!playing) {
                playing = true;
                voicePlayer.setData(userInfo.getVoice());
            }
            updatePlayIcon();
        }

    }

    /**
     * Shows the animated icon while `playing` is true and the still icon otherwise. It is called
     * from setupVoice and from the player's completion and error callbacks.
     */
    final void updatePlayIcon() {
        if (playing) {
            try {
                // The animation-list background is cast to AnimationDrawable and started. Any
                // exception is ignored, which leaves the background as just set.
                ivPlay.setBackgroundResource(R.drawable.icon_left_voice_white_animation);
                ((AnimationDrawable) ivPlay.getBackground()).start();
            } catch (Exception ex) {
            }
        } else {
            ivPlay.setBackgroundResource(R.drawable.icon_left_voice_white_3);
        }
    }
}
