/*
 * Connects MoreInLoveActivity to its layout. Three views are assigned to the activity's fields,
 * and the left_img button gets a debounced listener that forwards to onViewClick, which closes the
 * screen. unbind clears the fields and the listener and may run only once.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class MoreInLoveActivity_ViewBinding implements Unbinder {
  private MoreInLoveActivity target;

  private View viewLeftImg;

  public MoreInLoveActivity_ViewBinding(final MoreInLoveActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The fl_empty view is cast to LinearLayout, so the layout must declare it as a LinearLayout
    // or binding fails.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    viewLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreInLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.llEmpty = null;

    // The stored view lets the listener be removed after target has been cleared.
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
