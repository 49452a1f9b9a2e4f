package com.live.android.erliaorio.mqtt.messages.processors;

import com.google.gson.JsonElement;

/**
 * 消息处理接口
 */
public interface MessageProcessor {
    /**
     * 获取消息行为
     */
    String getMessageAction();

    /**
     * 获取消息处理器类型
     */
    int getProcessType();

    /**
     * 处理 MQTT 收到的消息
     */
    void process(String topic, JsonElement message);
}
