/*
 * Orders hour values from largest to smallest, for OnlineUserActivity.
 */
package com.live.android.erliaorio.activity;

import java.util.Comparator;

class OnlineUserHourComparator implements Comparator<Integer> {
    final OnlineUserActivity activity;

    OnlineUserHourComparator(OnlineUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Integer obj1, Integer obj2) {
        // compare(3, 5) gives 5 - 3 = 2, so 5 sorts before 3.
        return obj2 - obj1.intValue();
    }
}
