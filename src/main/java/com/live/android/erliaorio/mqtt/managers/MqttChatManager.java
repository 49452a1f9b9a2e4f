/*
 * Publishes outgoing chat traffic over the shared MqttManager client. Each public method builds a
 * topic from its ids, lets the topic object turn the text into an MqttMessage, and sends it
 * through one private helper. Publishing is asynchronous. Results reach the optional
 * MqttMessageCallback later through PublishCallbackAdapter, or at once through onFail when the
 * client is missing, disconnected or throws.
 */
package com.live.android.erliaorio.mqtt.managers;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import com.live.android.erliaorio.mqtt.MqttMessageCallback;
import com.live.android.erliaorio.mqtt.topics.channel.RoomChatMsgClientBroadcastTopic;
import com.live.android.erliaorio.mqtt.topics.chat.ChatMsgClientExclusiveTopic;
import com.live.android.erliaorio.mqtt.topics.chat.ChatStatusClientExclusiveTopic;

import org.eclipse.paho.android.service.MqttAndroidClient;

public final class MqttChatManager extends ModuleManager {

    private static final MqttChatManager CHAT_MODULE = new MqttChatManager();

    private MqttChatManager() {
    }

    public static MqttChatManager manager() {
        return CHAT_MODULE;
    }

    /**
     * With a callback, the listener form of publish is used so that success and failure are
     * reported; without one, the plain publish is used and every outcome goes unreported. A null
     * or disconnected client means nothing is published, and a callback gets onFail with a fixed
     * text.
     */
    private void publishMsg(final String topicLiteral, MqttMessage msg,
            final MqttMessageCallback callback) {
        MqttAndroidClient mqttClient = MqttManager.getInstance().getMqttClient();
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                if (callback != null) {
                    mqttClient.publish(topicLiteral, msg, null, new PublishCallbackAdapter(this, callback));
                } else {
                    mqttClient.publish(topicLiteral, msg);
                }
            } catch (MqttException e) {
                if (callback != null) {
                    callback.onFail(e.toString());
                }
            }
        } else {
            if (callback != null) {
                callback.onFail("client not connected");
            }
        }

    }

    public void publishChatMsg(long chatId, String text, final MqttMessageCallback callback) {
        ChatMsgClientExclusiveTopic topic = new ChatMsgClientExclusiveTopic(chatId);
        // The topic object, not this class, decides the payload and the message settings.
        MqttMessage msg = topic.getChatMsgMqttMessage(text);
        Log.d("mq", "publishChatMsg: " + topic.getLiteral());
        publishMsg(topic.getLiteral(), msg, callback);
    }

    public void publishChatStatusMsg(long chatId, String text, final MqttMessageCallback callback) {
        ChatStatusClientExclusiveTopic topic = new ChatStatusClientExclusiveTopic(chatId);
        MqttMessage msg = topic.getChatMsgMqttMessage(text);
        publishMsg(topic.getLiteral(), msg, callback);
    }

    public void publishRoomChatMsg(long roomId, long appId, String text,
            final MqttMessageCallback callback) {
        // The room topic is built from both roomId and appId, while the two private-chat topics
        // take only chatId.
        RoomChatMsgClientBroadcastTopic topic = new RoomChatMsgClientBroadcastTopic(roomId, appId);
        MqttMessage msg = topic.getChatMsgMqttMessage(text);
        publishMsg(topic.getLiteral(), msg, callback);
    }


}
