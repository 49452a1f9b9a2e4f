package com.live.android.erliaorio.widget.pickerview;

import android.view.View;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.widget.pickerview.adapter.NumericWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;
import com.live.android.yy.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Birthday picker of three wheels (year, month, day) in the given view. The day wheel follows the
 * month and leap years, and the star sign shown in constellation follows month and day.
 */
public class TimeWheelMain {

    /**
     * The first year on the year wheel; a year wheel index is an offset from it.
     */
    public static final int START_YEAR = 1950;

    /**
     * First day of the sign that starts in each month: Aquarius on 20 January, Pisces on 19
     * February, and so on; earlier days of the month belong to the sign before.
     */
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final View view;
    private final BaseActivity activity;
    WheelView wv_year;
    WheelView wv_month;
    WheelView wv_day;
    TextView constellation;
    /**
     * The month (1 to 12) and day last picked, which the sign is computed from.
     */
    int temp_month;
    int temp_day;

    public TimeWheelMain(View view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void setConstellation(TextView constellation) {
        this.constellation = constellation;
    }

    /**
     * Sets the wheels to the given date; month is 0-based. The year wheel runs from START_YEAR to
     * this year.
     */
    public void initDateTimePicker(int year, int month, int day) {
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};
        List<String> list_big = Arrays.asList(months_big);
        List<String> list_little = Arrays.asList(months_little);
        int endYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), year);

        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, endYear));
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(year - START_YEAR);

        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setCurrentItem(month);

        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_day.setCyclic(true);
        if (list_big.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 29));
        } else {
            wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wv_day.setCurrentItem(day - 1);

        temp_month = month + 1;
        temp_day = wv_day.getCurrentItem() + 1;
        if (constellation != null) {
            constellation.setText(star(temp_month, temp_day));
        }

        // Added after the wheels are set, so setting them does not reach the listeners.
        wv_year.addChangingListener(new YearWheelListener(this, list_big, list_little));
        wv_month.addChangingListener(new MonthWheelListener(this, list_big, list_little));
        wv_day.addChangingListener(new ConstellationDayListener(this));
    }

    /**
     * The sign's name for a month (1 to 12) and day.
     */
    public String star(int month, int day) {
        return CommTool.getStarString(starIndex(month, day) + 1);
    }

    /**
     * The picked sign numbered 1 (Aquarius) to 12 (Capricorn).
     */
    public int getStarInt() {
        return starIndex(wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1) + 1;
    }

    /**
     * Full years from the picked birthday to today.
     */
    public int getAge() {
        Calendar today = Calendar.getInstance();
        int year = wv_year.getCurrentItem() + START_YEAR;
        int month = wv_month.getCurrentItem() + 1;
        int day = wv_day.getCurrentItem() + 1;
        int age = today.get(Calendar.YEAR) - year;
        int todayMonth = today.get(Calendar.MONTH) + 1;
        if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return Math.max(0, age);
    }

    /**
     * The picked date as "year-month-day", e.g. "1995-03-08".
     */
    public String getBirthday() {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", wv_year.getCurrentItem() + START_YEAR,
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
    }

    /**
     * The picked date followed by its sign, e.g. "1995-03-08 双鱼座".
     */
    public String getResultString() {
        return getBirthday() + " " + CommTool.getStarString(getStarInt());
    }

    /**
     * 0-based index of the sign a date falls in (CommTool.getStarString's numbering less one).
     */
    private static int starIndex(int month, int day) {
        // A date before the sign's start day belongs to the sign before; Aquarius (index 0) starts
        // in January, so early January is Capricorn (index 11).
        int index = month - 1;
        if (day < SIGN_START_DAYS[index]) {
            index = (index + 11) % 12;
        }
        return index;
    }
}
