/*
 * Binds the tab strip, the pager and the iv_unread image from the fragment's layout into its
 * fields, and attaches a ContactClickListener to the image. unbind reverses all of this.
 */
package com.live.android.erliaorio.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * The clicked view is kept here so that unbind can remove its listener even after the fragment's
   * own field has been cleared.
   */
  private View iv_unreadClickView;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
    // findRequiredView fails if the layout has no iv_unread view, so the cast and the listener
    // below always get a view.
    view = Utils.findRequiredView(source, R.id.iv_unread, "field 'iv_unread' and method 'onClick'");
    target.iv_unread = Utils.castView(view, R.id.iv_unread, "field 'iv_unread'", ImageView.class);
    iv_unreadClickView = view;
    view.setOnClickListener(new ContactClickListener(this, target));
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTl = null;
    target.mContentVp = null;
    target.iv_unread = null;

    // The listener holds this binding and the fragment, so clearing it drops those references from
    // the view.
    iv_unreadClickView.setOnClickListener(null);
    iv_unreadClickView = null;
  }
}
