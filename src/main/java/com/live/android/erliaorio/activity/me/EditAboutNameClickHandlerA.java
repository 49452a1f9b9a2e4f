/*
 * Forwards debounced clicks from views bound in EditAboutNameActivity_ViewBinding to the
 * activity's onViewClicked, which receives the clicked view and so can branch on which one fired.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class EditAboutNameClickHandlerA extends butterknife.internal.DebouncingOnClickListener {

    final EditAboutNameActivity_ViewBinding viewBinding;
    final EditAboutNameActivity activity;

    EditAboutNameClickHandlerA(EditAboutNameActivity_ViewBinding administrationCity_ViewBinding, EditAboutNameActivity administrationCity) {
        this.viewBinding = administrationCity_ViewBinding;
        this.activity = administrationCity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
