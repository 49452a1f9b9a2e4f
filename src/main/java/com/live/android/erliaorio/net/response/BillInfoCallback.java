/*
 * Gson TypeToken subclass that captures List<BillInfoTotal>, so the element type survives erasure
 * when deserializing; it keeps a ResponseDispatcher reference.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.BillInfoTotal;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BillInfoCallback extends TypeToken<List<BillInfoTotal>> {

    final ResponseDispatcher outer;

    BillInfoCallback(ResponseDispatcher outer) {
        this.outer = outer;
    }
}
