package com.live.android.erliaorio.mqtt.managers;

import android.content.Context;
import android.util.Log;

import case_.if_.do_.do_.do_.break_;
import case_.if_.do_.do_.do_.catch_;
import case_.if_.do_.do_.do_.else_;

import com.live.android.erliaorio.mqtt.constants.MqttStateEntity;
import com.live.android.erliaorio.mqtt.messages.processors.MessageProcessorManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives connection events and incoming messages of the MQTT client
 * and forwards them as state events or to the message processors.
 */
class MqttConnectionCallback implements else_ {

    private Context context;

    MqttConnectionCallback(Context context) {
        this.context = context;
    }

    /**
     * Posts the reconnect state only when b is true.
     */
    @Override
    public void do__5(boolean b, String s) {
        if (b) {
            showMqttState("com.xiehou360.im.mei.mqtt.reconnect", s);
        }
    }


    @Override
    public void do__6(Throwable throwable) {
        // A null throwable gives an empty message.
        showMqttState("com.xiehou360.im.mei.mqtt.disconnect", throwable == null ? "" : throwable.getMessage());
    }

    @Override
    public void do__8(String topicLiteral, catch_ brokerMessage) {
        brokerMessage.for__6();
        // The payload bytes become a String using the platform default charset before being
        // dispatched by topic.
        String messageContent = new String(brokerMessage.if__4());

        MessageProcessorManager.getInstance()
                .dispatchMessage(topicLiteral, messageContent);

    }

    @Override
    public void do__7(case_.if_.do_.do_.do_.new__2 deliveryToken) {

        try {
            showMqttState("com.xiehou360.im.mei.mqtt.deliveryComplete", deliveryToken.getMessage().if__4().toString());
        } catch (break_ e) {
            Log.e("InternalMqttCallbackImp", e.getMessage());
        }
    }




    /**
     * Posts the same event type as MqttManager.postMqttState.
     */
    public void showMqttState(String state, String msg) {
        MqttStateEntity entity = new MqttStateEntity();
        entity.setState(state);
        entity.setMsg(msg);
        EventBus.getDefault().post(entity);
    }

}
