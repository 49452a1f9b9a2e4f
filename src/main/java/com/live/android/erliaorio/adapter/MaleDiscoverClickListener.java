/*
 * Click handler for a discover list entry that reports the tapped user to the adapter's listener;
 * the FemaleUser's isGreet flag picks which callback runs.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.FemaleUser;

class MaleDiscoverClickListener implements View.OnClickListener {
    final MaleDiscoverAdapter adapter;
    final FemaleUser user;
    final int position;

    MaleDiscoverClickListener(MaleDiscoverAdapter adapter, FemaleUser user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Already greeted users open a chat, others get a greeting
            if (user.getIsGreet() == 1){
                // The flag comes from the user captured at construction, while both callbacks get
                // whatever user the adapter now holds at the stored position.
                adapter.listener.onItemClick(adapter.getUser(position));
            }else {
                adapter.listener.onAvatarClick(adapter.getUser(position));
            }
        }
    }
}
