/*
 * Routes each incoming IM message for MainActivity by its object name. Gift and room text messages
 * become ChannelMqttMsgEntity or MessageEvent posts on the default EventBus, and plain text can
 * raise a MessageEvent. Command messages are dispatched on their name string. Command handling
 * updates unread counters in SharedPreferences, sends a banned user to LoginGuideActivity,
 * broadcasts incoming call requests to VideoAskBroadcast, and turns call and channel JSON payloads
 * into bus events. Most paths return false. True is returned only for a command with null content
 * or an empty name, and for the ban command.
 */
package com.live.android.erliaorio.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.CallPageInfo;
import com.live.android.erliaorio.bean.CallSignalMessageInfo;
import com.live.android.erliaorio.bean.CallSuccessInfo;
import com.live.android.erliaorio.bean.ChannelGiftEntity;
import com.live.android.erliaorio.bean.ChannelMqttMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgBlur;
import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.bean.ChannelMsgIncome;
import com.live.android.erliaorio.bean.ChannelUserEntity;
import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.RoomMessageType;
import com.live.android.erliaorio.bean.ToUserEntity;
import com.live.android.erliaorio.broadcast.VideoAskBroadcast;
import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.im.custom.GifCustomMessage;
import com.live.android.erliaorio.im.custom.RoomTextCustomMessage;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;

import common.toast.util.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class MessageReceiveListener extends RongIMClient.OnReceiveMessageWrapperListener {
    /**
     * Used as the Context for preferences and intents, and called for refreshUi and finish.
     */
    final MainActivity activity;

    MessageReceiveListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        // A null object name skips all handling and reaches the final return false.
        if (message.getObjectName() != null) {
            //礼物消息
            if (message.getObjectName().equals("APP:GifMsg") ) {
                // The content is cast to GifCustomMessage, and null content ends handling with
                // false.
                GifCustomMessage gifCustomMessage = (GifCustomMessage)message.getContent();
                if(gifCustomMessage == null) {
                    return false;
                }

                GiftInfo giftInfo=new GiftInfo();
                // Because && stops early, the sender id string is parsed as a long only when
                // getFromRoom is 0. For example, fromRoom 0, sender 1024 and lastActiveTime 1024
                // post just url and time in a GiftInfo under event code 44. Any other combination
                // takes the room gift path below.
                if (gifCustomMessage.getFromRoom()==0
                        && ErliaoApplication.getInstance().lastActiveTime == Long.valueOf(message.getSenderUserId()).longValue()){

                    giftInfo.setGifUrl(gifCustomMessage.getUrl());
                    giftInfo.setGifTime(gifCustomMessage.getTime());

                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(44);
                    messageEvent.setMessageEventData(giftInfo);

                    EventBus.getDefault().post(messageEvent);
                    return false;
                }
                // Room gifts are rebuilt as a ChannelGiftEntity. It holds the sender head and
                // name, the gift icon, name, url and time, and the session user's name as
                // receiver. It is posted under subtype ROOM_IM_GIFT with the message's callId.
                ChannelGiftEntity gifEntity=new ChannelGiftEntity();
                ChannelUserEntity userEntity=new ChannelUserEntity();
                userEntity.setHead(gifCustomMessage.getFromUserHead());
                userEntity.setName(gifCustomMessage.getFromUserName());
                gifEntity.setUser(userEntity);

                GiftEntity giftEntity=new GiftEntity();
                giftEntity.setGiftIcon(gifCustomMessage.getIcon());
                giftEntity.setGiftName(gifCustomMessage.getName());
                giftEntity.setGifUrl(gifCustomMessage.getUrl());
                giftEntity.setGifTime(gifCustomMessage.getTime());

                ToUserEntity toUserEntity=new ToUserEntity();
                toUserEntity.setName(UserSessionState.getInstance().getName());
                gifEntity.setToUser(toUserEntity);
                gifEntity.setGift(giftEntity);

                ChannelMqttMsgEntity channelMqttMsgEntity=new ChannelMqttMsgEntity();
                channelMqttMsgEntity.setCallId(gifCustomMessage.getCallId());
                channelMqttMsgEntity.setSubType(RoomMessageType.ROOM_IM_GIFT);
                channelMqttMsgEntity.setBody(gifEntity);

                EventBus.getDefault().post(channelMqttMsgEntity);
                return false;
            }

            //公聊消息　　房间内消息
            if (message.getObjectName().equals("APP:RoomTextMsg") ) {
                RoomTextCustomMessage roomTextCustomMessage = (RoomTextCustomMessage) message.getContent();
                if(roomTextCustomMessage == null) {
                    return false;
                }

                ChannelMsgEntity channelMsgEntity = new ChannelMsgEntity();
                // Sender name and text are joined with a colon, so name A and text hi give A:hi.
                // Every room text is posted as type 1 under subtype ROOM_IM_TEXT with its callId.
                channelMsgEntity.setContent(roomTextCustomMessage.getName()+":"+roomTextCustomMessage.getContent());
                channelMsgEntity.setType(1);

                ChannelMqttMsgEntity channelMqttMsgEntity=new ChannelMqttMsgEntity();
                channelMqttMsgEntity.setCallId(roomTextCustomMessage.getCallId());
                channelMqttMsgEntity.setSubType(RoomMessageType.ROOM_IM_TEXT);
                channelMqttMsgEntity.setBody(channelMsgEntity);

                EventBus.getDefault().post(channelMqttMsgEntity);
                return false;
            }

            //普通文本消息
            if (message.getObjectName().equals("RC:TxtMsg")) {
                TextMessage textMessage = (TextMessage)message.getContent();
                if(textMessage == null) {
                    return false;
                }
                // Event code 4 is posted with no data when the content contains the fixed
                // substring. Text messages return false either way.
                String content = textMessage.getContent();
                if (content.contains("好友")){
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(4);
                    EventBus.getDefault().post(messageEvent);
                }
                return false;
            }
            //命令消息
            if (message.getObjectName().equals("RC:CmdMsg")) {
                // Both counters are read for every command message, before the content check, so
                // the 5001 and 5002 branches can store an incremented value. 0 is passed as the
                // default.
                int addFriendUnread = (int)SharedPreferencesUtil.getData(activity, "addFriendUnread", 0);
                int visitUnread = (int)SharedPreferencesUtil.getData(activity, "visitUnread", 0);
                CommandMessage commandMessage = (CommandMessage)message.getContent();
                if(commandMessage == null) {
                    return true;
                }
                String type = commandMessage.getName();
                if (TextUtils.isEmpty(type)) {
                    return true;
                }
                if (type.equals("5001")) {
                    // The pre-increment stores the old count plus one, so 2 becomes 3. This
                    // happens before refreshUi is called and event code 49 is posted.
                    SharedPreferencesUtil.saveData(activity, "addFriendUnread", ++addFriendUnread);
                    activity.refreshUi();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(49);
                    EventBus.getDefault().post(messageEvent);
                    return false;
                } else if (type.equals("5002")) {
                    // Same sequence as 5001, applied to the visitUnread counter.
                    SharedPreferencesUtil.saveData(activity, "visitUnread", ++visitUnread);
                    activity.refreshUi();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessageEventCode(49);
                    EventBus.getDefault().post(messageEvent);
                    return false;
                } else if (type.equals("9001")) {
                    // The ban command shows a toast and logs out of IM. It then opens
                    // LoginGuideActivity with a ForbidInfo parsed from the command data under the
                    // extra forbidInfo, and finishes MainActivity.
                    ToastUtil.showToast("您的账号已被封禁");
                    IMUtil.imLogout();
                    Intent intent = new Intent(activity, LoginGuideActivity.class);
                    ForbidInfo forbidInfo = new ForbidInfo();
                    forbidInfo.parseInfo(commandMessage.getData());
                    intent.putExtra("forbidInfo", forbidInfo);
                    activity.startActivity(intent);
                    activity.finish();
                    return true;
                } else if (type.equals("20000") || type.equals("20001")) {
                    // Call requests are dropped while the application reports isInRoom. Otherwise
                    // the data must hold an attachment string and an int callType.
                    if (ErliaoApplication.getInstance().isInRoom()) {
                        return false;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(commandMessage.getData());
                        String attachment = jsonObject.getString("attachment");
                        int callType = jsonObject.getInt("callType");
                        // The full JSON text fills CallSignalMessageInfo from its top-level
                        // fields. The attachment string is parsed separately into the CallPageInfo
                        // set on it.
                        CallSignalMessageInfo callSignalMessageInfo = GsonTools.fromJson(jsonObject.toString(), CallSignalMessageInfo.class);
                        CallPageInfo info = GsonTools.fromJson(attachment.toString(), CallPageInfo.class);
                        callSignalMessageInfo.setCallPageInfo(info);
                        Intent ask = new Intent("com.live.android.erliaorio.action.video_ask");
                        ask.putExtra("callType", callType);
                        ask.putExtra("callSignalMessageInfo", callSignalMessageInfo);
                        // Naming VideoAskBroadcast as the component delivers the broadcast
                        // explicitly to that receiver, with the call type and signal info as
                        // extras.
                        ask.setComponent(new ComponentName(ErliaoApplication.getInstance(), VideoAskBroadcast.class));
                        ErliaoApplication.getInstance().sendBroadcast(ask);
                    } catch (Exception e) {
                        // Any failure, such as a missing key, is passed to LogDataUtils via
                        // CommTool.getErrorStack, and no broadcast is sent. The branch still
                        // returns false.
                        LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
                    }
                    return false;
                } else if (type.equals("20002") || type.equals("20007") || type.equals("20008")) {
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        CallSignalMessageInfo callSignalMessageInfo =GsonTools.fromJson(jsonObject.toString(),CallSignalMessageInfo.class);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.thisKeyword);
                        messageEvent.setMessageEventObject(callSignalMessageInfo);
                        EventBus.getDefault().post(messageEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return false;
                } else if (type.equals("20003")) {
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        CallSignalMessageInfo callSignalMessageInfo =GsonTools.fromJson(jsonObject.toString(),CallSignalMessageInfo.class);
                        String attachment=jsonObject.getString("attachment");

                        CallSuccessInfo callSuccessInfo=GsonTools.fromJson(attachment.toString(),CallSuccessInfo.class);
                        callSignalMessageInfo.setCallSuccessInfo(callSuccessInfo);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.thisKeyword);
                        messageEvent.setMessageEventObject(callSignalMessageInfo);
                        EventBus.getDefault().post(messageEvent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                } else if (type.equals("20005")){
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        CallSignalMessageInfo callSignalMessageInfo =GsonTools.fromJson(jsonObject.toString(),CallSignalMessageInfo.class);
                        String attachment = jsonObject.getString("attachment");
                        JSONObject attachJson = new JSONObject(attachment);
                        // 20005 saves jewel to user preferences only when it is non-zero, so 0
                        // leaves the stored value unchanged. A missing jewel key throws before the
                        // post, so nothing is sent. The posted info carries no attachment object.
                        int jewel = attachJson.getInt("jewel");
                        if (jewel != 0) {
                            UserInfoSharedPreference.saveUserInfoInt(ErliaoApplication.getInstance(), "jewel", jewel);
                        }
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.thisKeyword);
                        messageEvent.setMessageEventObject(callSignalMessageInfo);
                        EventBus.getDefault().post(messageEvent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                } else if (type.equals("20006")){
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        CallSignalMessageInfo callSignalMessageInfo =GsonTools.fromJson(jsonObject.toString(),CallSignalMessageInfo.class);
                        String attachment=jsonObject.getString("attachment");

                        CallFinishInfo callFinishInfo=GsonTools.fromJson(attachment.toString(),CallFinishInfo.class);
                        callSignalMessageInfo.setCallFinishInfo(callFinishInfo);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessageEventCode(KeywordTokens.thisKeyword);
                        messageEvent.setMessageEventObject(callSignalMessageInfo);
                        EventBus.getDefault().post(messageEvent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                } else if (type.equals("2202")) {
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        int subType=jsonObject.getInt("subType");
                        long callId=jsonObject.getLong("callId");
                        ChannelMqttMsgEntity mqttMsgEntity=new ChannelMqttMsgEntity();
                        mqttMsgEntity.setCallId(callId);
                        mqttMsgEntity.setSubType(subType);
                        String content=jsonObject.getString("content");
                        mqttMsgEntity.setBody(content);
                        mqttMsgEntity.setBody(content);
                        EventBus.getDefault().post(mqttMsgEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("2203")) {
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        int subType=jsonObject.getInt("subType");
                        long callId=jsonObject.getLong("callId");
                        ChannelMqttMsgEntity mqttMsgEntity=new ChannelMqttMsgEntity();
                        mqttMsgEntity.setCallId(callId);
                        mqttMsgEntity.setSubType(subType);

                        String attachment=jsonObject.getString("attachment");
                        // The 2203 body is a ChannelMsgIncome parsed from the attachment string.
                        ChannelMsgIncome channelMsgIncome= GsonTools.fromJson(attachment, ChannelMsgIncome.class);
                        mqttMsgEntity.setBody(channelMsgIncome);
                        EventBus.getDefault().post(mqttMsgEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("2204")) {
                    try {
                        JSONObject jsonObject=new JSONObject(commandMessage.getData());
                        int subType=jsonObject.getInt("subType");
                        long callId=jsonObject.getLong("callId");
                        ChannelMqttMsgEntity mqttMsgEntity=new ChannelMqttMsgEntity();
                        mqttMsgEntity.setCallId(callId);
                        mqttMsgEntity.setSubType(subType);

                        String attachment = jsonObject.getString("attachment");
                        // The 2204 body is a ChannelMsgBlur parsed from the attachment string.
                        ChannelMsgBlur channelMsgBlur = GsonTools.fromJson(attachment, ChannelMsgBlur.class);
                        mqttMsgEntity.setBody(channelMsgBlur);
                        EventBus.getDefault().post(mqttMsgEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached by the 2202 to 2204 commands, unmatched command names, unmatched object names
        // and a null object name.
        return false;
    }
}
