/*
 * Opens the user detail screen for the person in one call record. A new UserBaseInfo is filled
 * from the record's uid, name and avatar and sent under "userBaseInfo", with the uid also passed
 * as its own "uid" extra. The screen is started from the context held by the adapter's owning list
 * view.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.bean.CallRecordInfo;
import com.live.android.erliaorio.bean.UserBaseInfo;

class CallRecordUserClickListener implements View.OnClickListener {

    final CallRecordInfo callRecord;
    final CallRecordListView.FollowRecordAdapter callRecordAdapter;
    CallRecordUserClickListener(CallRecordListView.FollowRecordAdapter callRecordAdapter, CallRecordInfo callRecord) {
        this.callRecordAdapter = callRecordAdapter;
        this.callRecord = callRecord;
    }

    @Override
    public void onClick(View v) {
        // A fresh info object is built on each tap from the record's values at that moment.
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setUid(callRecord.getUid());
        userBaseInfo.setName(callRecord.getName());
        userBaseInfo.setHead(callRecord.getHead());
        Intent intent = new Intent(callRecordAdapter.callRecordListView.context, UserDetailActivity.class);
        intent.putExtra("userBaseInfo", userBaseInfo);
        intent.putExtra("uid", Long.valueOf(userBaseInfo.getUid()));
        callRecordAdapter.callRecordListView.context.startActivity(intent);
    }
}
