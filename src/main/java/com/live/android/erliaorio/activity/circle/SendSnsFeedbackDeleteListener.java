/*
 * Removes a picked photo from the post being composed when its delete view is tapped, then
 * refreshes the photo grid.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

class SendSnsFeedbackDeleteListener implements View.OnClickListener {
    final SendSNSActivity.PhotoGridAdapter outer;
    final SendSNSActivity.FeedbackViewHolder holder;
    SendSnsFeedbackDeleteListener(SendSNSActivity.PhotoGridAdapter outer, SendSNSActivity.FeedbackViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }
        @Override
        public void onClick(View v) {
            // The position is read at click time, so earlier removals that shifted rows are
            // accounted for. It is RecyclerView.NO_POSITION (-1) if the row is not currently
            // bound.
            outer.activity.removeImage(holder.getAdapterPosition());
            outer.notifyDataSetChanged();
        }

}
