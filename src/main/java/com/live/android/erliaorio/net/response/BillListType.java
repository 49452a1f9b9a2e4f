/*
 * Gson type token for a List<BillInfo>, keeping the ResponseDispatcher passed to its constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.BillInfo;

import java.util.List;

class BillListType extends TypeToken<List<BillInfo>> {
    final ResponseDispatcher outer;

    BillListType(ResponseDispatcher dispatcher) {
        this.outer = dispatcher;
    }
}
