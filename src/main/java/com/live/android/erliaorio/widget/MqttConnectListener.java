/*
 * MQTT connection callback for the message list. On success it calls subscribeAll with the view's
 * uid and reports the outcome through MqttSubscribeCallback; on failure it only logs.
 */
package com.live.android.erliaorio.widget;

import android.util.Log;

import com.live.android.erliaorio.mqtt.managers.ConnectListener;
import com.live.android.erliaorio.mqtt.managers.MqttAppManager;

class MqttConnectListener implements ConnectListener {
    final MainMessageListView messageListView;

    MqttConnectListener(MainMessageListView mainMessageListView) {
        this.messageListView = mainMessageListView;
    }

    @Override
    public void onConnectFail() {
        Log.d("mqtt1", "onConnectFail: MQ连接失败");
    }

    @Override
    public void onConnectSuccess() {
        // uid is read when the connection succeeds, so it must be set on the view before then.
        MqttAppManager.manager().subscribeAll(messageListView.uid, new MqttSubscribeCallback(this));
    }
}
