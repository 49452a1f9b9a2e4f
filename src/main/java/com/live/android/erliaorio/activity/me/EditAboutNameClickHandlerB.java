/*
 * Sends each debounced click it receives to EditAboutNameActivity's onViewClicked along with the
 * clicked view, the same entry point EditAboutNameClickHandlerA uses, so the activity separates
 * sources by view.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class EditAboutNameClickHandlerB extends butterknife.internal.DebouncingOnClickListener {

    final EditAboutNameActivity_ViewBinding viewBinding;
    final EditAboutNameActivity activity;

    EditAboutNameClickHandlerB(EditAboutNameActivity_ViewBinding administrationCity_ViewBinding, EditAboutNameActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
