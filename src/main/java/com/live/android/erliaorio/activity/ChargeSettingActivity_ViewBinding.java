/*
 * Connects ChargeSettingActivity to its layout. The constructor looks up the title and the three
 * price labels and assigns them to the activity's fields. It then attaches click listeners to the
 * back icon and the three price rows, keeping each view so the listener can be detached later.
 * unbind reverses this and can run only once for each binding.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ChargeSettingActivity_ViewBinding
  implements Unbinder
{
  private ChargeSettingActivity target;
  private View leftImgView;
  private View msgPriceView;
  private View voicePriceView;
  private View videoPriceView;
  
  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity paramChargeSettingActivity, View paramView)
  {
    target = paramChargeSettingActivity;
    // The quoted description appears in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    paramChargeSettingActivity.titleTv = Utils.findRequiredViewAsType(paramView, R.id.title_tv, "field 'titleTv'", TextView.class);
    paramChargeSettingActivity.tvMsgPrice = Utils.findRequiredViewAsType(paramView, R.id.tv_msg_price, "field 'tvMsgPrice'", TextView.class);
    paramChargeSettingActivity.tvVoiceMsg = Utils.findRequiredViewAsType(paramView, R.id.tv_voice_price, "field 'tvVoiceMsg'", TextView.class);
    paramChargeSettingActivity.tvVideoMsg = Utils.findRequiredViewAsType(paramView, R.id.tv_video_price, "field 'tvVideoMsg'", TextView.class);
    // All four clickable views are described as routing to onViewClick, which tells them apart by
    // view id.
    View localView = Utils.findRequiredView(paramView, R.id.left_img, "method 'onViewClick'");
    leftImgView = localView;
    localView.setOnClickListener(new ChargeSettingBackClickBinding(this, paramChargeSettingActivity));
    localView = Utils.findRequiredView(paramView, R.id.ll_msg_price, "method 'onViewClick'");
    msgPriceView = localView;
    localView.setOnClickListener(new ChargeSettingMsgPriceClickBinding(this, paramChargeSettingActivity));
    localView = Utils.findRequiredView(paramView, R.id.ll_voice_price, "method 'onViewClick'");
    voicePriceView = localView;
    localView.setOnClickListener(new ChargeSettingClickListener(this, paramChargeSettingActivity));
    localView = Utils.findRequiredView(paramView, R.id.ll_video_price, "method 'onViewClick'");
    videoPriceView = localView;
    localView.setOnClickListener(new ChargeSettingVideoPriceClickBinding(this, paramChargeSettingActivity));
  }
  
  @Override
  public void unbind()
  {
    ChargeSettingActivity localChargeSettingActivity = target;
    // target is cleared below, so a second call finds it null and fails instead of clearing twice.
    if (localChargeSettingActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    
    // Nulling the fields and listeners drops the references linking the activity, these views and
    // this binding.
    localChargeSettingActivity.titleTv = null;
    localChargeSettingActivity.tvMsgPrice = null;
    localChargeSettingActivity.tvVoiceMsg = null;
    localChargeSettingActivity.tvVideoMsg = null;
    
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    msgPriceView.setOnClickListener(null);
    msgPriceView = null;
    voicePriceView.setOnClickListener(null);
    voicePriceView = null;
    videoPriceView.setOnClickListener(null);
    videoPriceView = null;
  }
}
