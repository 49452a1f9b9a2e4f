/*
 * After RongCloud's base adapter fills a conversation row, bindView adds an online-state icon and
 * label to it, but only when the fragment's onlineStatus has an entry for that conversation's
 * target id.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.utils.CommTool;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The conversation rows of the messages tab, each showing whether its user is online, as the
 * fragment's last 2050 reply gives it.
 */
class ConversationStatusAdapter extends ConversationListAdapter {
    private static final Object STATUS_TAG = new Object();

    final ConversationFragment fragment;

    ConversationStatusAdapter(ConversationFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        LinearLayout row = (LinearLayout) v;
        View old;
        // Rows are recycled, so views added by an earlier bind are removed first; otherwise the
        // indicators would pile up.
        while ((old = row.findViewWithTag(STATUS_TAG)) != null) {
            row.removeView(old);
        }
        // The target id is parsed as a number, and Long.valueOf throws if it is not one; with no
        // entry the row stays bare.
        Integer status = fragment.onlineStatus.get(Long.valueOf(data.getConversationTargetId()));
        if (status == null) {
            return;
        }
        // 8 dp in pixels, e.g. 24 at density 3.
        int size = (int) (8 * v.getResources().getDisplayMetrics().density);
        ImageView statusImg = new ImageView(v.getContext());
        TextView statusText = new TextView(v.getContext());
        CommTool.setStatusImgText(status, statusImg, statusText);
        statusImg.setTag(STATUS_TAG);
        statusText.setTag(STATUS_TAG);
        // Before the unread count, the row's last view.
        row.addView(statusImg, row.getChildCount() - 1, new LinearLayout.LayoutParams(size, size));
        // The image took the old last index, so childCount - 1 now lands just after it, which puts
        // the text between the image and the last view.
        row.addView(statusText, row.getChildCount() - 1);
    }
}
