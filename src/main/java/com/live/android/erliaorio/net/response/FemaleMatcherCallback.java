/*
 * Gson type token that captures List<FemaleMatcher>, so getType() keeps the element type for
 * deserialization; owner is only stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FemaleMatcher;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class FemaleMatcherCallback extends TypeToken<List<FemaleMatcher>> {
    final LoveTopResponseHandler owner;
    FemaleMatcherCallback(LoveTopResponseHandler owner) {
        this.owner = owner;
    }
}
