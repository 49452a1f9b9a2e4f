/*
 * Toggles a recommended user's uid in the adapter's checked ids on tap. It then tells the listener
 * whether anything is still checked and refreshes the rows to show the new state.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.UserBaseInfo;

class RegisterRecommendClick implements View.OnClickListener {
    final RegisterRecommendAdapter adapter;
    final UserBaseInfo info;

    RegisterRecommendClick(RegisterRecommendAdapter adapter, UserBaseInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkedIds.contains(info.getUid())) {
            adapter.checkedIds.remove(Long.valueOf(info.getUid()));
        } else {
            adapter.checkedIds.add(Long.valueOf(info.getUid()));
        }
        // Starting empty, one tap adds the uid and reports true, and a second tap removes it and
        // reports false. The listener is called without a null check, so it must be set.
        adapter.listener.onChecked(adapter.checkedIds.size() > 0);
        adapter.notifyDataSetChanged();
    }
}
