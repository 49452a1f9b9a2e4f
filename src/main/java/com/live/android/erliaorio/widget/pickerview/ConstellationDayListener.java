/*
 * Wheel listener that stores the chosen day and refreshes the constellation text from the stored
 * month and day.
 */
package com.live.android.erliaorio.widget.pickerview;

import com.live.android.erliaorio.widget.pickerview.listener.OnWheelChangedListener;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;

 class ConstellationDayListener implements OnWheelChangedListener {
    final TimeWheelMain main;

    ConstellationDayListener(TimeWheelMain main) {
        this.main = main;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel index is zero-based, so index 0 means day 1.
        main.temp_day = newValue+1;
        main.constellation.setText(main.star(main.temp_month, main.temp_day));
    }
}
