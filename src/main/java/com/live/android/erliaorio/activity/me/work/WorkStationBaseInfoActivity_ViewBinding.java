/*
 * Wires WorkStationBaseInfoActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and gives seven views a debounced click listener that
 * calls onViewClicked. Views that got a listener are also kept here so unbind can detach them;
 * unbind then nulls every field it set.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WorkStationBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WorkStationBaseInfoActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View maskLlView;

  private View takePhotoTvView;

  private View myPhotoFlView;

  private View nextBtnView;

  private View leftImgView;

  private View changeImgTvView;

  private View contentLlView;

  public WorkStationBaseInfoActivity_ViewBinding(final WorkStationBaseInfoActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nick_et, "field 'nickEt'", EditText.class);
    target.nickLimitTv = Utils.findRequiredViewAsType(source, R.id.nick_limit_tv, "field 'nickLimitTv'", TextView.class);
    target.aboutEt = Utils.findRequiredViewAsType(source, R.id.about_et, "field 'aboutEt'", EditText.class);
    target.aboutLimitTv = Utils.findRequiredViewAsType(source, R.id.about_limit_tv, "field 'aboutLimitTv'", TextView.class);
    target.testImg = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'testImg'", ImageView.class);
    target.myPhotoImg = Utils.findRequiredViewAsType(source, R.id.my_photo_img, "field 'myPhotoImg'", ImageView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so the error says what was missing; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.take_photo_tv, "field 'takePhotoTv' and method 'onViewClicked'");
    target.takePhotoTv = Utils.castView(view, R.id.take_photo_tv, "field 'takePhotoTv'", TextView.class);
    takePhotoTvView = view;
    // The debounced listener ignores further clicks until the main thread has re-enabled clicking,
    // so a double tap does not submit or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_photo_fl, "field 'myPhotoFl' and method 'onViewClicked'");
    target.myPhotoFl = Utils.castView(view, R.id.my_photo_fl, "field 'myPhotoFl'", FrameLayout.class);
    myPhotoFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mask_ll gets a click listener like the buttons, although onViewClicked has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.mask_ll, "field 'maskLl' and method 'onViewClicked'");
    target.maskLl = Utils.castView(view, R.id.mask_ll, "field 'maskLl'", LinearLayout.class);
    maskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mask_tv1 = Utils.findRequiredViewAsType(source, R.id.mask_tv1, "field 'mask_tv1'", TextView.class);
    target.mask_tv2 = Utils.findRequiredViewAsType(source, R.id.mask_tv2, "field 'mask_tv2'", TextView.class);
    // mask_view needs no cast because its field is a plain View.
    target.mask_view = Utils.findRequiredView(source, R.id.mask_view, "field 'mask_view'");
    // left_img, change_img_tv and content_ll are bound only for clicks, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_img_tv, "method 'onViewClicked'");
    changeImgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_ll, "method 'onViewClicked'");
    contentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException.
    WorkStationBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.titleTv = null;
    target.headImg = null;
    target.nickEt = null;
    target.nickLimitTv = null;
    target.aboutEt = null;
    target.aboutLimitTv = null;
    target.testImg = null;
    target.myPhotoImg = null;
    target.takePhotoTv = null;
    target.myPhotoFl = null;
    target.nextBtn = null;
    target.maskLl = null;
    target.mask_tv1 = null;
    target.mask_tv2 = null;
    target.mask_view = null;

    // Listeners are removed so the views no longer reference the activity through their anonymous
    // listeners.
    takePhotoTvView.setOnClickListener(null);
    takePhotoTvView = null;
    myPhotoFlView.setOnClickListener(null);
    myPhotoFlView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    maskLlView.setOnClickListener(null);
    maskLlView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    changeImgTvView.setOnClickListener(null);
    changeImgTvView = null;
    contentLlView.setOnClickListener(null);
    contentLlView = null;
  }
}
