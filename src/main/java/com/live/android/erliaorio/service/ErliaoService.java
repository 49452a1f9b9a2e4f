package com.live.android.erliaorio.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.live.android.erliaorio.bean.ImConnectInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;
import com.live.android.erliaorio.mqtt.managers.MqttManager;

/**
 * The app's background service. While the user is signed in it keeps the MQTT connection to the
 * broker the server handed in "imSetting" (stored by UserInfoSharedPreference), and subscribes the
 * user's app topics once connected, so system messages and call signals reach the processors.
 */
public class ErliaoService extends Service {

    public static void launch(Context context) {
        context.startService(new Intent(context, ErliaoService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectMqtt();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Nothing is done before sign-in, when no uid or broker is stored. The stored port is the
     * broker's TCP port, so the connection is plain TCP. A connection already made is kept.
     */
    private void connectMqtt() {
        long uid = UserInfoSharedPreference.getUserInfoLong(this, "uid", 0L);
        ImConnectInfo connectInfo = UserInfoSharedPreference.getImConnectInfo(this);
        if (uid == 0L || TextUtils.isEmpty(connectInfo.getUrl())) {
            return;
        }
        MqttConfigInfo configInfo = new MqttConfigInfo();
        configInfo.host = connectInfo.getUrl();
        configInfo.port = connectInfo.getPort();
        configInfo.clientId = connectInfo.getClientId();
        configInfo.username = connectInfo.getUserName();
        configInfo.pwd = connectInfo.getPwd();
        configInfo.uid = uid;
        MqttManager.getInstance().connect(getApplicationContext(), configInfo, false,
                new ServiceConnectListener(uid));
    }
}
