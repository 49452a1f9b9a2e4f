/*
 * Turns a room broadcast MQTT payload into a ChannelMqttMsgEntity and posts it on the default
 * EventBus, so subscribers get room chat, gift, income, duration and blur events without parsing
 * JSON themselves. The type field decides how the rest of the payload is read. Some types map the
 * whole payload, others only its attachment object or its content string. The only state kept
 * between messages is a reusable Gson instance.
 */
package com.live.android.erliaorio.mqtt.messages.processors.channel;

import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.ChannelMqttMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgBlur;
import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgIncome;
import com.live.android.erliaorio.bean.RoomMessageType;
import com.live.android.erliaorio.mqtt.messages.processors.AbstractChannelMessageProcessor;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.tencent.mm.opensdk.utils.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;

/**
 * mqtt 频道消息处理器
 */
public class RoomBroadcastMsgProcessor extends AbstractChannelMessageProcessor {


    /**
     * Shared Gson instance, reused for every message that maps the full payload onto a bean.
     */
    protected Gson gson = new Gson();

    /**
     * Drops non-JSON payloads. Otherwise it reads type, subType and callId, attaches a body chosen
     * by type, and posts the entity on the default EventBus. Any exception is caught and logged, so a
     * malformed message is dropped and nothing is posted.
     */
    @Override
    public void process(String messageTopic, JsonElement payload) {


        try {
            if (!payload.isJsonObject()) {
                LogDataUtils.printlnDataAll("Mqtt body is not a Json");
                return;
            }

            JsonObject body = payload.getAsJsonObject();

            Log.d("RoomBroadcastMsgProcessor:", messageTopic);
            Log.d("RoomBroadcastMsgProcessor:", payload.toString());
            // If the type, subType or callId key is missing, get returns null and the
            // NullPointerException lands in the catch block, so the message is not posted.
            int type = body.get("type").getAsInt();

            int subType = body.get("subType").getAsInt();

            long callId = body.get("callId").getAsLong();


            ChannelMqttMsgEntity msgEntity = new ChannelMqttMsgEntity();
            msgEntity.setType(type);
            msgEntity.setCallId(callId);
            msgEntity.setSubType(subType);
            // A type that matches no branch is still posted, with no body set on the entity.
            if (type == RoomMessageType.ROOM_IM_TEXT || type == RoomMessageType.ROOM_IM_SYSTEM_SCREEN) {
                // 聊天消息
                ChannelMsgEntity entity = gson.fromJson(payload, ChannelMsgEntity.class);
                msgEntity.setBody(entity);
            } else if (type == RoomMessageType.ROOM_IM_GIFT || type == RoomMessageType.ROOM_IM_GIFT_E) {
                // 礼物消息
                ChannelGiftEntity entity = gson.fromJson(payload, ChannelGiftEntity.class);
                msgEntity.setBody(entity);
            } else if (type == RoomMessageType.ROOM_ANCHOR_INCOME) {
                // 主播收入消息
                ChannelMsgIncome entity = GsonTools.fromJson(body.get("attachment").getAsJsonObject().toString(), ChannelMsgIncome.class);
                msgEntity.setBody(entity);
            } else if (type == RoomMessageType.ROOM_DURATION_NOTENOUGH) {
                // 时长不足消息
                String entity = body.get("content").getAsString();
                msgEntity.setBody(entity);
            } else if (type == RoomMessageType.ROOM_BLUR_OPERATION) {
                // 高斯操作消息
                ChannelMsgBlur blur = GsonTools.fromJson(body.get("attachment").getAsJsonObject().toString(), ChannelMsgBlur.class);
                msgEntity.setBody(blur);
            }


            EventBus.getDefault().post(msgEntity);

        } catch (Exception e) {
            LogDataUtils.printlnDataAll("Mqtt room message dropped on " + messageTopic + ": " + e);
        }
    }

    @Override
    public String getMessageAction() {
        return "ROOM";
    }

    @Override
    public int getProcessType() {
        return 0;
    }
}
