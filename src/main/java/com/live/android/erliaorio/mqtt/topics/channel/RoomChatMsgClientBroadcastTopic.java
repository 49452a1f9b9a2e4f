/*
 * Client-side topic in the send module for room chat, addressed by user and channel id and with no
 * sub-topic. It also wraps a text as the payload of an MQTT message sent at QoS exactly-once.
 */
package com.live.android.erliaorio.mqtt.topics.channel;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.topics.base.AbstractClientRoomBroadcastTopic;

/**
 * 聊天消息主题
 */
public class RoomChatMsgClientBroadcastTopic extends AbstractClientRoomBroadcastTopic {
    public final static String CHAT_ACTION = "roomChat";

    public RoomChatMsgClientBroadcastTopic(long userId, long channelId) {
        super(userId, channelId);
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

    public MqttMessage getChatMsgMqttMessage(String content) {
        MqttMessage message = new MqttMessage();
        // 推荐的消息Qos等级
        message.setQos(Qos.EXACTLY_ONCE.value);
        // 消息内容
        message.setPayload(content.getBytes());
        return message;
    }


}
