package com.live.android.erliaorio.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.utils.GsonTools;

/**
 * Users seen coming online, one row per uid, with whether they were greeted.
 */
public class OnlineUserDao {
    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;

    private SQLiteDatabase db;

    public OnlineUserDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void insertOrReplace(OnlineUser user) {
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("login_time", user.getLoginTime());
        values.put("greet", user.getGreet());
        values.put("json", GsonTools.toJson(user));
        db.insertWithOnConflict(DBOpenHandler.TABLE_ONLINE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateGreet(long uid) {
        ContentValues values = new ContentValues();
        values.put("greet", 1);
        db.update(DBOpenHandler.TABLE_ONLINE_USER, values, "uid = ?", new String[]{String.valueOf(uid)});
    }

    public void deleteThreeDayAgoDatas() {
        db.delete(DBOpenHandler.TABLE_ONLINE_USER, "login_time < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - THREE_DAYS)});
    }
}
