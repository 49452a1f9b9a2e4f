package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.BillInfoTotal;

import java.util.List;

import new_.byte_.do_.for_.do__2;

/**
 * Adds only the List<BillInfoTotal> type argument and the outer reference.
 */
class BillInfoCallback extends do__2<List<BillInfoTotal>> {

    final ResponseDispatcher outer;

    BillInfoCallback(ResponseDispatcher outer) {
        this.outer = outer;
    }
}
