/*
 * Forwards debounced taps to CallMainActivity.onViewClicked with the tapped view. Quick repeat
 * taps are dropped before reaching the activity.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class NewComerRemindClickListener extends butterknife.internal.DebouncingOnClickListener {
    final CallMainActivity_ViewBinding bindingRef;
    final CallMainActivity mainActivity;
    NewComerRemindClickListener(CallMainActivity_ViewBinding bindingInstance, CallMainActivity activity){
        this.bindingRef = bindingInstance;
        this.mainActivity=activity;
    }
    @Override
    public void doClick(View view) {
        mainActivity.onViewClicked(view);
    }
}
