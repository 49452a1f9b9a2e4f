package com.live.android.erliaorio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user's own database, one file per uid ("12345.db" for uid 12345): chat messages
 * (MessageDao), the conversation list (RemoteMessageDao), users seen online (OnlineUserDao) and
 * the gifts of the love wall (GiftDao). Each row also keeps its bean as JSON.
 */
public class DBOpenHandler extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public static final String TABLE_MESSAGE = "message";
    public static final String TABLE_REMOTE_MESSAGE = "remote_message";
    public static final String TABLE_ONLINE_USER = "online_user";
    public static final String TABLE_GIFT = "gift";

    public DBOpenHandler(Context context, String name) {
        super(context, name + ".db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MESSAGE + " (m_id TEXT PRIMARY KEY, f_id TEXT, from_uid INTEGER,"
                + " to_uid INTEGER, msg_type INTEGER, state INTEGER, send_time INTEGER, gift_url TEXT,"
                + " gift_time INTEGER, gift_played INTEGER DEFAULT 0, red_point INTEGER DEFAULT 0, json TEXT)");
        db.execSQL("CREATE INDEX message_uid ON " + TABLE_MESSAGE + " (from_uid, to_uid, send_time)");
        db.execSQL("CREATE TABLE " + TABLE_REMOTE_MESSAGE + " (conversation_key TEXT PRIMARY KEY, uid INTEGER,"
                + " kind INTEGER, f_id TEXT, content TEXT, send_time INTEGER, unread INTEGER DEFAULT 0, json TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ONLINE_USER + " (uid INTEGER PRIMARY KEY, login_time INTEGER,"
                + " greet INTEGER DEFAULT 0, json TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_GIFT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, receive_time INTEGER,"
                + " json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
