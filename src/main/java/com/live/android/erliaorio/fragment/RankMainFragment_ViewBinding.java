/*
 * Connects RankMainFragment's tab layout and pager to the views with the matching ids, and nulls
 * them again when unbind is called.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.live.android.yy.R;

public class RankMainFragment_ViewBinding implements Unbinder {
   private RankMainFragment target;

   /**
    * Both lookups throw when the view is missing or has the wrong type.
    */
   public RankMainFragment_ViewBinding(RankMainFragment target, View source) {
      this.target = target;
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
      target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
   }

   @Override
   public void unbind() {
      RankMainFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.tabLayout = null;
         target.pager = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
