package com.live.android.erliaorio.widget.pickerview.adapter;

import java.util.List;

/**
 * The simple List wheel adapter
 * 列表适配器
 *
 */
public class ListWheelAdapter<T> implements WheelAdapter {

    /**
     * The default items length
     */
    public static final int DEFAULT_LENGTH = -1;

    /**
     * Held by reference, so later changes to the list show through this adapter.
     */
    private List<T> mList;
    // items length
    private int length;

    /**
     * Constructor
     *
     * @param items  the items
     * @param length the max items length
     */
    public ListWheelAdapter(List<T> items, int length) {
        // setup items
        this.mList = items;
        // setup length
        this.length = length;
    }

    /**
     * Contructor
     * Default length
     *
     * @param items the items
     */
    public ListWheelAdapter(List<T> items) {
        // Passes -1, which getMaximumLength() returns unchanged.
        this(items, DEFAULT_LENGTH);
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index gives null rather than throwing.
        if (index >= 0 && index < mList.size()) {
            return mList.get(index).toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
