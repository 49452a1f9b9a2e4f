package com.live.android.erliaorio.mqtt.topics.chat;

import case_.if_.do_.do_.do_.catch_;

import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.topics.base.AbstractClientExclusiveTopic;

/**
 * 聊天状态主题
 */
public class ChatStatusClientExclusiveTopic extends AbstractClientExclusiveTopic {

    public ChatStatusClientExclusiveTopic(long userId) {
        super(userId);
    }

    /**
     * 不需要子topic
     */
    @Override
    protected String getSubTopic() {
        return null;
    }

    /**
     * The same "status" module is used by LastWillTopic.
     */
    @Override
    protected String getModule() {
        return "status";
    }

    /**
     * Builds an exactly-once message from the content's bytes in the platform default charset. The
     * content must not be null.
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
