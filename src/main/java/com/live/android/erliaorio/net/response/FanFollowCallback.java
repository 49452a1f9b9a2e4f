/*
 * Gson type token that captures List<FanFollowInfo>, so getType() keeps the element type; owner is
 * only stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FanFollowInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class FanFollowCallback extends TypeToken<List<FanFollowInfo>> {
    final ResponseDispatcher owner;
    FanFollowCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
