/*
 * Works out each item from the range on demand instead of storing a list, so a wide range costs no
 * memory; TimeWheelMain uses it for the year, month and day wheels.
 */
package com.live.android.erliaorio.widget.pickerview.adapter;

/**
 * The whole numbers from minValue to maxValue, both included: (1, 31) gives "1" to "31".
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: (1950, 2000) gives 51 items. If maxValue is below minValue the count is
        // zero or negative.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(minValue + index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // A minus sign counts as a character: (-5, 3) gives 2.
        return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
    }
}
