/*
 * Fills the four view fields of a VoiceGreetAdapter.VoiceGreetViewHolder from its item layout and
 * clears them again on unbind. The constructor looks each view up by id and casts it to the
 * field's type; ButterKnife's findRequiredViewAsType fails with a message naming the field if the
 * layout lacks that view.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class VoiceGreetAdapter$VoiceGreetViewHolder_ViewBinding implements Unbinder {
  private VoiceGreetAdapter.VoiceGreetViewHolder target;

  public VoiceGreetAdapter$VoiceGreetViewHolder_ViewBinding(VoiceGreetAdapter.VoiceGreetViewHolder target,
      View source) {
    this.target = target;

    target.llBox = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'llBox'", LinearLayout.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceGreetAdapter.VoiceGreetViewHolder target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBox = null;
    target.tvVoiceLength = null;
    target.tvName = null;
    target.tvReview = null;
  }
}
