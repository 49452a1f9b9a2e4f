/*
 * Connects RankFragment's refresh layout, recycler view and status view to the views with the
 * matching ids in the fragment's layout, and clears them again when unbind is called.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.yy.R;
import com.shehuan.statusview.StatusView;

public class RankFragment_ViewBinding implements Unbinder {
   private RankFragment target;

   /**
    * Each lookup fails with an exception when the id is missing or the view has a different type,
    * so the layout must contain all three views.
    */
   public RankFragment_ViewBinding(RankFragment target, View source) {
      this.target = target;
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", LoadMoreRecyclerView.class);
      target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
   }

   @Override
   public void unbind() {
      RankFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.refreshLayout = null;
         target.recyclerView = null;
         target.statusView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
