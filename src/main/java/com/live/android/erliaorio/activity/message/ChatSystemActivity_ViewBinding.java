/*
 * Binds ChatSystemActivity's title, list and refresh views from source into the activity's fields,
 * and routes left_img clicks to onViewClicked. unbind clears those fields and the click listener,
 * and it can succeed only once.
 */
package com.live.android.erliaorio.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.yy.R;

public class ChatSystemActivity_ViewBinding implements Unbinder {
  private ChatSystemActivity activity;
  
  private View leftImgView;

  public ChatSystemActivity_ViewBinding(final ChatSystemActivity activity, View source) {
    this.activity = activity;

    activity.titleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    activity.messageRv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    activity.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up without a type because only its click listener is needed. The description text
    // names the bound method in ButterKnife's error if the id is missing.
    leftImgView = butterknife.internal.Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView.setOnClickListener(new ChatSystemViewClickListener(this, activity));
  }

  @Override
  public void unbind() {
    ChatSystemActivity activity = this.activity;
    // The first call nulls this.activity, so any second unbind throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleTv = null;
    activity.messageRv = null;
    activity.swipeRefreshLayout = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
