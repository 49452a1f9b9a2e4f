/*
 * Per-user client topic in the status module, meant for the message sent when the client goes
 * offline abnormally. getLastWillMessage wraps a LastWillSource, holding the user id and a message
 * version, in a PayloadMessage and returns an MQTT message at QoS exactly-once. The topic itself
 * has no sub-topic.
 */
package com.live.android.erliaorio.mqtt.topics.testament;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.topics.PayloadMessage;
import com.live.android.erliaorio.mqtt.topics.base.AbstractClientExclusiveTopic;

import org.json.JSONObject;

/**
 * 客户端异常下线后 消息主题对应的消息
 */
public class LastWillTopic extends AbstractClientExclusiveTopic {

    public LastWillTopic(long userId) {
        super(userId);
    }


    public MqttMessage getLastWillMessage() {
        PayloadMessage lostMessage = new PayloadMessage(new LastWillSource(getUserId()));
        // Errors while filling the JSON object are caught and ignored, so a failure there does not
        // stop a message from being returned.
        try {
            JSONObject topicMessageObj = new JSONObject();
            topicMessageObj.put("data", lostMessage.getData());
            topicMessageObj.put("messageTime", lostMessage.getMessageTime());

        } catch (Exception e) {
        }

        // 设置属性
        MqttMessage message = new MqttMessage();
        // 推荐的消息Qos等级
        message.setQos(Qos.EXACTLY_ONCE.value);
        // 消息内容
        message.setPayload("".getBytes());


        return message;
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
        return "status";
    }


    /**
     * 遗嘱消息的数据体
     */
    private static class LastWillSource {
        // 遗嘱消息的 userId 就是当前断线的用户
        public final long userId;
        /**
         * Set to 0 by the only constructor.
         */
        public final int messageVersion;

        LastWillSource(long userId) {
            this.userId = userId;
            this.messageVersion = 0;
        }
    }

}
