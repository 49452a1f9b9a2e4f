/*
 * Routes each incoming MessageInfo to local storage, to in-app EventBus events and, in some cases,
 * to a system notification. notify is the entry point. It handles type 3011 by broadcasting to
 * LogoutBroadcast when forbid info is present, drops ids that MessageDao already holds, wakes the
 * screen, and then dispatches by type and direction to judgePersonalMessage,
 * judgePersonalMessageTo or judgeSystemMessage. Those methods store the message through MessageDao
 * and RemoteMessageDao, post a MessageEvent, and may call sendNotification, which builds the
 * notification through buildNotification and getNoticeTitleContent. Flags read from
 * ErliaoApplication (chat open, last active uid, appState, in-room) decide which branch runs.
 */
package com.live.android.erliaorio.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.live.android.erliaorio.activity.message.JudgeNotificationMessageActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventConstants;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.broadcast.LogoutBroadcast;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.RemoteMessageDao;
import com.live.android.erliaorio.support.PowerUtils;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

// 该类主要功能是处理新的消息

public class NotifierLocal {

    /**
     * Set in the constructor; the static cancel reaches it through a throwaway instance.
     */
    private NotificationManager notificationManager = null;

    private Context context;
    private MessageDao messageDao;
    private RemoteMessageDao remoteMessageDao;

    /**
     * Channel display name and id used on API 26 and above; re-creating a channel with an existing
     * id does not reset the user's settings for it.
     */
    public static final String name = "聊天消息推送";
    public static final String id = "消息推送";


    /**
     * Every instance opens its own DAOs over the application database, including the short-lived
     * one that cancel creates.
     */
    public NotifierLocal(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        remoteMessageDao = new RemoteMessageDao(
                ErliaoApplication.getInstance().getDatabase(), context);
    }

    /**
     * The target activity receives the whole MessageInfo under "messageInfo" and the um flag under
     * "fromUm".
     */
    private Intent buildIntent(MessageInfo info, boolean fromUm) {
        Intent intent = new Intent(context, JudgeNotificationMessageActivity.class);
        intent.putExtra("messageInfo", info);
        intent.putExtra("fromUm", fromUm);
        return intent;
    }

    /**
     * Uses the same sender-uid id as getChatNotificationId, so it removes the notification posted
     * for chat types 3005, 8001, 8002 and 8003. Notifications posted with the message type as
     * their id are not affected.
     */
    public static void cancel(Context context, MessageInfo info) {
        new NotifierLocal(context).notificationManager
                .cancel(((int) info.getFromUid()));
    }

    /**
     * 生成私信通知ID
     */
    private int getChatNotificationId(MessageInfo info) {
        // The long uid is narrowed to its low 32 bits, giving one notification slot per sender
        // that each newer chat message replaces.
        return ((int) info.getFromUid());
    }

    /**
     * 获取消息标题、消息内容。
     */
    private String[] getNoticeTitleContent(MessageInfo info) {

        String title;
        // Every case sets a title; only some cases replace this default text.
        String content = "给您发送了一条新消息";

        // Type 3001 keeps the default text. Types 3002 and 3003 use the push title or the app
        // name. Chat types use sender name and body, and any other type gets generic text.
        switch (info.getMsgType()) {

            case 3001:
                title = info.getFromUsername();
                break;
            case 3002:
                if (StringUtils.isBlank(info.getPushTitle())) {
                    title = context.getString(R.string.app_name);
                } else {
                    title = info.getPushTitle();
                }
                if (TextUtils.isEmpty(info.getSystemContent())) {
                    content = info.getFromUsername() + "给您发送了一条新消息";
                } else {
                    content = info.getSystemContent();
                }
                break;
            case 3003:
                if (StringUtils.isBlank(info.getPushTitle())) {
                    title = context.getString(R.string.app_name);
                } else {
                    title = info.getPushTitle();
                }
                // Unlike 3002, only null triggers the fallback here; an empty system content is
                // shown as an empty text.
                if (info.getSystemContent() == null) {
                    content = info.getFromUsername() + "给您发送了一条新消息";
                } else {
                    content = info.getSystemContent();
                }
                break;
            case 3005:
            case 3012:
            case 8001:
            case 8002:
            case 8003:
                title = info.getFromUsername();
                content = info.getBody();
                break;
            default:
                title = context.getString(R.string.app_name);
                content = "你有一条新消息";
                break;
        }
        return new String[]{title, content};
    }

    /**
     * 判断是否是新消息
     */
    private void judgePersonalMessage(MessageInfo info) {
        // True only while the chat screen is open on this sender. For example, lastActiveTime 1234
        // with fromUid 1234 takes the quiet branch, while a zero lastActiveTime never matches.
        boolean isInPlayChatActivity = ErliaoApplication.getInstance().isInChatActivity && ErliaoApplication.getInstance().lastActiveTime != 0 && ErliaoApplication.getInstance().lastActiveTime == info.getFromUid();
        if (isInPlayChatActivity) {
            // Quiet branch: the open chat screen gets event 45 and no notification is shown.
            messageDao.insertMessage(info);
            remoteMessageDao.checkChattingMessageByUid(info);
            MessageEvent mevent = new MessageEvent();
            mevent.setMessageEventCode(45);
            mevent.setMessageEventObject(info);
            EventBus.getDefault().post(mevent);
            return;
        }

        messageDao.insertMessage(info);
        remoteMessageDao.checkChattingMessage_byUid(info, true);
        MessageEvent mevent = new MessageEvent();
        // Posted before the checks below, so in-app lists update even when no notification
        // follows.
        mevent.setMessageEventCode(EventConstants.EVENT_NEW_MESSAGE);
        mevent.setMessageEventObject(info);
        EventBus.getDefault().post(mevent);
        // Type 3012 is stored and announced in-app but never notified, and nothing is notified
        // while the user is in a room.
        if (info.getMsgType() == 3012) return;
        if (ErliaoApplication.getInstance().isInRoom()) return;
        sendNotification(info, false);
    }

    private void judgePersonalMessageTo(MessageInfo info) {
        // Messages with direction 1 were sent by this user, so the open chat is matched against
        // the recipient uid instead of the sender.
        boolean isInPlayChatActivity = ErliaoApplication.getInstance().isInChatActivity && ErliaoApplication.getInstance().lastActiveTime != 0 && ErliaoApplication.getInstance().lastActiveTime == info.getToUid();
        if (isInPlayChatActivity) {
            messageDao.insertMessage(info);
            remoteMessageDao.checkChattingMessageByUid(info);
            MessageEvent mevent = new MessageEvent();
            mevent.setMessageEventCode(45);
            mevent.setMessageEventObject(info);
            EventBus.getDefault().post(mevent);
            return;
        }
        messageDao.insertMessage(info);
        remoteMessageDao.checkChattingMessageByUid(info);

        // When checkTimeSecond returns true for the send time against now with 60, the message
        // stays stored but no sync events are posted.
        if (TimeUtils.checkTimeSecond(info.getSendTime(), TimeUtils.getCurrentTimeInLong(), 60)) {
            return;
        }
        MessageEvent mevent = new MessageEvent();
        mevent.setMessageEventCode(EventConstants.EVENT_SYNC_CHATTING);
        mevent.setMessageEventObject(info);
        EventBus.getDefault().post(mevent);

        // A second sync event carries no message object; this path never shows a notification.
        MessageEvent mevent2 = new MessageEvent();
        mevent2.setMessageEventCode(EventConstants.EVENT_SYNC_CHATTING);
        EventBus.getDefault().post(mevent2);
    }

    /**
     * 判断是否是新的系统消息。
     */
    private void judgeSystemMessage(MessageInfo info) {

        // Messages with needSave 0 are notified without being stored or announced, so the
        // duplicate check in notify never blocks a repeat of them.
        if (info.getNeedSave() == 0) {
            sendNotification(info, false);
            return;
        }

        // appState holds a message type; a positive value equal to this message's type means its
        // system screen is open.
        boolean isInSysActivity = ErliaoApplication.getInstance().appState > 0
                && ErliaoApplication.getInstance().appState == info.getMsgType();

        if (isInSysActivity) {
            messageDao.insertMessage(info);
            // The secretary or system conversation is updated with false here and with true below,
            // depending on whether the screen is already showing it.
            if (info.getMsgType() == 3003) {
                remoteMessageDao.checkSecretaryMessage(info, false);
            } else {
                remoteMessageDao.checkSystemMessage(info, false);
            }
            MessageEvent mevent = new MessageEvent();
            mevent.setMessageEventCode(EventConstants.EVENT_SYS_MESSAGE);
            mevent.setMessageEventObject(info);
            EventBus.getDefault().post(mevent);
            return;
        }

        messageDao.insertMessage(info);
        if (info.getMsgType() == 3003) {
            remoteMessageDao.checkSecretaryMessage(info, true);
        } else {
            remoteMessageDao.checkSystemMessage(info, true);
        }
        // Same send-time check as for outgoing chat messages: it skips both the event and the
        // notification.
        if (TimeUtils.checkTimeSecond(info.getSendTime(), TimeUtils.getCurrentTimeInLong(), 60)) {
            return;
        }

        MessageEvent mevent = new MessageEvent();
        mevent.setMessageEventCode(EventConstants.EVENT_NEW_MESSAGE);
        mevent.setMessageEventObject(info);
        EventBus.getDefault().post(mevent);
        sendNotification(info, false);
    }

    public Notification buildNotification(MessageInfo info, boolean um) {
        Intent intent = buildIntent(info, um);
        Notification.Builder builder;
        Random random = new Random();

        // A random request code gives each notification its own PendingIntent; a repeated code
        // with an equal intent would share one, and FLAG_UPDATE_CURRENT would overwrite its
        // extras.
        PendingIntent pi = PendingIntent.getActivity(context, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //获得标题和内容
        String[] noticeTitleContent = getNoticeTitleContent(info);

        // On API 26 and above the channel must exist before posting. Sound and vibration come from
        // the channel, so only the older branch sets the raw call sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, id);
            builder.setContentTitle(noticeTitleContent[0]);
            builder.setContentText(noticeTitleContent[1]);
            builder.setSmallIcon(com.live.android.yy.R.mipmap.ic_launcher_round);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pi);
        } else {
            builder = new Notification.Builder(context);
            builder.setContentTitle(noticeTitleContent[0]);
            builder.setContentText(noticeTitleContent[1]);
            builder.setSmallIcon(com.live.android.yy.R.mipmap.ic_launcher_round);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(pi);
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + com.live.android.yy.R.raw.call));
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        return builder.build();
    }

    /**
     * 处理收到的消息
     */
    public void notify(MessageInfo info) {
        Thread thread = Thread.currentThread();
        long threadId = thread.getId();
        int messageType = info.getMsgType();
        System.out.println("收到消息类型----" + messageType);
        // Checked before the duplicate test: type 3011 is never stored, and without forbid info it
        // is dropped.
        if (messageType == 3011) {
            if (info.getForbidInfo() != null) {
                Intent intent = new Intent("com.live.android.erliaorio.action.logout");
                intent.putExtra("type", messageType);
                intent.setComponent(new ComponentName(ErliaoApplication.getInstance(), LogoutBroadcast.class));
                intent.putExtra("forbidInfo", info.getForbidInfo());
                context.sendBroadcast(intent);
                return;
            }
            return;
        }
        // Deduplication by message id: redelivered messages already in the database cause no event
        // or notification.
        if (messageDao.isExistMessage(info.getId())) {
            System.out.println("该消息已存在----");
            return;
        }
        PowerUtils.acquireScreenWakeLockTimed(context);
        int msgType = info.getMsgType();

        // Only these five types are chat messages; every other type, including 3001 to 3003, takes
        // the system path.
        switch (msgType) {
            case 3005:
            case 3012:
            case 8001:
            case 8002:
            case 8003:
                // Direction 0 is a message to this user, 1 one this user sent from elsewhere.
                if (info.getDirection() == 0) {
                    judgePersonalMessage(info);
                } else {
                    judgePersonalMessageTo(info);
                }
                break;
            default:
                judgeSystemMessage(info);
                break;
        }
    }

    /**
     * 发送Notification通知
     */
    public void sendNotification(MessageInfo info, boolean um) {
        Notification nfc = buildNotification(info, um);
        // Replaces the defaults set in buildNotification, so the older branch's vibrate-only
        // default becomes DEFAULT_ALL.
        nfc.defaults = Notification.DEFAULT_ALL;
        try {
            PowerUtils.acquireScreenWakeLockTimed(context);
            // Chat types 8001, 8002, 8003 and 3005 use the sender id, so each sender keeps one
            // notification. Every other type uses its type number, so a second 3002 replaces the
            // first. 3012 never reaches this point from judgePersonalMessage.
            notificationManager.notify(((info.getMsgType() != 8001 && info.getMsgType() != 8003 && info.getMsgType()
                            != 3005 && info.getMsgType() != 8002)
                            ? info.getMsgType() : getChatNotificationId(info)),
                    nfc);
        } catch (Exception ex) {
            // Failures are printed rather than thrown, so the caller's storage and events are not
            // undone.
            System.out.println(CommTool.getErrorStack(ex, -1));
        }
    }
}
