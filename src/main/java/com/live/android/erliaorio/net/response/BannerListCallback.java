/*
 * A Gson type token for a list of BannerInfo that also keeps the HomeDataCallback given to its
 * constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.BannerInfo;

import java.util.List;

class BannerListCallback extends TypeToken<List<BannerInfo>> {

    final HomeDataCallback listener;

    BannerListCallback(HomeDataCallback target) {
        listener = target;
    }

}
