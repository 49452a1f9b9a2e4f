/*
 * Handles "MQTT" payloads of type 5001, which list the client ids to be kicked. When the id this
 * app stored under mqtt_clientid is in that list, it unsubscribes all topics for the stored user,
 * disconnects the shared MqttManager and sends an explicit logout broadcast. Other types and lists
 * without a match do nothing.
 */
package com.live.android.erliaorio.mqtt.messages.processors.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.broadcast.LogoutBroadcast;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttAppManager;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.erliaorio.mqtt.messages.processors.AbstractMessageProcessor;
import com.live.android.erliaorio.utils.LogDataUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 踢人处理器
 */
public class KickMsgProcessor extends AbstractMessageProcessor {

    private static final String TAG = KickMsgProcessor.class.getCanonicalName();

    @Override
    public String getMessageAction() {
        return "MQTT";
    }

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void process(String topic, JsonElement message) {
        JsonObject jsonObject;
        try {
            if (message.isJsonObject()) {
                jsonObject = message.getAsJsonObject();
                int type = jsonObject.get("type").getAsInt();
                if (type == 5001) {
                    // attachment must be a JSON array; a missing field or any other shape throws,
                    // and the catch below ends processing.
                    JsonElement ids = jsonObject.get("attachment").getAsJsonArray();
                    SharedPreferences sp = ErliaoApplication.getInstance().getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
                    String mqttId = sp.getString("mqtt_clientid", "");
                    // Each array element is compared to the stored id exactly. An empty stored id
                    // never matches.
                    boolean matched = false;
                    if (ids != null && !mqttId.isEmpty()) {
                        for (JsonElement id : ids.getAsJsonArray()) {
                            // Non-primitive entries, such as nested objects, are skipped. Example:
                            // attachment ["a1","b2"] with a stored id of "b2" matches on the
                            // second element.
                            if (id.isJsonPrimitive() && mqttId.equals(id.getAsString())) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    // Unsubscribing runs before disconnect, while the client is still connected,
                    // and the logout broadcast comes last.
                    if (matched) {
                        //将匹配到我当前的clientid,说明需要踢我
                        MqttAppManager.manager().unsubscribeAll(UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid",
                                0L));
                        MqttManager.getInstance().disconnect();
                        Intent intent = new Intent("com.live.android.erliaorio.action.logout");
                        intent.putExtra("type", type);

                        // Setting the component makes the intent explicit, so it is delivered only
                        // to LogoutBroadcast; the type extra carries 5001.
                        intent.setComponent(new ComponentName(ErliaoApplication.getInstance(), LogoutBroadcast.class));
                        ErliaoApplication.getInstance().sendBroadcast(intent);
                    }
                }
            } else {
                LogDataUtils.printlnData("Mqtt body is not a Json");
            }
        } catch (Exception e) {

        }
    }
}
