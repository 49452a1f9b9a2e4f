/*
 * Registered on MqttManager's client for connection and message events. Reconnects, lost
 * connections and delivery confirmations become MqttStateEntity events posted on the default
 * EventBus, and subscribers tell them apart by the state string. Each incoming message is decoded
 * to a string and passed with its topic to MessageProcessorManager.
 */
package com.live.android.erliaorio.mqtt.managers;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;

import com.live.android.erliaorio.mqtt.constants.MqttStateEntity;
import com.live.android.erliaorio.mqtt.messages.processors.MessageProcessorManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives connection events and incoming messages of the MQTT client
 * and forwards them as state events or to the message processors.
 */
class MqttConnectionCallback implements MqttCallbackExtended {

    private Context context;

    MqttConnectionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void connectComplete(boolean b, String s) {
        // Posts a reconnect state only when the flag marks a reconnect, so a first connect posts
        // nothing here; the string is the server URI.
        if (b) {
            showMqttState("com.xiehou360.im.mei.mqtt.reconnect", s);
        }
    }


    @Override
    public void connectionLost(Throwable throwable) {
        // A null cause is posted with an empty message.
        showMqttState("com.xiehou360.im.mei.mqtt.disconnect", throwable == null ? "" : throwable.getMessage());
    }

    @Override
    public void messageArrived(String topicLiteral, MqttMessage brokerMessage) {
        // Decodes the payload with the platform default charset, which is UTF-8 on Android.
        String messageContent = new String(brokerMessage.getPayload());

        MessageProcessorManager.getInstance()
                .dispatchMessage(topicLiteral, messageContent);

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken deliveryToken) {

        try {
            // Sends the delivered message's payload as the event text. If the token throws while
            // returning its message, no event is posted and the error is only logged.
            showMqttState("com.xiehou360.im.mei.mqtt.deliveryComplete", new String(deliveryToken.getMessage().getPayload()));
        } catch (MqttException e) {
            Log.e("InternalMqttCallbackImp", e.getMessage());
        }
    }




    public void showMqttState(String state, String msg) {
        MqttStateEntity entity = new MqttStateEntity();
        entity.setState(state);
        entity.setMsg(msg);
        EventBus.getDefault().post(entity);
    }

}
