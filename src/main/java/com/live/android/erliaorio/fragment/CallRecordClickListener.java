/*
 * Opens the user detail screen for the person in a call record when the row is clicked. The
 * listener holds the adapter and the record. The adapter's fragment supplies the activity that
 * builds and starts the intent. The record's uid, name and head are copied into a fresh
 * UserBaseInfo.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.CallRecordInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class CallRecordClickListener implements View.OnClickListener {
    final CallFragment.CallRecordAdapter adapter;
    final CallRecordInfo record;

    CallRecordClickListener(CallFragment.CallRecordAdapter callRecordAdapter, CallRecordInfo callRecordInfo) {
        this.adapter = callRecordAdapter;
        this.record = callRecordInfo;
    }

    @Override
    public void onClick(View view) {
        UserBaseInfo info = new UserBaseInfo();
        info.setUid(this.record.getUid());
        info.setName(this.record.getName());
        info.setHead(this.record.getHead());
        Intent intent = new Intent(this.adapter.fragment.getActivity(), UserDetailActivity.class);
        intent.putExtra("userBaseInfo", info);
        // The uid is sent twice: inside the UserBaseInfo extra and as a separate boxed Long extra
        // under "uid".
        intent.putExtra("uid", Long.valueOf(info.getUid()));
        this.adapter.fragment.getActivity().startActivity(intent);
    }
}
