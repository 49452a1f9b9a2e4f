/*
 * Connects UserInfoEditActivity to its inflated layout. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches a separate click listener to every tappable row;
 * unbind undoes both. Seventeen views get listeners, and ten of them have no field on the
 * activity, so the binding keeps its own reference to each clicked view in order to detach it
 * later. The constructor must run before the activity touches any bound field, and unbind may
 * succeed only once per binding.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private UserInfoEditActivity target;

  /**
   * Each view field below holds a view that received a click listener and is kept only so unbind
   * can remove that listener. The activity itself has no field for head_ll, nick_ll, about_ll,
   * birthday_ll, job_ll, height_ll, type_ll, wechat_ll, qq_ll or voice_fl.
   */
  private View viewLeftImg;

  private View viewSanWeiLl;

  private View viewDateLl;

  private View viewIncomeLl;

  private View viewTitleRightTv;

  private View viewVoiceLl;

  private View viewEmotionLl;

  private View viewHeadLl;

  private View viewNickLl;

  private View viewAboutLl;

  private View viewBirthdayLl;

  private View viewJobLl;

  private View viewHeightLl;

  private View viewTypeLl;

  private View viewWechatLl;

  private View viewQqLl;

  private View viewVoiceFl;

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the quoted
   * field or method when an id is missing from source or the view has the wrong type. A layout
   * change that drops or retypes one of these ids therefore fails here, at bind time.
   */
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once as a plain
    // View, cast for the field, saved for unbind, then given its listener.
    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure message covers both
    // uses of left_img.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageButton.class);
    viewLeftImg = view;
    // Each clickable view gets its own listener class, constructed with this binding and the
    // activity.
    view.setOnClickListener(new UserInfoEditLeftImgClickListener(this, target));
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
    target.sanWeiTv = Utils.findRequiredViewAsType(source, R.id.san_wei_tv, "field 'sanWeiTv'", TextView.class);
    // Like left_img, san_wei_ll serves as both a LinearLayout field and a click target; castView
    // checks the class after the plain lookup.
    view = Utils.findRequiredView(source, R.id.san_wei_ll, "field 'sanWeiLl' and method 'onViewClicked'");
    target.sanWeiLl = Utils.castView(view, R.id.san_wei_ll, "field 'sanWeiLl'", LinearLayout.class);
    viewSanWeiLl = view;
    view.setOnClickListener(new UserInfoEditSanWeiClickListener(this, target));
    target.isDateTv = Utils.findRequiredViewAsType(source, R.id.is_date_tv, "field 'isDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_ll, "field 'dateLl' and method 'onViewClicked'");
    target.dateLl = Utils.castView(view, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
    viewDateLl = view;
    view.setOnClickListener(new UserInfoEditDateClickListener(this, target));
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.emotionTv = Utils.findRequiredViewAsType(source, R.id.emotion_tv, "field 'emotionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_ll, "field 'incomeLl' and method 'onViewClicked'");
    target.incomeLl = Utils.castView(view, R.id.income_ll, "field 'incomeLl'", LinearLayout.class);
    viewIncomeLl = view;
    view.setOnClickListener(new UserInfoEditIncomeClickListener(this, target));
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.wechatNumTv = Utils.findRequiredViewAsType(source, R.id.wechat_num_tv, "field 'wechatNumTv'", TextView.class);
    target.qqNumTv = Utils.findRequiredViewAsType(source, R.id.qq_num_tv, "field 'qqNumTv'", TextView.class);
    target.clickRecordTv = Utils.findRequiredViewAsType(source, R.id.click_record_tv, "field 'clickRecordTv'", TextView.class);
    target.voiceTimeTv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voiceTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new UserInfoEditTitleRightClickListener(this, target));
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.starRedTv1 = Utils.findRequiredViewAsType(source, R.id.star_red_tv1, "field 'starRedTv1'", TextView.class);
    target.starRedTv2 = Utils.findRequiredViewAsType(source, R.id.star_red_tv2, "field 'starRedTv2'", TextView.class);
    target.starRedTv3 = Utils.findRequiredViewAsType(source, R.id.star_red_tv3, "field 'starRedTv3'", TextView.class);
    target.starRedTv4 = Utils.findRequiredViewAsType(source, R.id.star_red_tv4, "field 'starRedTv4'", TextView.class);
    // voice_ll and emotion_ll are bound to fields named llVoice and llEmotion, not voiceLl and
    // emotionLl, so search by id rather than by field name when changing them.
    view = Utils.findRequiredView(source, R.id.voice_ll, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.voice_ll, "field 'llVoice'", LinearLayout.class);
    viewVoiceLl = view;
    view.setOnClickListener(new UserInfoEditVoiceLlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.emotion_ll, "field 'llEmotion' and method 'onViewClicked'");
    target.llEmotion = Utils.castView(view, R.id.emotion_ll, "field 'llEmotion'", LinearLayout.class);
    viewEmotionLl = view;
    view.setOnClickListener(new UserInfoEditEmotionClickListener(this, target));
    // From here on the views are click targets only. The description mentions just the method, no
    // activity field is set, and the saved view field is this class's only reference to each view.
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onViewClicked'");
    viewHeadLl = view;
    view.setOnClickListener(new UserInfoEditHeadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nick_ll, "method 'onViewClicked'");
    viewNickLl = view;
    view.setOnClickListener(new UserInfoEditNickClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_ll, "method 'onViewClicked'");
    viewAboutLl = view;
    view.setOnClickListener(new UserInfoEditAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.birthday_ll, "method 'onViewClicked'");
    viewBirthdayLl = view;
    view.setOnClickListener(new UserInfoEditBirthdayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.job_ll, "method 'onViewClicked'");
    viewJobLl = view;
    view.setOnClickListener(new UserInfoEditJobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.height_ll, "method 'onViewClicked'");
    viewHeightLl = view;
    view.setOnClickListener(new UserInfoEditHeightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_ll, "method 'onViewClicked'");
    viewTypeLl = view;
    view.setOnClickListener(new UserInfoEditTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wechat_ll, "method 'onViewClicked'");
    viewWechatLl = view;
    view.setOnClickListener(new UserInfoEditWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
    viewQqLl = view;
    view.setOnClickListener(new UserInfoEditQqClickListener(this, target));
    // voice_fl is a click target separate from voice_ll, with its own listener class and its own
    // saved view.
    view = Utils.findRequiredView(source, R.id.voice_fl, "method 'onViewClicked'");
    viewVoiceFl = view;
    view.setOnClickListener(new UserInfoEditVoiceFlClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a second call
    // throws at the null check instead of clearing twice. Each of the 29 activity fields set in
    // the constructor is reset to null below.
    UserInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.leftImg = null;
    target.titleTv = null;
    target.headImg = null;
    target.nickTv = null;
    target.aboutTv = null;
    target.birthdayTv = null;
    target.jobTv = null;
    target.heightTv = null;
    target.sanWeiTv = null;
    target.sanWeiLl = null;
    target.isDateTv = null;
    target.dateLl = null;
    target.incomeTv = null;
    target.emotionTv = null;
    target.incomeLl = null;
    target.typeTv = null;
    target.wechatNumTv = null;
    target.qqNumTv = null;
    target.clickRecordTv = null;
    target.voiceTimeTv = null;
    target.titleRightTv = null;
    target.tipTv = null;
    target.starRedTv1 = null;
    target.starRedTv2 = null;
    target.starRedTv3 = null;
    target.starRedTv4 = null;
    target.llVoice = null;
    target.llEmotion = null;

    // Listeners are detached through the binding's own saved views, not the activity fields, which
    // are already null here and do not exist for ten of the seventeen clicked views. Nulling each
    // saved view afterwards drops the binding's hold on the layout.
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewSanWeiLl.setOnClickListener(null);
    viewSanWeiLl = null;
    viewDateLl.setOnClickListener(null);
    viewDateLl = null;
    viewIncomeLl.setOnClickListener(null);
    viewIncomeLl = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewVoiceLl.setOnClickListener(null);
    viewVoiceLl = null;
    viewEmotionLl.setOnClickListener(null);
    viewEmotionLl = null;
    viewHeadLl.setOnClickListener(null);
    viewHeadLl = null;
    viewNickLl.setOnClickListener(null);
    viewNickLl = null;
    viewAboutLl.setOnClickListener(null);
    viewAboutLl = null;
    viewBirthdayLl.setOnClickListener(null);
    viewBirthdayLl = null;
    viewJobLl.setOnClickListener(null);
    viewJobLl = null;
    viewHeightLl.setOnClickListener(null);
    viewHeightLl = null;
    viewTypeLl.setOnClickListener(null);
    viewTypeLl = null;
    viewWechatLl.setOnClickListener(null);
    viewWechatLl = null;
    viewQqLl.setOnClickListener(null);
    viewQqLl = null;
    viewVoiceFl.setOnClickListener(null);
    viewVoiceFl = null;
  }
}
