/*
 * Long-pressing a call record opens an options popup with one entry over the fragment's activity.
 * The choice is handled by a CallRecordOptionsListener, which gets this listener and, through it,
 * the stored record, adapter and type.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.bean.CallRecordInfo;

import io.rong.imkit.utilities.OptionsPopupDialog;

class CallRecordLongClickListener implements View.OnLongClickListener {
    final CallRecordInfo info;
    final CallFragment.CallRecordAdapter holder;
    final int type;

    CallRecordLongClickListener(CallFragment.CallRecordAdapter holder, int type, CallRecordInfo info) {
        this.holder = holder;
        this.type = type;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View view) {
        String[] items = new String[]{"删除该通话记录"};
        OptionsPopupDialog.newInstance(holder.fragment.getActivity(), items)
                .setOptionsPopupDialogListener(new CallRecordOptionsListener(this)).show();
        // Returning false leaves the long press unconsumed, so the view can still handle it as an
        // ordinary click.
        return false;
    }

}
