/*
 * Sets up per-account unicast messaging. connect builds two topic names from the account id and
 * subscribes the receive topic at QoS 2 on the MqttManager client. It then opens a second,
 * blocking MqttClient from the IM connection info stored in shared preferences and subscribes both
 * topics on it. One lazily created instance is shared, and each connect call closes the client
 * left by an earlier call before making a new one. If the blocking connect or either subscribe
 * throws, the new client is closed and the exception reaches the caller.
 */
package com.live.android.erliaorio.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import com.live.android.erliaorio.bean.ImConnectInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttManager;

import java.util.Locale;

public class PMChannelConnector {
    
    private String sendTopic;
    private String receiveTopic;
    private static PMChannelConnector sInstance;
    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static PMChannelConnector get() {
        if (sInstance == null) {
            sInstance = new PMChannelConnector();
        }
        return sInstance;
    }
    private boolean isConnecting = false;
    private MqttClient client;
    public void connect(Context context, String accountId) throws MqttException {
        this.sendTopic = String.format(Locale.getDefault(), "hualove/client/unicast/%s/msg/send", accountId);
        this.receiveTopic = String.format(Locale.getDefault(), "hualove/client/unicast/%s/msg/send", accountId);
        // Returns before any client work exactly when MqttManager has no client yet, since a null
        // client also reads as not connected; so call this after MqttManager.connect has created
        // that client.
        if(MqttManager.getInstance().getMqttClient() == null && !MqttManager.getInstance().isConnected()){
            return;
        }
        try {
            // Subscribes at QoS 2 on the shared MqttManager client. A MqttException thrown here is only
            // logged, and the rest of connect still runs.
            MqttManager.getInstance().getMqttClient().subscribe(receiveTopic, 2, null, new ConnectActionListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
        ImConnectInfo info = UserInfoSharedPreference.getImConnectInfo(context);
        // Drops the client from any earlier call before replacing it, so each instance holds at
        // most one blocking client.
        closeClient();
        client = new MqttClient(info.getUrl(), info.getClientId());

        boolean ok = false;
        try {
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(info.getUserName());
            options.setPassword(info.getPwd().toCharArray());
            // Each blocking client action waits at most 3000 ms, and waitForCompletion blocks the
            // calling thread until the broker answers or that limit is hit.
            client.setTimeToWait(3000L);
            client.connectWithResult(options).waitForCompletion();
            client.subscribe(sendTopic);
            client.subscribe(receiveTopic, new TopicMessageListener(this));
            ok = true;
        } finally {
            // ok turns true only after connect and both subscribes succeed; otherwise the finally
            // block closes the half-built client while the exception still propagates.
            if (!ok) {
                closeClient();
            }
        }
    }

    /**
     * Disconnects only if connected, then closes and nulls the client. Each step's MqttException
     * is only printed, so close and the reset to null still happen.
     */
    private void closeClient() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        try {
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        client = null;
    }

}
