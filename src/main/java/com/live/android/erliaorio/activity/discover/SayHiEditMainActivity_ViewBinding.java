/*
 * Connects SayHiEditMainActivity's view fields and click handlers to a layout, and detaches them
 * again. The constructor looks up each id in source, casts the view, and stores it in the
 * activity's field. For clickable views it also keeps the view in a private field here and
 * attaches a listener object built with this binding and the activity. unbind reverses these
 * steps: it clears the activity's fields and removes each listener. It may run only once.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SayHiEditMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SayHiEditMainActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can remove the listener even after
   * the activity's fields are nulled; left_img has no activity field, so this is its only
   * reference.
   */
  private View viewLeftImg;

  private View viewTextMsgFl;

  private View viewEditTextMsgEmptyImg;

  private View viewLeftSelectImg;

  private View viewEditVoiceMsgEmptyImg;

  private View viewVoiceMsgFl;

  private View viewRightImg;

  private View viewRightSelectImg;

  public SayHiEditMainActivity_ViewBinding(final SayHiEditMainActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from source and puts the
    // description string in the message, so the layout must contain every id used here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_msg_empty_img, "field 'editTextMsgEmptyImg' and method 'onViewClicked'");
    target.editTextMsgEmptyImg = Utils.castView(view, R.id.edit_text_msg_empty_img, "field 'editTextMsgEmptyImg'", ImageView.class);
    viewEditTextMsgEmptyImg = view;
    // Each listener is built with this binding and the activity, and is attached right after its
    // view is stored.
    view.setOnClickListener(new SayHiEditMainClickEighth(this, target));
    target.textMsgTv = Utils.findRequiredViewAsType(source, R.id.text_msg_tv, "field 'textMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_msg_fl, "field 'textMsgFl' and method 'onViewClicked'");
    target.textMsgFl = Utils.castView(view, R.id.text_msg_fl, "field 'textMsgFl'", LinearLayout.class);
    viewTextMsgFl = view;
    view.setOnClickListener(new SayHiEditMainClickFirst(this, target));
    target.contentLeftFl = Utils.findRequiredViewAsType(source, R.id.content_left_fl, "field 'contentLeftFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_select_img, "field 'leftSelectImg' and method 'onViewClicked'");
    target.leftSelectImg = Utils.castView(view, R.id.left_select_img, "field 'leftSelectImg'", ImageView.class);
    viewLeftSelectImg = view;
    view.setOnClickListener(new SayHiEditMainClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.edit_voice_msg_empty_img, "field 'editVoiceMsgEmptyImg' and method 'onViewClicked'");
    target.editVoiceMsgEmptyImg = Utils.castView(view, R.id.edit_voice_msg_empty_img, "field 'editVoiceMsgEmptyImg'", ImageView.class);
    viewEditVoiceMsgEmptyImg = view;
    view.setOnClickListener(new SayHiEditMainClickThird(this, target));
    target.voiceMsgTv = Utils.findRequiredViewAsType(source, R.id.voice_msg_tv, "field 'voiceMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_msg_fl, "field 'voiceMsgFl' and method 'onViewClicked'");
    target.voiceMsgFl = Utils.castView(view, R.id.voice_msg_fl, "field 'voiceMsgFl'", LinearLayout.class);
    viewVoiceMsgFl = view;
    view.setOnClickListener(new SayHiEditMainClickFourth(this, target));
    target.contentRightFl = Utils.findRequiredViewAsType(source, R.id.content_right_fl, "field 'contentRightFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.right_select_img, "field 'rightSelectImg' and method 'onViewClicked'");
    target.rightSelectImg = Utils.castView(view, R.id.right_select_img, "field 'rightSelectImg'", ImageView.class);
    viewRightSelectImg = view;
    view.setOnClickListener(new SayHiEditMainClickFifth(this, target));
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageButton.class);
    viewRightImg = view;
    view.setOnClickListener(new SayHiEditMainClickSixth(this, target));
    target.tvMsgAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_msg_auth_status, "field 'tvMsgAuthStatus'", TextView.class);
    target.tvVoiceAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_auth_status, "field 'tvVoiceAuthStatus'", TextView.class);
    // left_img is looked up only so it can be clicked; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    view.setOnClickListener(new SayHiEditMainClickSeventh(this, target));
  }

  @Override
  public void unbind() {
    SayHiEditMainActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views from this layout.
    target.titleTv = null;
    target.editTextMsgEmptyImg = null;
    target.textMsgTv = null;
    target.textMsgFl = null;
    target.contentLeftFl = null;
    target.leftSelectImg = null;
    target.editVoiceMsgEmptyImg = null;
    target.voiceMsgTv = null;
    target.voiceMsgFl = null;
    target.contentRightFl = null;
    target.rightSelectImg = null;
    target.rightImg = null;
    target.tvMsgAuthStatus = null;
    target.tvVoiceAuthStatus = null;

    // Setting the listeners to null drops the listener objects, which each hold this binding and
    // the activity.
    viewEditTextMsgEmptyImg.setOnClickListener(null);
    viewEditTextMsgEmptyImg = null;
    viewTextMsgFl.setOnClickListener(null);
    viewTextMsgFl = null;
    viewLeftSelectImg.setOnClickListener(null);
    viewLeftSelectImg = null;
    viewEditVoiceMsgEmptyImg.setOnClickListener(null);
    viewEditVoiceMsgEmptyImg = null;
    viewVoiceMsgFl.setOnClickListener(null);
    viewVoiceMsgFl = null;
    viewRightSelectImg.setOnClickListener(null);
    viewRightSelectImg = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
