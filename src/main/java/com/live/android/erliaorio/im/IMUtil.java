package com.live.android.erliaorio.im;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.image.ImageUploader;
import com.live.android.erliaorio.im.custom.CallCustomMessage;
import com.live.android.erliaorio.im.custom.CallMessageProvider;
import com.live.android.erliaorio.im.custom.GifCustomMessage;
import com.live.android.erliaorio.im.custom.GiftMessageProvider;
import com.live.android.erliaorio.im.custom.ImageCustomMessage;
import com.live.android.erliaorio.im.custom.ImageMessageProvider;
import com.live.android.erliaorio.im.custom.RedDotMessage;
import com.live.android.erliaorio.im.custom.RoomTextCustomMessage;
import com.live.android.erliaorio.im.custom.TextCustomMessage;
import com.live.android.erliaorio.im.custom.TextMessageProvider;
import com.live.android.erliaorio.im.custom.VoiceCustomMessage;
import com.live.android.erliaorio.im.custom.VoiceMessageProvider;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * The app's one way into the RongCloud IM: setup, login, the private conversation screen, the
 * conversation list and unread counts, and the messages the chat and call screens send. Every
 * message goes out as a PRIVATE message to the target user.
 */
public class IMUtil {

    /**
     * The user's new-message settings (1 on, 0 off), as the server and NotifySettingActivity give
     * them; MessageAlertListener reads them.
     */
    static int voice;
    static int vibrate;

    /**
     * Called once from ErliaoApplication.onCreate: the app's message types and the providers the
     * conversation screen renders them with.
     */
    public static void initRongIM(ErliaoApplication application) {
        RongIM.init(application);
        RongIM.registerMessageType(TextCustomMessage.class);
        RongIM.registerMessageType(VoiceCustomMessage.class);
        RongIM.registerMessageType(ImageCustomMessage.class);
        RongIM.registerMessageType(GifCustomMessage.class);
        RongIM.registerMessageType(CallCustomMessage.class);
        RongIM.registerMessageType(RoomTextCustomMessage.class);
        RongIM.registerMessageType(RedDotMessage.class);
        RongIM.getInstance().registerMessageTemplate(new TextMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new VoiceMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new ImageMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new GiftMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new CallMessageProvider());
    }

    /**
     * token is rcIMInfo.token from the user reply; the callback hears the IM user id.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }

    public static void imLogout() {
        RongIM.getInstance().logout();
    }

    /**
     * Opens FakeConversationActivity for targetId; title is the name it shows.
     */
    public static void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                         String title, Bundle bundle) {
        RongIM.getInstance().startConversation(context, conversationType, targetId, title, bundle);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIM.setOnReceiveMessageListener(new MessageAlertListener(listener));
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIM.setConnectionStatusListener(listener);
    }

    public static void setMessageInterceptor(RongIM.MessageInterceptor interceptor) {
        RongIM.getInstance().setMessageInterceptor(interceptor);
    }

    public static void setSendMessageListener(RongIM.OnSendMessageListener listener) {
        RongIM.getInstance().setSendMessageListener(listener);
    }

    public static void setIMVoiceAndVibrate(int voice, int vibrate) {
        IMUtil.voice = voice;
        IMUtil.vibrate = vibrate;
    }

    public static void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                            Conversation.ConversationType... conversationTypes) {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, conversationTypes);
    }

    public static void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    /**
     * oldestMessageId -1 starts from the newest message; the list comes newest first.
     */
    public static void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId,
                                          int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, count, callback);
    }

    public static void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop,
                                            RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, isTop, callback);
    }

    /**
     * Takes the conversation off the list; its messages stay.
     */
    public static void removeConversation(String targetId, Conversation.ConversationType conversationType,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(conversationType, targetId, callback);
    }

    /**
     * Deletes every message of the conversation.
     */
    public static void deleteMessage(String targetId, Conversation.ConversationType conversationType) {
        RongIMClient.getInstance().deleteMessages(conversationType, targetId, null);
    }

    public static void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                                 RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, callback);
    }

    public static void clearUnreadMessage(String targetId, Conversation.ConversationType conversationType) {
        clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    public static void clearTextMessageDraft(Conversation.ConversationType conversationType, String targetId,
                                             RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearTextMessageDraft(conversationType, targetId, callback);
    }

    /**
     * Puts the user's name and head into the IM user info cache, for portraits and the
     * conversation list.
     */
    public static void refreshUserInfo(long uid, String name, String head) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(uid), name, head == null ? null : Uri.parse(head)));
    }

    /**
     * msgId is the message token the server gave for this send (SEND_MESSAGE); it goes with the
     * message as its push data. The same holds for the voice and image sends.
     */
    public static void sendTextMessage(String content, String targetId, String msgId) {
        sendMessage(targetId, TextCustomMessage.obtain(content), msgId, null);
    }

    /**
     * imagePath is the picked (cropped) picture's file: it goes up as a chat picture first, and the
     * image message carries the address the upload answers.
     */
    public static void sendImageMessage(String imagePath, String targetId, String msgId) {
        ImageMessageUploader handler = new ImageMessageUploader(targetId, msgId);
        new ImageUploader(ErliaoApplication.getInstance(), handler, ImageType.sendPic).upload(new File(imagePath), handler);
    }

    /**
     * Sends the image message once its picture is uploaded; a failed upload is told to the user.
     */
    static class ImageMessageUploader implements UpCompletionHandler, ResultListener {
        private final String targetId;
        private final String msgId;

        ImageMessageUploader(String targetId, String msgId) {
            this.targetId = targetId;
            this.msgId = msgId;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            JSONObject data = response == null ? null : response.optJSONObject("data");
            if (info.isOK() && data != null) {
                sendMessage(targetId, ImageCustomMessage.obtain(data.optString("url")), msgId, null);
            } else {
                ErliaoApplication.getInstance().showToast("图片发送失败，请重新尝试");
            }
        }

        /**
         * The uploader keeps the token reply to itself; only its failures come here.
         */
        @Override
        public void handleResult(Object fromType, Object entity, Object requestEntity, Object baseDatas, int noticeCount,
                                 int mark, int retCode, int requestCode) {
        }

        @Override
        public void handleErrorInfo(String info, Object entity, int mark, int retCode, int positionCode, int requestCode) {
            ErliaoApplication.getInstance().showToast(info);
        }
    }

    /**
     * The voice message carries the duration; the recorded file goes up through the app's chat
     * voice upload under the same message id, target and duration.
     */
    public static void sendVoiceMessage(String voicePath, String targetId, int duration, String msgId) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setVoiceUrl(voicePath);
        messageInfo.setToUid(Long.parseLong(targetId));
        messageInfo.setM_id(msgId);
        messageInfo.setVoiceTime(duration);
        ErliaoApplication.getInstance().addVoiceUploadTask(messageInfo, 0);
        sendMessage(targetId, VoiceCustomMessage.obtain(duration), msgId, null);
    }

    /**
     * Sends a gift to targetId; fromRoom is 1 for a gift sent during a call (callId names it).
     */
    public static void setGiftMessage(String url, int time, String icon, String name, String targetId, int fromRoom,
                                      String fromUserName, long callId, String headUrl) {
        sendMessage(targetId, GifCustomMessage.obtain(url, time, icon, name, fromRoom, fromUserName, callId, headUrl), null, null);
    }

    /**
     * Sends a line of the call's public chat to the other side of the call; the callback hears
     * when it went out.
     */
    public static void sendRoomTextMessage(String content, String name, String targetId, long callId, long fromUid, long msgId,
                                           IRongCallback.ISendMessageCallback callback) {
        sendMessage(targetId, RoomTextCustomMessage.obtain(content, name, callId, fromUid, msgId), null, callback);
    }

    private static void sendMessage(String targetId, MessageContent content, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIM.getInstance().sendMessage(message, null, pushData, callback);
    }
}
