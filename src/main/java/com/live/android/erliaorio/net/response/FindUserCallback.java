/*
 * Gson type token that captures List<FindUserInfo>, so getType() keeps the element type; owner is
 * only stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FindUserInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class FindUserCallback extends TypeToken<List<FindUserInfo>> {
    final FindResponseHandler owner;
    FindUserCallback(FindResponseHandler owner) {
        this.owner = owner;
    }
}
