package com.live.android.erliaorio.mqtt.topics.channel;

import case_.if_.do_.do_.do_.catch_;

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

    /**
     * Builds an exactly-once message whose payload is the content's bytes in the platform default
     * charset. A null content throws NullPointerException.
     */
    public catch_ getChatMsgMqttMessage(String content) {
        catch_ message = new catch_();
        // 推荐的消息Qos等级
        message.if__5(Qos.EXACTLY_ONCE.value);
        // 消息内容
        message.do__5(content.getBytes());
        return message;
    }


}
