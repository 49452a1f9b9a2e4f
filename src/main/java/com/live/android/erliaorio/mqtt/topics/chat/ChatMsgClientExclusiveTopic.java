/*
 * Per-user client topic in the send module for private chat, with no sub-topic.
 * getChatMsgMqttMessage encodes a text as the payload of an MQTT message sent at QoS exactly-once.
 */
package com.live.android.erliaorio.mqtt.topics.chat;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.topics.base.AbstractClientExclusiveTopic;

/**
 * 聊天消息主题
 */
public class ChatMsgClientExclusiveTopic extends AbstractClientExclusiveTopic {
    public final static String CHAT_ACTION = "chat";

    public ChatMsgClientExclusiveTopic(long userId) {
        super(userId);
    }

    /**
     * 不需要子topic
     */
    @Override
    protected String getSubTopic() {
        return null;
    }

    @Override
    protected String getModule() {
        return "send";
    }

    /**
     * The caller builds the full content string; this method adds no user or topic data to it.
     */
    public MqttMessage getChatMsgMqttMessage(String content) {
        MqttMessage message = new MqttMessage();
        // 推荐的消息Qos等级
        message.setQos(Qos.EXACTLY_ONCE.value);
        // 消息内容
        message.setPayload(content.getBytes());
        return message;
    }



}
