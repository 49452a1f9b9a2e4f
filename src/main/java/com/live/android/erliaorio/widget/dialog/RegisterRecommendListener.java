/*
 * Selection callback for RegisterRecommendAdapter that holds a FemaleGreetDataCallback; its
 * onChecked body is empty, so select-all changes have no effect here.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.adapter.RegisterRecommendAdapter;

class RegisterRecommendListener implements RegisterRecommendAdapter.OnCheckedListener {
    final FemaleGreetDataCallback dialog;

    RegisterRecommendListener(FemaleGreetDataCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChecked(boolean isSelectAll) {
    }
}
