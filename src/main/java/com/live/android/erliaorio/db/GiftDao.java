/*
 * Keeps each gift message as JSON next to the time it was stored on this device. Both the read and
 * the cleanup cut at local midnight from getTodayStart, so a gift stored late yesterday stays in
 * the table until deleteYesterdayGifts runs but is already left out of getTodayAllGift.
 */
package com.live.android.erliaorio.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Gift messages for the love wall, kept for the day they arrive.
 */
public class GiftDao {
    private SQLiteDatabase db;

    public GiftDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void insertGift(GiftMessageInfo info) {
        ContentValues values = new ContentValues();
        // The row's time is when it was stored, by the device clock, not a time carried in the
        // gift itself.
        values.put("receive_time", System.currentTimeMillis());
        values.put("json", GsonTools.toJson(info));
        db.insert(DBOpenHandler.TABLE_GIFT, null, values);
    }

    /**
     * Today's gifts, newest first.
     */
    public List<GiftMessageInfo> getTodayAllGift() {
        List<GiftMessageInfo> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT json FROM " + DBOpenHandler.TABLE_GIFT
                + " WHERE receive_time >= ? ORDER BY receive_time DESC", new String[]{String.valueOf(getTodayStart())});
        try {
            while (cursor.moveToNext()) {
                list.add(GsonTools.fromJson(cursor.getString(0), GiftMessageInfo.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Drops the gifts received before today.
     */
    public void deleteYesterdayGifts() {
        // Uses the same boundary as getTodayAllGift, so every row is either listed today or
        // removed here.
        db.delete(DBOpenHandler.TABLE_GIFT, "receive_time < ?", new String[]{String.valueOf(getTodayStart())});
    }

    private long getTodayStart() {
        // Takes the current time in the default time zone and zeroes the time of day, e.g.
        // 15:42:10.250 becomes 00:00:00.000 of the same date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
