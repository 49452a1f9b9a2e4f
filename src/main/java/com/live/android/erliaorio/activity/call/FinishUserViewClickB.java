/*
 * Forwards each debounced tap on its bound view to CallFinishUserActivity.onViewClicked, where the
 * view passed decides what happens.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class FinishUserViewClickB extends butterknife.internal.DebouncingOnClickListener {
    final CallFinishUserActivity_ViewBinding bindingRef;
    final CallFinishUserActivity finishUserActivity;
    FinishUserViewClickB(CallFinishUserActivity_ViewBinding bindingInstance, CallFinishUserActivity activity){
        this.bindingRef=bindingInstance;
        this.finishUserActivity=activity;
    }
    @Override
    public void doClick(View view) {
        finishUserActivity.onViewClicked(view);
    }
}
