/*
 * Keeps one row per uid with its last login time and greet flag, plus the bean as JSON.
 * updateGreet changes only the column, so reads take greet from the column over the JSON copy.
 * Rows age out by a rolling 72-hour cutoff from now, while reads select one clock hour of a chosen
 * local day.
 */
package com.live.android.erliaorio.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Users seen coming online, one row per uid, with whether they were greeted.
 */
public class OnlineUserDao {
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; the long suffix keeps the product in long
     * arithmetic.
     */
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
        // Replacing the row also sets greet from the bean, so a user already greeted loses the
        // flag if the new bean carries 0.
        db.insertWithOnConflict(DBOpenHandler.TABLE_ONLINE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateGreet(long uid) {
        ContentValues values = new ContentValues();
        values.put("greet", 1);
        db.update(DBOpenHandler.TABLE_ONLINE_USER, values, "uid = ?", new String[]{String.valueOf(uid)});
    }

    public void deleteThreeDayAgoDatas() {
        // The cutoff moves with the current time, not with calendar days: at 10:00 it removes
        // logins before 10:00 three days earlier.
        db.delete(DBOpenHandler.TABLE_ONLINE_USER, "login_time < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - THREE_DAYS)});
    }

    /**
     * The users who came online within the given hour of the day dayOffset days ago (0 is
     * today), newest first, each with its stored greet state.
     */
    public List<OnlineUser> getOnlineUserListByHour(int hour, int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Shifting the day before setting the hour lets Calendar roll across month and year ends,
        // e.g. dayOffset 1 on 1 March gives the last day of February.
        calendar.add(Calendar.DAY_OF_YEAR, -dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        // The window is half-open: hour 14 selects logins from 14:00:00.000 up to but not
        // including 15:00.
        long end = start + 60L * 60 * 1000;
        List<OnlineUser> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT json, greet FROM " + DBOpenHandler.TABLE_ONLINE_USER
                        + " WHERE login_time >= ? AND login_time < ? ORDER BY login_time DESC",
                new String[]{String.valueOf(start), String.valueOf(end)});
        try {
            while (cursor.moveToNext()) {
                OnlineUser user = GsonTools.fromJson(cursor.getString(0), OnlineUser.class);
                // Rows whose JSON decodes to null are skipped rather than returned.
                if (user != null) {
                    user.setGreet(cursor.getInt(1));
                    list.add(user);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
