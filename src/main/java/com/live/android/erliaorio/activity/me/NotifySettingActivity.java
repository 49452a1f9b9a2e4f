/*
 * Lets the user turn message sound and vibration on or off. onCreate binds the views, sets the
 * title and back action through onBaseReady, and loads each switch from the session's stored flag,
 * where nonzero means on. It then attaches the switch listeners. saveNotifySettings sends both
 * values to the server, copies them into the session and applies them to the IM layer, so
 * reopening the screen shows the last change.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.widget.SlideSwitch;
import com.live.android.yy.R;

import java.util.HashMap;

public class NotifySettingActivity extends BaseActivity implements View.OnClickListener {

    ImageButton leftImg;
    TextView titleTv;
    SlideSwitch voice_ss;
    SlideSwitch vibrate_ss;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        // Without a session, both switches keep whatever state the layout gives them.
        if (UserSessionState.getInstance() != null) {
            this.voice_ss.setState(UserSessionState.getInstance().getInformVoice() != 0);
            this.vibrate_ss.setState(UserSessionState.getInstance().getInformShake() != 0);
        }
        this.voice_ss.setSlideListener(new NotifyVibrateSwitchListener(this));
        this.vibrate_ss.setSlideListener(new NotifyVoiceSwitchListener(this));
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        this.titleTv.setText("消息通知");
        this.leftImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only leftImg is registered with this listener, so any click that arrives here is a back
        // tap.
        finish();
    }

    /**
     * Package-private and final so the switch listeners in this package can call it. The arguments
     * are stored as given, and the next onCreate treats any nonzero value as on.
     */
    final void saveNotifySettings(int voice, int vibrate) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("uid", getUserId2());
        info.put("loginKey", getLoginKey());
        info.put("informVoice", voice);
        info.put("informShake", vibrate);
        // The session and IM updates below run right after send; in this method they do not depend
        // on the request's outcome.
        new LogOnlyResponseHandler(ApiUrls.updateNewMsgInformUrl, 2078).send(info, 0, null);
        if (UserSessionState.getInstance() != null) {
            UserSessionState.getInstance().setInformVoice(voice);
            UserSessionState.getInstance().setInformShake(vibrate);
        }
        IMUtil.setIMVoiceAndVibrate(voice,vibrate);
    }
}
