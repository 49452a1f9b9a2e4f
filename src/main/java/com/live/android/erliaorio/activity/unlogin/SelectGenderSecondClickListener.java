/*
 * Gender selection click handler built on ButterKnife's debouncing listener. Accepted clicks hand
 * their view to the activity's shared onViewClicked.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class SelectGenderSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SelectGenderActivity_ViewBinding binding;
    final SelectGenderActivity activity;

    SelectGenderSecondClickListener(SelectGenderActivity_ViewBinding binding,
                                    SelectGenderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
