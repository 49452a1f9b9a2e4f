package com.live.android.erliaorio.widget.pickerview.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {

    /**
     * Number of items on the wheel.
     */
    int getItemsCount();

    /**
     * Text of the item at index, or null when there is none.
     */
    String getItem(int index);

    /**
     * Longest item length the adapter expects, or -1 when it does not say.
     */
    int getMaximumLength();
}
