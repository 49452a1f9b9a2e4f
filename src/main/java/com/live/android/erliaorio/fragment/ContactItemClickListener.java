/*
 * Handles a pick in the contact fragment's option list. It first closes commDialog, then fetches
 * the IM conversation list and gives it to one of three callbacks, chosen by the picked row.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.im.IMUtil;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactFragment fragment;

    ContactItemClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.commDialog.dismiss();
        // Any position above 1 falls through to ConversationDeleteCallback, not just row 2.
        if (position == 0) {
            IMUtil.getConversationList(new ClearUnreadCallback(this));
        } else if (position == 1) {
            IMUtil.getConversationList(new RemoveConversationCallback(this));
        } else {
            IMUtil.getConversationList(new ConversationDeleteCallback(this));
        }
    }
}
