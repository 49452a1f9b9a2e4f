/*
 * Gson TypeToken subclass that captures List<MoreLove>, so the element type survives erasure when
 * deserializing; it keeps a LoveTopResponseHandler reference.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.MoreLove;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MoreLoveCallback extends TypeToken<List<MoreLove>> {

    final LoveTopResponseHandler outer;

    MoreLoveCallback(LoveTopResponseHandler outer) {
        this.outer = outer;
    }
}
