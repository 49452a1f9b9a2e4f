package com.live.android.erliaorio.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.yy.R;

/**
 * Binds CircleTopicActivity's title, refresh layout and post list; the back image gets a click
 * listener that goes to onViewClick.
 */
public class CircleTopicActivity_ViewBinding implements Unbinder {
  private CircleTopicActivity target;

  private View viewLeftImg;

  public CircleTopicActivity_ViewBinding(final CircleTopicActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    // left_img is a click target only, kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    viewLeftImg = view;
    view.setOnClickListener(new CircleTopicViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    CircleTopicActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.refresh = null;
    target.recycler = null;

    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
