/*
 * Sorts integers largest first: compare subtracts the first argument from the second, so
 * compare(3, 5) returns 2.
 */
package com.live.android.erliaorio.db;

import java.util.Comparator;

/**
 * 按降序排列整数的比较器。
 */
class DescendingIntegerComparator implements Comparator<Integer> {
    final OnlineUserDao dao;

    DescendingIntegerComparator(OnlineUserDao dao) {
        super();
        this.dao = dao;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        return o2 - o1;
    }
}
