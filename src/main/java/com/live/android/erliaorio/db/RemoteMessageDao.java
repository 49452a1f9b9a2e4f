package com.live.android.erliaorio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.bean.Msg;
import com.live.android.erliaorio.utils.GsonTools;

/**
 * The conversation list: one row per chat peer, one for the secretary (type 3003) and one per
 * system message type, each holding the last message, its f_id and the unread count.
 */
public class RemoteMessageDao {
    private static final int KIND_CHAT = 0;
    private static final int KIND_SECRETARY = 1;
    private static final int KIND_SYSTEM = 2;

    private SQLiteDatabase db;
    private Context context;

    public RemoteMessageDao(SQLiteDatabase db, Context context) {
        this.db = db;
        this.context = context;
    }

    /**
     * Stores info as the last message of its chat without counting it as unread (the chat is
     * open).
     */
    public void checkChattingMessageByUid(MessageInfo info) {
        checkChattingMessage_byUid(info, false);
    }

    public void checkChattingMessage_byUid(MessageInfo info, boolean addUnread) {
        long peer = getPeerUid(info);
        saveLastMessage("chat_" + peer, peer, KIND_CHAT, info, addUnread);
    }

    public void checkSecretaryMessage(MessageInfo info, boolean addUnread) {
        saveLastMessage("secretary", info.getFromUid(), KIND_SECRETARY, info, addUnread);
    }

    public void checkSystemMessage(MessageInfo info, boolean addUnread) {
        saveLastMessage("system_" + info.getMsgType(), info.getFromUid(), KIND_SYSTEM, info, addUnread);
    }

    /**
     * Clears the unread count of the chat with uid.
     */
    public void UpdateMessageByUid(long uid) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        db.update(DBOpenHandler.TABLE_REMOTE_MESSAGE, values, "conversation_key = ?", new String[]{"chat_" + uid});
    }

    public void ignoreUnread() {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        db.update(DBOpenHandler.TABLE_REMOTE_MESSAGE, values, null, null);
    }

    /**
     * How many conversations show the message fid as their last one.
     */
    public int getMessageCount(String fid) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + DBOpenHandler.TABLE_REMOTE_MESSAGE + " WHERE f_id = ?",
                new String[]{fid});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The conversations whose last message is fid show content instead and take newFid as their
     * last message.
     */
    public void updateContentByFid(String content, String fid, String newFid) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("f_id", newFid);
        db.update(DBOpenHandler.TABLE_REMOTE_MESSAGE, values, "f_id = ?", new String[]{fid});
    }

    /**
     * The last message of the newest conversation with unread messages, with its unread count;
     * null when everything is read.
     */
    public MessageInfo getFirstUnreadMessage() {
        Cursor cursor = db.rawQuery("SELECT json, content, f_id, unread FROM " + DBOpenHandler.TABLE_REMOTE_MESSAGE
                + " WHERE unread > 0 ORDER BY send_time DESC LIMIT 1", null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            MessageInfo info = GsonTools.fromJson(cursor.getString(0), MessageInfo.class);
            info.setBody(cursor.getString(1));
            info.setF_id(cursor.getString(2));
            info.unreadCount = cursor.getInt(3);
            return info;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every conversation, newest first, each as its last message with its unread count.
     */
    public Msg getMessages() {
        return queryMessages("SELECT json, content, f_id, unread FROM " + DBOpenHandler.TABLE_REMOTE_MESSAGE
                + " ORDER BY send_time DESC", null);
    }

    /**
     * The conversations the peer has written in to uid (chats without a reply from the peer are
     * left out), and the secretary and system rows, newest first.
     */
    public Msg getReplyMessages(long uid) {
        return queryMessages("SELECT json, content, f_id, unread FROM " + DBOpenHandler.TABLE_REMOTE_MESSAGE
                        + " WHERE kind != ? OR EXISTS (SELECT 1 FROM " + DBOpenHandler.TABLE_MESSAGE + " m WHERE m.from_uid = "
                        + DBOpenHandler.TABLE_REMOTE_MESSAGE + ".uid AND m.to_uid = ?) ORDER BY send_time DESC",
                new String[]{String.valueOf(KIND_CHAT), String.valueOf(uid)});
    }

    private Msg queryMessages(String sql, String[] args) {
        Msg msg = new Msg();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                MessageInfo info = GsonTools.fromJson(cursor.getString(0), MessageInfo.class);
                if (info == null) {
                    continue;
                }
                info.setBody(cursor.getString(1));
                info.setF_id(cursor.getString(2));
                info.unreadCount = cursor.getInt(3);
                msg.getMessageList().add(info);
            }
        } finally {
            cursor.close();
        }
        return msg;
    }

    private long getPeerUid(MessageInfo info) {
        long selfUid = UserInfoSharedPreference.getUserInfoLong(context, "uid", 0);
        return info.getFromUid() == selfUid ? info.getToUid() : info.getFromUid();
    }

    private void saveLastMessage(String key, long uid, int kind, MessageInfo info, boolean addUnread) {
        int unread = 0;
        Cursor cursor = db.rawQuery("SELECT unread FROM " + DBOpenHandler.TABLE_REMOTE_MESSAGE
                + " WHERE conversation_key = ?", new String[]{key});
        try {
            if (cursor.moveToFirst()) {
                unread = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("conversation_key", key);
        values.put("uid", uid);
        values.put("kind", kind);
        values.put("f_id", info.getF_id());
        values.put("content", info.getBody());
        values.put("send_time", info.getSendTime());
        values.put("unread", addUnread ? unread + 1 : unread);
        values.put("json", GsonTools.toJson(info));
        db.insertWithOnConflict(DBOpenHandler.TABLE_REMOTE_MESSAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
