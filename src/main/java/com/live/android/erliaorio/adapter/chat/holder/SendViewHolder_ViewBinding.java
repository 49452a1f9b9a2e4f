/*
 * Fills each SendViewHolder field with the view found under its id, checking the class, and clears
 * every field on unbind. It mirrors the ReceiveViewHolder binding with two more lookups, state_img
 * and progressbar, so a layout shared between them needs both of those ids.
 */
package com.live.android.erliaorio.adapter.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SendViewHolder_ViewBinding implements Unbinder {
  private SendViewHolder target;

  /**
   * Lookups run in field order; the first id that is absent, or a view that is not of the stated
   * class, throws and leaves later fields unset.
   */
  public SendViewHolder_ViewBinding(SendViewHolder target, View source) {
    this.target = target;

    target.gift_ll = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'gift_ll'", LinearLayout.class);
    target.gift_img = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'gift_img'", ImageView.class);
    target.gift_name_tv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'gift_name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.msg_text_tv = Utils.findRequiredViewAsType(source, R.id.msg_text_tv, "field 'msg_text_tv'", TextView.class);
    // top_view, call_red_view and voice_red_view are found without a type check, matching their
    // plain View fields.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.chat_img = Utils.findRequiredViewAsType(source, R.id.chat_img, "field 'chat_img'", ImageView.class);
    target.call_ll = Utils.findRequiredViewAsType(source, R.id.call_ll, "field 'call_ll'", LinearLayout.class);
    target.call_red_view = Utils.findRequiredView(source, R.id.call_red_view, "field 'call_red_view'");
    target.call_text_tv = Utils.findRequiredViewAsType(source, R.id.call_text_tv, "field 'call_text_tv'", TextView.class);
    target.voice_ll = Utils.findRequiredViewAsType(source, R.id.voice_ll, "field 'voice_ll'", LinearLayout.class);
    target.voice_red_view = Utils.findRequiredView(source, R.id.voice_red_view, "field 'voice_red_view'");
    target.voice_img = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voice_img'", ImageView.class);
    target.playing_progress = Utils.findRequiredViewAsType(source, R.id.playing_progress, "field 'playing_progress'", ProgressBar.class);
    target.voice_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voice_time_tv'", TextView.class);
    // Both extra views are required: a layout without state_img or progressbar cannot create this
    // holder.
    target.state_img = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'state_img'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SendViewHolder target = this.target;
    // Guards against a repeat unbind; the target is taken into a local and the member nulled
    // before the field clearing starts.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set to null here, including the two extra ones, so
    // the holder keeps no views after unbinding.
    target.gift_ll = null;
    target.gift_img = null;
    target.gift_name_tv = null;
    target.time_tv = null;
    target.head_image = null;
    target.msg_text_tv = null;
    target.top_view = null;
    target.chat_img = null;
    target.call_ll = null;
    target.call_red_view = null;
    target.call_text_tv = null;
    target.voice_ll = null;
    target.voice_red_view = null;
    target.voice_img = null;
    target.playing_progress = null;
    target.voice_time_tv = null;
    target.state_img = null;
    target.progressbar = null;
  }
}
