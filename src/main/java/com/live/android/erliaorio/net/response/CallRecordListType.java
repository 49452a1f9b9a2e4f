/*
 * Gson type token for List<CallRecordInfo>, created by CallResponse.parseRecords and holding that
 * response.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.CallRecordInfo;

import java.util.List;

class CallRecordListType extends TypeToken<List<CallRecordInfo>> {
    final CallResponse outer;

    CallRecordListType(CallResponse response) {
        this.outer = response;
    }
}
