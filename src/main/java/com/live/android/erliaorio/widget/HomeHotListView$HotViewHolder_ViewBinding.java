/*
 * Wires the view fields of a HomeHotListView.HotViewHolder to the views inside one inflated
 * hot-list item, and releases them later. The constructor looks up each view by resource id in the
 * given source view and stores it straight into the holder's package-private fields. unbind drops
 * the holder reference and nulls those same thirteen fields. The constructor must run before
 * unbind, and unbind can succeed only once per binding.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class HomeHotListView$HotViewHolder_ViewBinding implements Unbinder {
  private HomeHotListView.HotViewHolder target;

  public HomeHotListView$HotViewHolder_ViewBinding(HomeHotListView.HotViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given class. A missing id or a view
    // of another class makes ButterKnife throw, naming the field from the description string.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.genderAgeTv = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'genderAgeTv'", TextView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", RelativeLayout.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.tvVoiceSecond = Utils.findRequiredViewAsType(source, R.id.tv_voice_second, "field 'tvVoiceSecond'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.flVoiceLength = Utils.findRequiredViewAsType(source, R.id.fl_voice_length, "field 'flVoiceLength'", FrameLayout.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", FrameLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeHotListView.HotViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the holder and any later call hits the
    // check above.
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.genderAgeTv = null;
    target.contentFl = null;
    target.statusImg = null;
    target.llVoice = null;
    target.tvVoiceSecond = null;
    target.tvLocation = null;
    target.flVoiceLength = null;
    target.tvVoiceLength = null;
    target.ivRealMan = null;
    target.ivVip = null;
    target.ivLabel = null;
  }
}
