/*
 * Fills the four view fields of a VoiceGreetEditAdapter.VoiceGreetEditViewHolder from its item
 * layout and clears them again on unbind. The constructor looks each view up by id and casts it to
 * the field's type; ButterKnife's findRequiredViewAsType fails with a message naming the field if
 * the layout lacks that view.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class VoiceGreetEditAdapter$VoiceGreetEditViewHolder_ViewBinding implements Unbinder {
  private VoiceGreetEditAdapter.VoiceGreetEditViewHolder target;

  public VoiceGreetEditAdapter$VoiceGreetEditViewHolder_ViewBinding(
      VoiceGreetEditAdapter.VoiceGreetEditViewHolder target, View source) {
    this.target = target;

    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    target.tvVoiceVerify = Utils.findRequiredViewAsType(source, R.id.tv_voice_verify, "field 'tvVoiceVerify'", TextView.class);
    target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceGreetEditAdapter.VoiceGreetEditViewHolder target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoiceLength = null;
    target.tvVoiceVerify = null;
    target.tvVoiceName = null;
    target.ivPlay = null;
  }
}
