/*
 * Confirms deletion of a text greeting. It closes the confirm dialog, shows loading, and deletes
 * the greeting at selectedPosition by its id.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.bean.Greeting;

class TextGreetSendClickListener implements View.OnClickListener {
    final TextGreetFragment fragment;

    TextGreetSendClickListener(TextGreetFragment textGreetFragment) {
        this.fragment = textGreetFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            if(this.fragment.deleteDialog != null) {
                this.fragment.deleteDialog.dismiss();
            }

            this.fragment.showLoadingDialog();
            // selectedPosition must already have been set by a long press on that row before this
            // click.
            Greeting greeting = (Greeting) this.fragment.adapter.getItem(this.fragment.selectedPosition);
            this.fragment.deleteGreet(greeting.getId());
        }
        catch(Exception e) {
            // failures here are silently ignored
        }
    }
}
