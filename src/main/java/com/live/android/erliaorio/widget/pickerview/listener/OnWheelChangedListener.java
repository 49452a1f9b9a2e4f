package com.live.android.erliaorio.widget.pickerview.listener;

import com.live.android.erliaorio.widget.pickerview.view.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    the wheel that changed
     * @param oldValue the index it showed before
     * @param newValue the index it shows now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
