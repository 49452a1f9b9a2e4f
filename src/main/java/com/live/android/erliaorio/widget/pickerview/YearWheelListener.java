/*
 * Reacts to year-wheel changes by resetting the day wheel's range to the length, in the new year,
 * of the month currently on the month wheel. Unlike the month listener, it stores nothing and
 * leaves the constellation text untouched.
 */
package com.live.android.erliaorio.widget.pickerview;

import com.live.android.erliaorio.widget.pickerview.adapter.NumericWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.listener.OnWheelChangedListener;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;

import java.util.List;

class YearWheelListener implements OnWheelChangedListener{
    final TimeWheelMain main;
    final List longMonths;
    final List shortMonths;

    YearWheelListener(TimeWheelMain main, List longMonths, List shortMonths) {
        this.main = main;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel index is an offset from START_YEAR.
        int year_num = newValue + TimeWheelMain.START_YEAR;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(main.wv_month.getCurrentItem() + 1))) {
            main.wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(main.wv_month.getCurrentItem() + 1))) {
            main.wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // A month in neither list gets 29 days in a leap year (e.g. 2024) and 28 otherwise.
            if ((year_num % 4 == 0 && year_num % 100 != 0)
                    || year_num % 400 == 0)
                main.wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                main.wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
    }
}
