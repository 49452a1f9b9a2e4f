/*
 * Connects FallInLoveWallActivity to its layout. The constructor finds ten views by id and assigns
 * them to the activity's fields, then installs click listeners on three views that all call
 * onViewClick. unbind reverses this by nulling the fields and removing the listeners, and it may
 * be called once per binding.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FallInLoveWallActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private FallInLoveWallActivity target;

  /**
   * This and the two fields below are kept only so unbind can remove the listeners it installed.
   */
  private View viewUpWallTip;

  private View viewMore;

  private View viewFinish;

  public FallInLoveWallActivity_ViewBinding(final FallInLoveWallActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The same view becomes ivUpWall and
    // gets the listener, so onViewClick sees R.id.iv_up_wall_tip as its id.
    view = Utils.findRequiredView(source, R.id.iv_up_wall_tip, "field 'ivUpWall' and method 'onViewClick'");
    target.ivUpWall = Utils.castView(view, R.id.iv_up_wall_tip, "field 'ivUpWall'", ImageView.class);
    viewUpWallTip = view;
    // Debounced click: taps repeated in quick succession are ignored, so a double tap does not
    // open two popups or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlLoveWall = Utils.findRequiredViewAsType(source, R.id.rl_love_wall, "field 'rlLoveWall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.civSender = Utils.findRequiredViewAsType(source, R.id.civ_sender, "field 'civSender'", CircleImageView.class);
    target.civGetter = Utils.findRequiredViewAsType(source, R.id.civ_getter, "field 'civGetter'", CircleImageView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvGetterName = Utils.findRequiredViewAsType(source, R.id.tv_getter_name, "field 'tvGetterName'", TextView.class);
    // iv_finish has no field; it is looked up only to attach the close listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FallInLoveWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivUpWall = null;
    target.rlLoveWall = null;
    target.tvMore = null;
    target.ivGiftImg = null;
    target.tvGiftName = null;
    target.civSender = null;
    target.civGetter = null;
    target.tvSenderName = null;
    target.tvGetterName = null;

    // The listeners call the target captured at construction, so removing them is what stops
    // further onViewClick calls after unbind.
    viewUpWallTip.setOnClickListener(null);
    viewUpWallTip = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
