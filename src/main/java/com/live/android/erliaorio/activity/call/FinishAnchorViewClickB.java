/*
 * Forwards each debounced tap on its bound view to CallFinishAnchorActivity.onViewClicked, where
 * the view passed decides what happens.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class FinishAnchorViewClickB extends butterknife.internal.DebouncingOnClickListener {
    final CallFinishAnchorActivity_ViewBinding bindingRef;
    final CallFinishAnchorActivity finishAnchorActivity;
    FinishAnchorViewClickB(CallFinishAnchorActivity_ViewBinding bindingInstance, CallFinishAnchorActivity activity){
        this.bindingRef=bindingInstance;
        this.finishAnchorActivity=activity;
    }
    @Override
    public void doClick(View view) {
        finishAnchorActivity.onViewClicked(view);
    }
}
