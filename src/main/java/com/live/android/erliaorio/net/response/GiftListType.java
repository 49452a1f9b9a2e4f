package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.GiftInfo;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<GiftInfo> available to Gson at runtime.
 */
class GiftListType extends TypeToken<List<GiftInfo>> {
    final ResponseDispatcher outer;

    GiftListType(ResponseDispatcher dispatcher) {
        this.outer = dispatcher;
    }
}
