/*
 * Gson type token for MqttConfigInfo, used by HomeDataCallback.parseMqttConfig; owner is only
 * stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;

import com.google.gson.reflect.TypeToken;

class MqttConfigCallback extends TypeToken<MqttConfigInfo> {
    final HomeDataCallback owner;
    MqttConfigCallback(HomeDataCallback owner) {
        this.owner = owner;
    }
}
