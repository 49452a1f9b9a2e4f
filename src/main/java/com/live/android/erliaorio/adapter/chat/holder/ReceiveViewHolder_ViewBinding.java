/*
 * Fills each ReceiveViewHolder field by finding its view id in the row layout and checking its
 * type, then clears them all on unbind. The holder reference is kept only so unbind can null the
 * same fields it set, and a second unbind is refused.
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

public class ReceiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null for good; unbind uses it to
   * detect a repeat call.
   */
  private ReceiveViewHolder target;

  /**
   * Every lookup is required, so an id absent from source, or a view of the wrong class, throws
   * here naming the field in the quoted string.
   */
  public ReceiveViewHolder_ViewBinding(ReceiveViewHolder target, View source) {
    this.target = target;

    target.gift_ll = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'gift_ll'", LinearLayout.class);
    target.gift_img = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'gift_img'", ImageView.class);
    target.gift_name_tv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'gift_name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.msg_text_tv = Utils.findRequiredViewAsType(source, R.id.msg_text_tv, "field 'msg_text_tv'", TextView.class);
    // Typed only as View, so any widget class in the layout is accepted for this id.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.chat_img = Utils.findRequiredViewAsType(source, R.id.chat_img, "field 'chat_img'", ImageView.class);
    target.call_ll = Utils.findRequiredViewAsType(source, R.id.call_ll, "field 'call_ll'", LinearLayout.class);
    target.call_red_view = Utils.findRequiredView(source, R.id.call_red_view, "field 'call_red_view'");
    target.call_text_tv = Utils.findRequiredViewAsType(source, R.id.call_text_tv, "field 'call_text_tv'", TextView.class);
    target.voice_ll = Utils.findRequiredViewAsType(source, R.id.voice_ll, "field 'voice_ll'", LinearLayout.class);
    target.voice_red_view = Utils.findRequiredView(source, R.id.voice_red_view, "field 'voice_red_view'");
    target.voice_img = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voice_img'", ImageView.class);
    // The field is spelled playing_progres but the layout id is playing_progress; the quoted text
    // carries the field name for error messages, not the id.
    target.playing_progres = Utils.findRequiredViewAsType(source, R.id.playing_progress, "field 'playing_progres'", ProgressBar.class);
    target.voice_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voice_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local and nulls the member before clearing fields, so the holder is released
    // even while the field nulls run.
    ReceiveViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references to the view tree; after this any access to
    // these fields in the holder yields null.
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
    target.playing_progres = null;
    target.voice_time_tv = null;
  }
}
