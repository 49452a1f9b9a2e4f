/*
 * Handles "SIGNAL" payloads for video calls. The body is parsed into a CallSignalMessageInfo. For
 * types 20000 to 20008, some types add a parsed attachment to it or update stored state, and every
 * type except the two invitation types posts it on the default EventBus as CALL_SIGNAL.
 * Invitations instead start the call prompt through an explicit broadcast, and only when the app
 * is not in a room. Types outside the range are ignored.
 */
package com.live.android.erliaorio.mqtt.messages.processors.app;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.CallPageInfo;
import com.live.android.erliaorio.bean.CallSignalMessageInfo;
import com.live.android.erliaorio.bean.CallSuccessInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.broadcast.VideoAskBroadcast;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.messages.processors.AbstractMessageProcessor;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频通话信号处理器
 */
public class SignalMsgProcessor extends AbstractMessageProcessor {

    private static final String TAG = SignalMsgProcessor.class.getCanonicalName();

    @Override
    public String getMessageAction() {
        return "SIGNAL";
    }

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void process(String topic, JsonElement message) {
        // Every incoming signal is logged before any parsing, including ones that are later
        // dropped.
        Log.e(TAG, "topic: " + topic + "process: " + message.toString());
        JsonObject jsonObject;
        try {
            if (message.isJsonObject()) {
                jsonObject = message.getAsJsonObject();
                int type = jsonObject.get("type").getAsInt();
                // The whole body, not just the attachment, is parsed; a null result ends
                // processing with nothing posted.
                CallSignalMessageInfo c = GsonTools.fromJson(jsonObject.toString(), CallSignalMessageInfo.class);
                if (c == null) {
                    return;
                }
                // Only 20000 to 20008 are considered. Every signal but an invitation is then
                // posted for the open call screen.
                if (type >= 20000 && type <= 20008) {
                    switch (type) {
                        case 20000:
                        case 20001:
                            // When the app is already in a room, the invitation is dropped. No
                            // broadcast is sent, and because the type is 20000 or 20001, no event
                            // is posted either.
                            if (!ErliaoApplication.getInstance().isInRoom()) {
                                //不在房间里的时候才去启动广播
                                try {
                                    // attachment and callType are read only here. If either is
                                    // missing, the inner catch logs the stack and the invitation
                                    // is dropped.
                                    JsonElement attachmentJson = jsonObject.get("attachment").getAsJsonObject();
                                    int callType = jsonObject.get("callType").getAsInt();
                                    c.setCallPageInfo(GsonTools.fromJson(attachmentJson.toString(), CallPageInfo.class));
                                    Intent intent = new Intent("com.live.android.erliaorio.action.video_ask");
                                    intent.putExtra("callType", callType);
                                    intent.putExtra("callSignalMessageInfo", c);

                                    intent.setComponent(new ComponentName(ErliaoApplication.getInstance(), VideoAskBroadcast.class));
                                    ErliaoApplication.getInstance().sendBroadcast(intent);
                                } catch (Exception e) {
                                    LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
                                }
                            }
                            break;
                        case 20003:
                            // 20003 attaches the attachment as CallSuccessInfo before the event is
                            // posted.
                            c.setCallSuccessInfo(GsonTools.fromJson(jsonObject.get("attachment").getAsJsonObject()
                                    .toString(), CallSuccessInfo.class));
                            break;
                        case 20005: {
                            JsonElement attachmentJson = jsonObject.get("attachment").getAsJsonObject();
                            // attachment must be an object, or the outer catch ends processing.
                            // jewel is optional: with {"jewel":120}, the value 120 is saved under
                            // the "jewel" user key, and the event still posts without extra data.
                            if (attachmentJson.getAsJsonObject().get("jewel") != null) {
                                int jewel = attachmentJson.getAsJsonObject().get("jewel").getAsInt();
                                UserInfoSharedPreference.saveUserInfoInt(ErliaoApplication.getInstance(),
                                        "jewel", jewel);
                            }
                        }
                        break;
                        case 20006:
                            // 20006 attaches CallFinishInfo; 20002, 20004, 20007 and 20008 reach
                            // the event with only the fields parsed from the body.
                            c.setCallFinishInfo(GsonTools.fromJson(jsonObject.get("attachment").getAsJsonObject()
                                    .toString(), CallFinishInfo.class));
                            break;
                        default:
                            break;
                    }
                    if (type != 20000 && type != 20001) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(EventCodes.CALL_SIGNAL);
                        messageEvent.setMessageEventObject(c);
                        EventBus.getDefault().post(messageEvent);
                    }
                }
            } else {
                // Bodies that are not objects are only logged.
                LogDataUtils.printlnDataAll("Mqtt body is not a Json");
            }
        } catch (Exception e) {
            // A missing type, an attachment that is not an object, or any other failure outside
            // the invitation block is logged with its stack and ends processing.
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
    }
}
