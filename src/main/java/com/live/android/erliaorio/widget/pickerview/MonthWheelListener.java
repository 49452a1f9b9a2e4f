/*
 * Reacts to month-wheel changes by rebuilding the day wheel's range for that month, then storing
 * the month and refreshing the constellation text. Months are matched as strings against the given
 * long and short month lists; a month in neither list gets 28 or 29 days, depending on the year
 * wheel's current year.
 */
package com.live.android.erliaorio.widget.pickerview;

import com.live.android.erliaorio.widget.pickerview.adapter.NumericWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.listener.OnWheelChangedListener;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;

import java.util.List;

class MonthWheelListener implements OnWheelChangedListener{
    final TimeWheelMain main;
    final List longMonths;
    final List shortMonths;

    MonthWheelListener(TimeWheelMain main, List longMonths, List shortMonths) {
        this.main = main;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Turns the zero-based wheel index into a month number, e.g. index 1 gives 2.
        int month_num = newValue + 1;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(month_num))) {
            main.wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(month_num))) {
            main.wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Leap-year test on the year wheel's index plus START_YEAR: divisible by 4 but not by
            // 100, or divisible by 400. For example, 2000 gives 29 days and 1900 gives 28.
            if (((main.wv_year.getCurrentItem() + TimeWheelMain.START_YEAR) % 4 == 0 && (main.wv_year.getCurrentItem() + TimeWheelMain.START_YEAR) % 100 != 0)
                    || (main.wv_year.getCurrentItem() + TimeWheelMain.START_YEAR) % 400 == 0)
                main.wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                main.wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        // temp_day is left unchanged, so the text keeps the previously chosen day.
        main.temp_month = month_num;
        main.constellation.setText(main.star(main.temp_month, main.temp_day));
    }
}
