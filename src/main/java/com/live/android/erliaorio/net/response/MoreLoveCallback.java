package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.MoreLove;

import java.util.List;

import new_.byte_.do_.for_.do__2;

/**
 * Adds only the List<MoreLove> type argument and the outer reference.
 */
class MoreLoveCallback extends do__2<List<MoreLove>> {

    final LoveTopResponseHandler outer;

    MoreLoveCallback(LoveTopResponseHandler outer) {
        this.outer = outer;
    }
}
