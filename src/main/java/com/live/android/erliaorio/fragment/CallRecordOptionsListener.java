/*
 * Deletes a call record on the server when an item in its options popup is chosen. The fragment is
 * reached through the long-click listener's holder chain. The request carries uid, loginKey and
 * the record's callId. The CallResponse is built with the fragment, so the reply is delivered
 * there.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.util.HashMap;

class CallRecordOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    final CallRecordLongClickListener holder;

    CallRecordOptionsListener(CallRecordLongClickListener callRecordLongClickListener) {
        this.holder = callRecordLongClickListener;
    }

    @Override
    public void onOptionsItemClicked(int index) {
        // The chosen index is not checked, so every option sends the delete. holder.type is copied
        // into the fragment's removeIndex before the request goes out.
        this.holder.holder.fragment.removeIndex = this.holder.type;
        BaseRequest request = new CallResponse(this.holder.holder.fragment, ApiUrls.callDelRecordUrl, 2076);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", this.holder.holder.fragment.getUid());
        // loginKey falls back to an empty string when none is stored.
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(this.holder.holder.fragment.getContext(), "loginKey", ""));
        params.put("callId", this.holder.info.getCallId());
        request.send(params, this.holder.holder.fragment.page, null);
    }
}
