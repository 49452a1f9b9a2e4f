/*
 * Gson type token for List<Vistor>, built by UserDetailRequest to parse "visitList"; it holds that
 * request.
 */
package com.live.android.erliaorio.net;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.Vistor;

import java.util.List;

class VisitorListType extends TypeToken<List<Vistor>> {
    final UserDetailRequest outer;

    VisitorListType(UserDetailRequest request) {
        this.outer = request;
    }
}
