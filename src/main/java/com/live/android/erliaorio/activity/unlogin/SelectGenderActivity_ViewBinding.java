/*
 * Butter Knife binding for SelectGenderActivity. The constructor looks up each required view in
 * source and assigns the activity's view fields. Clicks on the male, female, next and content
 * views go through debouncing listeners to onViewClicked. The binding keeps its own references to
 * those four clickable views, so unbind can detach their listeners and null every field. A second
 * unbind throws IllegalStateException.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  private SelectGenderActivity target;

  private View nextBtnView;

  private View maleImgView;

  private View femaleImgView;

  private View contentView;

  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, using the quoted field description, when the layout lacks the id
    // or the view has a different type. The layout must therefore provide every id bound here.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.male_img, "field 'maleImg' and method 'onViewClicked'");
    target.maleImg = Utils.castView(view, R.id.male_img, "field 'maleImg'", ImageView.class);
    maleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_img, "field 'femaleImg' and method 'onViewClicked'");
    target.femaleImg = Utils.castView(view, R.id.female_img, "field 'femaleImg'", ImageView.class);
    femaleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inviteEt = Utils.findRequiredViewAsType(source, R.id.invite_et, "field 'inviteEt'", EditText.class);
    target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.next_btn, "field 'btnNext'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // content_ll is bound only for its click, which hides the keyboard; no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.content_ll, "method 'onViewClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGenderActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot; a repeat call hits the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.maleImg = null;
    target.femaleImg = null;
    target.inviteEt = null;
    target.flMask = null;
    target.btnNext = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable from its view.
    maleImgView.setOnClickListener(null);
    maleImgView = null;
    femaleImgView.setOnClickListener(null);
    femaleImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
