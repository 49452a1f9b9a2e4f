/*
 * Reacts to swipes on the FemaleMatcherActivity card stack. While a card is dragged, it shows a
 * like or not-like overlay and hides the online tip. When the card leaves, it reports the choice
 * through sendMatchAction, removes the card from matchers and refreshes the adapter. A right swipe
 * also opens a private conversation with that matcher. Once the list runs empty while more data
 * may exist, onCreateExtra is called.
 */
package com.live.android.erliaorio.activity.discover;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.live.android.erliaorio.bean.FemaleMatcher;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.widget.stack.SwipeCardCallBack;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

class FemaleMatcherSwipeListener implements SwipeCardCallBack.OnSwipeListener {
  final FemaleMatcherActivity activity;

  FemaleMatcherSwipeListener(FemaleMatcherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float dX) {
    // A dX beyond 50 either way picks an overlay: 80 shows like, -80 shows not_like, and exactly
    // 50 falls into the neutral branch.
    if (dX > 50) {
      //右滑
      if (activity.sivOnlineTip.getVisibility() == View.VISIBLE) {
        activity.sivOnlineTip.setVisibility(View.INVISIBLE);
      }
      viewHolder.itemView.findViewById(R.id.like).setVisibility(View.VISIBLE);
      viewHolder.itemView.findViewById(R.id.not_like).setVisibility(View.INVISIBLE);
    }
    else if (dX < -50) {
      //左滑
      if (activity.sivOnlineTip.getVisibility() == View.VISIBLE) {
        activity.sivOnlineTip.setVisibility(View.INVISIBLE);
      }
      viewHolder.itemView.findViewById(R.id.like).setVisibility(View.INVISIBLE);
      viewHolder.itemView.findViewById(R.id.not_like).setVisibility(View.VISIBLE);
    }
    else {
      //滑动未超过阈值
      final View like = viewHolder.itemView.findViewById(R.id.like);
      like.setVisibility(View.INVISIBLE);

      final View not_like = viewHolder.itemView.findViewById(R.id.not_like);
      not_like.setVisibility(View.INVISIBLE);

      // Back inside the threshold, the online tip returns only for matchers whose status is 0 or
      // 1.
      FemaleMatcher matcher = activity.matchers.get(viewHolder.getAdapterPosition());
      if (matcher.getStatus() == 0 || matcher.getStatus() == 1) {
        activity.sivOnlineTip.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onSwiped(int position, int direction) {
    if (direction == ItemTouchHelper.LEFT) {
      if (position < activity.matchers.size()) {
        // The removed matcher is kept in lastSkipped, then reported with action 0.
        activity.lastSkipped = activity.matchers.remove(position);
        activity.sendMatchAction(activity.lastSkipped, 0);
      }
    } else if (direction == ItemTouchHelper.RIGHT) {
      FemaleMatcher matcher = activity.matchers.get(position);
      // The swipe is reported with action 1 before removal, and the uid, as a string, becomes the
      // conversation target.
      activity.sendMatchAction(matcher, 1);
      activity.matchers.remove(matcher);
      IMUtil.startConversation(activity, Conversation.ConversationType.PRIVATE, String.valueOf(matcher.getUid()), matcher.getName(), null);
    }
    activity.adapter.notifyDataSetChanged();

    // Only a fully emptied list triggers onCreateExtra, and not once noMoreData is set.
    if (!activity.noMoreData && activity.matchers.size() == 0) {
      activity.onCreateExtra();
    }
  }
}
