/*
 * On a long press, stores the row's position in the fragment's selectedPosition and asks the
 * fragment to show the delete confirmation.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

class TextGreetLongClickListener implements View.OnLongClickListener {
    final TextGreetFragment.TextGreetAdapter adapter;
    final int position;

    TextGreetLongClickListener(TextGreetFragment.TextGreetAdapter textGreetAdapter, int position) {
        this.adapter = textGreetAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.fragment.selectedPosition = this.position;
        this.adapter.fragment.showDeleteConfirm();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
