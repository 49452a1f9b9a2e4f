/*
 * Action listener passed to the shared client's subscribe call in PMChannelConnector; it keeps the
 * connector reference, and both its success and failure callbacks do nothing.
 */
package com.live.android.erliaorio.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectActionListener implements org.eclipse.paho.client.mqttv3.IMqttActionListener {

    final PMChannelConnector connector;

    ConnectActionListener(PMChannelConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onSuccess(IMqttToken token) {

    }

    @Override
    public void onFailure(IMqttToken token, Throwable throwable) {

    }
}
