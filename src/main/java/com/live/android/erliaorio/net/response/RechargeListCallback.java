/*
 * Describes List<RechargeInfo> as a Gson TypeToken and stores the ResponseDispatcher received at
 * construction.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.RechargeInfo;

import java.util.List;

class RechargeListCallback extends TypeToken<List<RechargeInfo>> {

    final ResponseDispatcher listener;

    RechargeListCallback(ResponseDispatcher target) {
        listener = target;
    }

}
