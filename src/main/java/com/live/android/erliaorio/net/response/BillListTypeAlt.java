/*
 * Second Gson type token for List<BillInfo>; it also stores the ResponseDispatcher it is given.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.BillInfo;

import java.util.List;

class BillListTypeAlt extends TypeToken<List<BillInfo>> {
    final ResponseDispatcher outer;

    BillListTypeAlt(ResponseDispatcher dispatcher) {
        this.outer = dispatcher;
    }
}
