/*
 * Stores chat messages with a few fields copied into columns for filtering and sorting, while the
 * whole bean sits in the json column. Updates touch only columns, so every read through query
 * decodes the JSON and then overwrites state and red_point from their columns; gift_played lives
 * only in its column. Each insert is announced to the static listener by posting to
 * GlobalMessageHandler. Pages are read newest first in SQL and reversed, so callers get
 * oldest-first lists.
 */
package com.live.android.erliaorio.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.bean.GiftEntity;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat messages of the signed-in user, one row per message keyed by m_id. A peer's messages are
 * those it sent or received.
 */
public class MessageDao {
    private static final int PAGE_SIZE = 20;
    /**
     * The same uid is bound to both placeholders, so callers pass it twice in the argument array.
     */
    private static final String PEER_WHERE = "(from_uid = ? OR to_uid = ?)";

    public interface onMessageListener {
        void onMessageInsert(MessageInfo messageInfo);
    }

    /**
     * Static, so one listener hears inserts made through any MessageDao instance.
     */
    private static onMessageListener messageListener;

    private SQLiteDatabase db;

    /**
     * The listener hears of each stored message, on the main thread; null stops it.
     */
    public static void setOnMessageListener(onMessageListener listener) {
        messageListener = listener;
    }

    public MessageDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * A message without m_id is stored under its f_id, or under a new id when it has neither.
     * A message with a stored m_id replaces the old row.
     */
    public void insertMessage(MessageInfo info) {
        if (StringUtils.isBlank(info.getM_id())) {
            // The chosen id is written back into info, so the caller, the stored JSON and the
            // listener all see the same m_id.
            info.setM_id(StringUtils.isBlank(info.getF_id()) ? StringUtils.getRanUUID() : info.getF_id());
        }
        ContentValues values = new ContentValues();
        values.put("m_id", info.getM_id());
        values.put("f_id", info.getF_id());
        values.put("from_uid", info.getFromUid());
        values.put("to_uid", info.getToUid());
        values.put("msg_type", info.getMsgType());
        values.put("state", info.getState());
        values.put("send_time", info.getSendTime());
        values.put("gift_url", info.getGiftUrl());
        values.put("gift_time", info.getGiftTime());
        values.put("red_point", info.getRedPoint());
        values.put("json", GsonTools.toJson(info));
        // REPLACE deletes the old row and inserts a new one, so columns not put above, such as
        // gift_played, return to their defaults.
        db.insertWithOnConflict(DBOpenHandler.TABLE_MESSAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Reading the field once means the posted task uses the listener seen here even if
        // setOnMessageListener changes it before the task runs.
        final onMessageListener listener = messageListener;
        if (listener != null) {
            GlobalMessageHandler.getInstance().post(() -> listener.onMessageInsert(info));
        }
    }

    public boolean isExistMessage(String mid) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM " + DBOpenHandler.TABLE_MESSAGE + " WHERE m_id = ?",
                new String[]{mid});
        try {
            // True when at least one row carries that m_id.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void deleteOneMessageByFid(String fid) {
        // f_id is not a key column, so every row sharing that f_id is removed.
        db.delete(DBOpenHandler.TABLE_MESSAGE, "f_id = ?", new String[]{fid});
    }

    public void UpdateMessageState(int state, String mid) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // Only the column changes; the JSON keeps the old state, which query corrects on read.
        db.update(DBOpenHandler.TABLE_MESSAGE, values, "m_id = ?", new String[]{mid});
    }

    /**
     * Marks the gift animation of the message as played.
     */
    public void updateGiftPlayState(String mid) {
        ContentValues values = new ContentValues();
        values.put("gift_played", 1);
        // The flag exists only in this column, and getAllUnplayGift filters on it.
        db.update(DBOpenHandler.TABLE_MESSAGE, values, "m_id = ?", new String[]{mid});
    }

    public void updateMessageCallRedState(String mid) {
        ContentValues values = new ContentValues();
        values.put("red_point", 0);
        db.update(DBOpenHandler.TABLE_MESSAGE, values, "m_id = ?", new String[]{mid});
    }

    /**
     * Gifts from uid whose animation has not played yet, oldest first.
     */
    public List<GiftEntity> getAllUnplayGift(long uid) {
        List<GiftEntity> result = new ArrayList<>();
        // A non-blank gift_url column marks a gift message; only gifts sent by uid count, not
        // those sent to uid.
        Cursor cursor = db.rawQuery("SELECT json FROM " + DBOpenHandler.TABLE_MESSAGE
                        + " WHERE from_uid = ? AND gift_played = 0 AND gift_url IS NOT NULL AND gift_url != ''"
                        + " ORDER BY send_time",
                new String[]{String.valueOf(uid)});
        try {
            while (cursor.moveToNext()) {
                // The gift name shown comes from the message body.
                MessageInfo info = GsonTools.fromJson(cursor.getString(0), MessageInfo.class);
                GiftEntity entity = new GiftEntity();
                entity.setGifUrl(info.getGiftUrl());
                entity.setGifTime(info.getGiftTime());
                entity.setGiftIcon(info.getGiftIcon());
                entity.setGiftName(info.getBody());
                result.add(entity);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Up to 20 messages with uid that come before the newest offset ones, oldest first. Offset 0
     * gives the newest page.
     */
    public List<MessageInfo> getMessagePageByUid(long uid, int offset) {
        String id = String.valueOf(uid);
        // Example with 45 messages and offset 20: the query skips the 20 newest, returns the 21st
        // to 40th newest, and the reverse below puts the oldest of them first.
        List<MessageInfo> list = query("SELECT json, state, red_point FROM " + DBOpenHandler.TABLE_MESSAGE
                        + " WHERE " + PEER_WHERE + " ORDER BY send_time DESC LIMIT ? OFFSET ?",
                new String[]{id, id, String.valueOf(PAGE_SIZE), String.valueOf(offset)});
        Collections.reverse(list);
        return list;
    }

    /**
     * The newest count messages with uid, oldest first.
     */
    public List<MessageInfo> getMessagesByUid(long uid, int count) {
        String id = String.valueOf(uid);
        // SQLite treats a negative LIMIT as no limit, so a negative count returns every message
        // with uid.
        List<MessageInfo> list = query("SELECT json, state, red_point FROM " + DBOpenHandler.TABLE_MESSAGE
                        + " WHERE " + PEER_WHERE + " ORDER BY send_time DESC LIMIT ?",
                new String[]{id, id, String.valueOf(count)});
        Collections.reverse(list);
        return list;
    }

    private List<MessageInfo> query(String sql, String[] args) {
        List<MessageInfo> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position, so every SQL passed here must select json, state
                // and red_point in that order.
                MessageInfo info = GsonTools.fromJson(cursor.getString(0), MessageInfo.class);
                info.setState(cursor.getInt(1));
                info.setRedPoint(cursor.getInt(2));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
