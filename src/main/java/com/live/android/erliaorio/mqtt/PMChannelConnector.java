package com.live.android.erliaorio.mqtt;

import android.content.Context;

import case_.if_.do_.do_.do_.break_;
import case_.if_.do_.do_.do_.goto_;
import case_.if_.do_.do_.do_.this_;

import com.live.android.erliaorio.bean.ImConnectInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttManager;

import java.util.Locale;

/**
 * One instance for the whole process, created on the first get(). get() takes no lock.
 */
public class PMChannelConnector {
    
    private String sendTopic;
    private String receiveTopic;
    private static PMChannelConnector sInstance;
    public static PMChannelConnector get() {
        if (sInstance == null) {
            sInstance = new PMChannelConnector();
        }
        return sInstance;
    }
    private boolean isConnecting = false;
    /**
     * Both topics are built from accountId, so connect must run again after the account changes.
     */
    public void connect(Context context, String accountId) throws break_ {
        this.sendTopic = String.format(Locale.getDefault(), "hualove/client/unicast/%s/msg/send", accountId);
        this.receiveTopic = String.format(Locale.getDefault(), "hualove/client/unicast/%s/msg/send", accountId);
        if(MqttManager.getInstance().getMqttClient() == null && !MqttManager.getInstance().isConnected()){
            return;
        }
        try {
            // Subscribes at QoS 2 on the shared MqttManager client. A break_ thrown here is only
            // logged, and the rest of connect still runs.
            MqttManager.getInstance().getMqttClient().subscribe(receiveTopic, 2, null, new ConnectActionListener(this));
        } catch (break_ e) {
            e.printStackTrace();
        }
        // Builds a second client from the stored connect info, separate from the MqttManager
        // client.
        ImConnectInfo info = UserInfoSharedPreference.getImConnectInfo(context);
        goto_ client = new goto_(info.getUrl(), info.getClientId());

        this_ options = new this_();
        options.do__6(info.getUserName());
        options.do__5(info.getPwd().toCharArray());
        client.do__10(3000L);
        client.do__5(options).for__4();
        client.do__6(sendTopic);
        client.do__8(receiveTopic, new TopicMessageListener(this));
    }

}
