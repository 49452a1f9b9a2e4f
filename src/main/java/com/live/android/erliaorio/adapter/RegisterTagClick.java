/*
 * Toggles a label's id in the tag adapter's selected ids on tap, then refreshes the rows. A second
 * tap on the same label removes it again, and no listener is told.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.UserLabelInfo;

class RegisterTagClick implements View.OnClickListener {
    final RegisterTagAdapter adapter;
    final UserLabelInfo info;

    RegisterTagClick(RegisterTagAdapter adapter, UserLabelInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedIds.contains(info.getId())) {
            adapter.selectedIds.remove(Long.valueOf(info.getId()));
        } else {
            adapter.selectedIds.add(Long.valueOf(info.getId()));
        }

        adapter.notifyDataSetChanged();
    }
}
