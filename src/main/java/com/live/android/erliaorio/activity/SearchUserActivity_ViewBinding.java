/*
 * Binds SearchUserActivity's search field, result card views and no-data text from a source view.
 * Taps on the card, the title's right text and the back image are routed to the activity through
 * three listener objects. If any required id is missing, the constructor fails. Unbind clears all
 * of it, and calling it a second time throws IllegalStateException.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  /**
   * Each click view is kept in its own field so unbind can remove the listener from exactly the
   * view it was set on.
   */
  private View contentClickView;

  private View titleRightClickView;

  private View leftImgClickView;

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // content_ll is both a bound field and a click target, so it is found once as a plain View. It
    // is then cast to LinearLayout for the field, and the same View is kept for its listener.
    view = Utils.findRequiredView(source, R.id.content_ll, "field 'llContent' and method 'onViewClick'");
    target.llContent = Utils.castView(view, R.id.content_ll, "field 'llContent'", LinearLayout.class);
    contentClickView = view;
    view.setOnClickListener(new SearchUserBindingClickListener(this, target));
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The title's right text has no field in the activity; only its click is bound, and here it
    // starts a search.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClick'");
    titleRightClickView = view;
    view.setOnClickListener(new SearchUserSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgClickView = view;
    view.setOnClickListener(new SearchUserClickListener(this, target));
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A null target shows that unbind has already run, so a second call is refused rather than
    // touching views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.llContent = null;
    target.tvNoData = null;

    // Removing the listeners as well as the references stops a late tap from calling the activity
    // after its fields are null.
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    leftImgClickView.setOnClickListener(null);
    leftImgClickView = null;
  }
}
