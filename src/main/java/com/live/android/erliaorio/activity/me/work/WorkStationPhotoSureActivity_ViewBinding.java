/*
 * Binds WorkStationPhotoSureActivity to its layout: three views go into the activity's fields, and
 * left_img, sure_btn and re_take_btn get debounced listeners that call onViewClicked. unbind
 * reverses this.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WorkStationPhotoSureActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws IllegalStateException.
   */
  private WorkStationPhotoSureActivity target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View leftImgView;

  private View sureBtnView;

  private View reTakeBtnView;

  public WorkStationPhotoSureActivity_ViewBinding(final WorkStationPhotoSureActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, naming the field or method in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.testImg = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'testImg'", ImageView.class);
    target.myPhotoImg = Utils.findRequiredViewAsType(source, R.id.my_photo_img, "field 'myPhotoImg'", ImageView.class);
    // The three buttons are bound only for clicks, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_take_btn, "method 'onViewClicked'");
    reTakeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkStationPhotoSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared and the listeners removed, so neither the activity nor the views keep
    // references to each other.
    target.titleTv = null;
    target.testImg = null;
    target.myPhotoImg = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    reTakeBtnView.setOnClickListener(null);
    reTakeBtnView = null;
  }
}
