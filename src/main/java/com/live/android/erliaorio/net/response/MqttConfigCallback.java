package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;

import new_.byte_.do_.for_.do__2;

class MqttConfigCallback extends do__2<MqttConfigInfo> {
    final HomeDataCallback owner;
    MqttConfigCallback(HomeDataCallback owner) {
        this.owner = owner;
    }
}
