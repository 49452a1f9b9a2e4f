/*
 * Owns the single MqttAndroidClient used by the MQTT layer. connect builds an ssl or tcp URI from
 * MqttConfigInfo and creates the client once. It sets a clean session, no automatic reconnect,
 * credentials and a retained last-will message, adds a CA-based socket factory for SSL, and starts
 * an asynchronous connect whose result reaches MqttConnectListenerAdapter. The module managers
 * call the package-private subscribe and unsubscribe, which turn Subscription arrays into topic
 * and QoS arrays. Failures are posted as MqttStateEntity events on the default EventBus, and the
 * no-argument disconnect clears the client so the next connect creates a new one.
 */
package com.live.android.erliaorio.mqtt.managers;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import com.live.android.erliaorio.mqtt.MqttUnsupportedOperationException;
import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.Subscription;
import com.live.android.erliaorio.mqtt.bean.MqttConfigInfo;
import com.live.android.erliaorio.mqtt.constants.MqttStateEntity;
import com.live.android.erliaorio.mqtt.security.SocketFactory;
import com.live.android.erliaorio.mqtt.topics.testament.LastWillTopic;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.greenrobot.eventbus.EventBus;

public class MqttManager {
    static final String TAG = MqttManager.class.getName();
    private static final String SSL_SCHEMA = "ssl://";
    private static final String TCP_SCHEMA = "tcp://";

    private static final MqttManager MANAGER = new MqttManager();

    /**
     * Null until the first connect with a context and config, and null again after the no-argument
     * disconnect. Other classes read it through getMqttClient and can replace it through
     * setmMqttClient.
     */
    private MqttAndroidClient mMqttClient;

    private MqttManager() {
    }

    public static MqttManager getInstance() {
        return MANAGER;
    }


    /**
     * Connects over SSL with no listener.
     */
    public void connect(Context context, MqttConfigInfo configInfo) {
        connect(context, configInfo, true, null);
    }

    /**
     * Disconnects, releases the client's Android resources and closes it. The field is nulled even
     * if any step throws, so a later connect builds a fresh client.
     */
    public void disconnect() {
        if (mMqttClient != null) {
            try {
                mMqttClient.disconnect();
                mMqttClient.unregisterResources();
                mMqttClient.close();
            } catch (Exception e) {
                Log.w(TAG, "MQTT raises error while disconnecting from broker:" + e.toString());
            }
            mMqttClient = null;
        } else {
            Log.w(TAG, "MQTT client is null");
        }
    }

    public MqttAndroidClient getMqttClient() {
        return mMqttClient;
    }

    /**
     * Any exception from the client's own check counts as not connected, so callers get false
     * instead of an error.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        if (mMqttClient != null) {
            try {
                isConnected = mMqttClient.isConnected();
            } catch (Exception e) {
                isConnected = false;
            }
        }
        return isConnected;
    }

    public void postMqttState(String state, String msg) {
        MqttStateEntity entity = new MqttStateEntity();
        entity.setState(state);
        entity.setMsg(msg);
        EventBus.getDefault().post(entity);

    }

    public void setmMqttClient(MqttAndroidClient mMqttClient) {
        this.mMqttClient = mMqttClient;
    }

    public void connect(Context context, MqttConfigInfo configInfo, boolean isSslProtocol,
            final ConnectListener listener) {
        String serverUrl;
        // A null context or config makes connect return silently, without calling the listener.
        if (context == null) {
            return;
        }
        if (configInfo == null) {
            return;
        }
        if (isSslProtocol) {
            serverUrl = SSL_SCHEMA + configInfo.host + ":" + configInfo.port;
        } else {
            serverUrl = TCP_SCHEMA + configInfo.host + ":" + configInfo.port;
        }

        // An existing client keeps the URI and client id it was created with. If it is already
        // connected, the listener gets success and no new connect starts.
        if (mMqttClient == null) {
            mMqttClient = new MqttAndroidClient(context, serverUrl, configInfo.clientId);
        } else {
            if (mMqttClient.isConnected()) {
                if (listener != null) {
                    listener.onConnectSuccess();
                }
                return;
            }
        }

        MqttConnectOptions options = new MqttConnectOptions();
        // 清除缓存
        options.setCleanSession(true);
        // With automatic reconnect off, the client does not retry on its own after connectionLost.
        options.setAutomaticReconnect(false);

        options.setUserName(configInfo.username);
        options.setPassword(configInfo.pwd.toCharArray());

        // 配置遗嘱信息
        LastWillTopic lastWillTopic = new LastWillTopic(configInfo.uid);
        // If the client drops without a clean disconnect, the broker publishes this will, retained
        // and at EXACTLY_ONCE, on the LastWillTopic literal for the user's uid.
        MqttMessage will = lastWillTopic.getLastWillMessage();
        options.setWill(lastWillTopic.getLiteral(), will.getPayload(), Qos.EXACTLY_ONCE.value,
                true);


        SocketFactory.SocketFactoryOptions socketFactoryOptions;
        if (isSslProtocol) {
            socketFactoryOptions = new SocketFactory.SocketFactoryOptions();
            InputStream caInputStream = null;
            try {
                // The CA certificate is read from the app asset ca.crt. Any I/O or key-store error
                // posts a connectFail state and returns without connecting or calling the
                // listener.
                caInputStream = context.getAssets().open("ca.crt");
                socketFactoryOptions.withCaInputStream(caInputStream);

                options.setSocketFactory(new SocketFactory(socketFactoryOptions));
            } catch (IOException | CertificateException|NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | KeyManagementException exception) {
                postMqttState("com.xiehou360.im.mei.mqtt.connectFail", exception.getMessage());
                return;
            }
        }

        // Each connect attempt installs a fresh callback bound to the given context, replacing the
        // previous one.
        mMqttClient.setCallback(new MqttConnectionCallback(context));
        try {
            // Returns at once, and the result arrives later through MqttConnectListenerAdapter. A
            // MqttException thrown by the call itself posts connectFail and calls onConnectFail.
            mMqttClient.connect(options, null, new MqttConnectListenerAdapter(this, listener));
        } catch (MqttException e) {
            postMqttState("com.xiehou360.im.mei.mqtt.connectFail", e.getMessage());
            if (listener != null) {
                listener.onConnectFail();
            }
        }

    }


    /**
     * Asynchronous disconnect that keeps the client object, with the result going to the listener.
     * If the call throws, the field is cleared and onFailure gets a null token; with no client,
     * onSuccess runs with a null token.
     */
    public void disconnect(final org.eclipse.paho.client.mqttv3.IMqttActionListener listener) {
        if (mMqttClient != null) {
            try {
                mMqttClient.disconnect(null, listener);
            } catch (Exception e) {
                Log.w(TAG, "MQTT raises error while disconnecting from broker");
                mMqttClient = null;
                if (listener != null) {
                    listener.onFailure(null, e);
                }
            }
        } else {
            listener.onSuccess(null);
            Log.w(TAG, "MQTT client is null");
        }
    }

    /**
     * Turns the subscriptions into parallel arrays; three subscriptions, for example, fill
     * topics[0..2] and qoss[0..2] at matching indices. A missing client or a null array fails the
     * callback with MqttUnsupportedOperationException. A client that exists but is not connected
     * sends no request and calls no callback.
     */
    synchronized void subscribe(Subscription[] subscriptions, final ModuleManager.ActionCallback callback) {
        if (mMqttClient == null) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.SUBSCRIBE,
                        new MqttUnsupportedOperationException("client not initialized"));
            }
            return;
        }
        if (subscriptions == null) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.SUBSCRIBE,
                        new MqttUnsupportedOperationException("empty subscription"));
            }
            return;
        }
        String[] topics = new String[subscriptions.length];
        int[] qoss = new int[subscriptions.length];
        for (int i = 0; i < subscriptions.length; i++) {
            Subscription s = subscriptions[i];
            topics[i] = s.getTopic().getLiteral();
            qoss[i] = s.getQos().value;
            Log.i(TAG, "subscribe: topics = " + topics[i]);
        }
        try {
            // The result arrives later through SubscribeCallbackAdapter; an exception from the
            // call itself goes to onFail with SUBSCRIBE.
            if (isConnected()) {
                mMqttClient
                        .subscribe(topics, qoss, null, new SubscribeCallbackAdapter(this, callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.SUBSCRIBE, e);
            }
        }
    }

    /**
     * Works like subscribe but collects only topic literals, because unsubscribing takes no QoS,
     * and reports failures with UNSUBSCRIBE.
     */
    synchronized void unsubscribe(Subscription[] subscriptions, final ModuleManager.ActionCallback callback) {
        if (mMqttClient == null) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.UNSUBSCRIBE,
                        new MqttUnsupportedOperationException("client not initialized"));
            }
            return;
        }
        if (subscriptions == null) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.UNSUBSCRIBE,
                        new MqttUnsupportedOperationException("empty un-subscription"));
            }
            return;
        }
        String[] topics = new String[subscriptions.length];
        for (int i = 0; i < subscriptions.length; i++) {
            Subscription s = subscriptions[i];
            topics[i] = s.getTopic().getLiteral();
        }
        try {
            if (isConnected()) {
                mMqttClient
                        .unsubscribe(topics, null, new UnsubscribeCallbackAdapter(this, callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFail(ModuleManager.Action.UNSUBSCRIBE, e);
            }
        }
    }
}
