/*
 * A Gson type token for List<UserBaseInfo> that keeps the ResponseDispatcher given to its
 * constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.UserBaseInfo;

import java.util.List;

class UserListCallback extends TypeToken<List<UserBaseInfo>> {

    final ResponseDispatcher listener;

    UserListCallback(ResponseDispatcher target) {
        listener = target;
    }

}
