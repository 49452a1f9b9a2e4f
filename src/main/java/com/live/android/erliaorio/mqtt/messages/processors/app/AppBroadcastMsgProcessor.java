/*
 * Handles every payload whose action is "SYS". Each JSON-object body is first acknowledged by
 * publishing a status message with the stored user id and the body's msgId. Its numeric type then
 * selects what happens. Notification types become a local notification or an event, and other
 * known types are turned into objects and posted on the default EventBus under distinct event
 * codes. Unknown types get only the acknowledgement. Any missing or mistyped field throws, is
 * caught, and ends processing silently.
 */
package com.live.android.erliaorio.mqtt.messages.processors.app;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.FloatMessageInfo;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.mqtt.managers.MqttChatManager;
import com.live.android.erliaorio.mqtt.messages.processors.AbstractMessageProcessor;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.MessageUtil;
import com.live.android.erliaorio.utils.NotifierLocal;
import com.live.android.erliaorio.utils.StringUtils;
import com.tencent.mm.opensdk.utils.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局广播消息处理器
 * 主要处理系统类型的消息，比如赠送礼物
 */
public class AppBroadcastMsgProcessor extends AbstractMessageProcessor {

    private static final String TAG = AppBroadcastMsgProcessor.class.getCanonicalName();

    @Override
    public String getMessageAction() {
        // MessageProcessorManager matches this against the payload action; getProcessType returns
        // 0, like the other processors shown.
        return "SYS";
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
                Log.d("AppBroadcastMsgProcessor:", topic);
                Log.d("AppBroadcastMsgProcessor:", message.toString());
                // type and msgId are both required: a body lacking either one throws here, so it
                // is neither acknowledged nor handled.
                int type = jsonObject.get("type").getAsInt();

                String msgId = jsonObject.get("msgId").getAsString();
                // The uid falls back to 0 when none is stored. A blank msgId skips the
                // acknowledgement, but the message is still handled.
                if (!StringUtils.isBlank(msgId)) {
                    //消息确认
                    MqttChatManager.manager().publishChatStatusMsg(UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid",
                            0L), msgId, null);
                }

                // 消息提醒
                if (type == 3002 || type == 3005 || type == 3012
                        || type == 3003 || type == 3001 || type == 3011) {
                    // For these six types, the content string decides the path. Content that
                    // isTurnbackMessage accepts is posted as raw event data; anything else is
                    // parsed into a MessageInfo and shown as a local notification.
                    if (MessageUtil.isTurnbackMessage(jsonObject.get("content").getAsString())) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.classKeyword);
                        messageEvent.setMessageEventData(jsonObject.get("content").getAsString());
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.parseInfo(jsonObject.toString(), type);
                        NotifierLocal previewMessageNotificationManager
                                = new NotifierLocal(ErliaoApplication.getInstance());
                        previewMessageNotificationManager.notify(messageInfo);
                    }
                } else if (type == 3014 || type == 3013) {
                    new MessageInfo().parseInfo(jsonObject.toString(), type);
                    MessageEvent messageEvent = new MessageEvent();
                    // The event code depends on whether the name returned by CommTool.className
                    // contains "WorkStation". The type itself goes into the event index, so
                    // receivers can tell 3013 from 3014.
                    if (CommTool.className(ErliaoApplication.getInstance()).contains("WorkStation")) {
                        messageEvent.setMessageEventCode(KeywordTokens.voidKeyword);
                    } else {
                        messageEvent.setMessageEventCode(KeywordTokens.breakKeyword);
                    }
                    messageEvent.setIndex(type);
                    messageEvent.setMessageEventObject(MessageUtil.getMessageByString(
                            jsonObject.get("content").getAsString()));
                    // Both of these types post exactly one event, and nothing is shown as a
                    // notification.
                    EventBus.getDefault().post(messageEvent);
                }
                else if (type == 4002) {
                    // attachment must be a JSON object; its text is deserialized into
                    // FloatMessageInfo.
                    FloatMessageInfo floatMessageInfo = GsonTools.fromJson(
                            jsonObject.get("attachment").getAsJsonObject().toString(),
                            FloatMessageInfo.class);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(KeywordTokens.catchKeyword);
                    messageEvent.setMessageEventObject(floatMessageInfo);
                    EventBus.getDefault().post(messageEvent);
                } else if (type == 4001) {
                    // Here the attachment's html field is a string that itself holds JSON, which
                    // is parsed into GiftMessageInfo.
                    GiftMessageInfo gmi = GsonTools.fromJson(
                            jsonObject.get("attachment").getAsJsonObject().get("html").getAsString(),
                            GiftMessageInfo.class);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(KeywordTokens.floatKeyword);
                    messageEvent.setMessageEventObject(gmi);
                    EventBus.getDefault().post(messageEvent);
                } else if (type == 3018) {
                    JsonObject attachmentData = jsonObject.get("attachment").getAsJsonObject();
                    // A loginType of 0 posts the attachment text under finalKeyword; any other
                    // value, such as 1, posts it under constKeyword.
                    if (attachmentData.get("loginType").getAsInt() == 0) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.finalKeyword);
                        messageEvent.setMessageEventData(attachmentData.toString());
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.constKeyword);
                        messageEvent.setMessageEventData(attachmentData.toString());
                        EventBus.getDefault().post(messageEvent);
                    }

                }
            } else {
                // Bodies that are not objects, such as a bare string or array, are only logged.
                LogDataUtils.printlnDataAll("Mqtt body is not a Json");
            }
        } catch (Exception e) {
        }
    }
}
