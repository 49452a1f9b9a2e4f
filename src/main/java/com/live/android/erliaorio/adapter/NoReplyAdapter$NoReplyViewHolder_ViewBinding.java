/*
 * Finds the avatar, name, content and greet views of a no-reply row and stores them in a
 * NoReplyAdapter.NoReplyViewHolder. unbind nulls them and throws on a second call.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoReplyAdapter$NoReplyViewHolder_ViewBinding implements Unbinder {
  private NoReplyAdapter.NoReplyViewHolder target;

  public NoReplyAdapter$NoReplyViewHolder_ViewBinding(NoReplyAdapter.NoReplyViewHolder target,
      View source) {
    this.target = target;

    target.circleAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'circleAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // tvContent is looked up under the tv_about id, so the layout must define that id rather than
    // one named after the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvContent'", TextView.class);
    target.ivGreet = Utils.findRequiredViewAsType(source, R.id.iv_greet, "field 'ivGreet'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoReplyAdapter.NoReplyViewHolder target = this.target;
    // Nulling target before the fields is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleAvatar = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.ivGreet = null;
  }
}
