/*
 * Per-message listener attached to the receive topic of PMChannelConnector's own client; it stores
 * the connector but does nothing with any message that arrives.
 */
package com.live.android.erliaorio.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;

/**
 * A callback invoked when a message arrived
 */
class TopicMessageListener implements IMqttMessageListener {

    final PMChannelConnector connector;

    TopicMessageListener(PMChannelConnector connector) {
        this.connector = connector;
    }

    @Override
    public void messageArrived(String s, MqttMessage message) throws Exception {

    }
}
