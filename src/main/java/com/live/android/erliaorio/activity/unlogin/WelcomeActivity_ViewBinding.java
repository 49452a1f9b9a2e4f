/*
 * Butter Knife binding that fills WelcomeActivity's animation, avatar and message view fields from
 * source by id, and clears them again in unbind. No click listeners are attached, and unbinding
 * twice throws IllegalStateException.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.DraweeView;
import com.live.android.yy.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the layout lacks the id or the view is of
    // another type.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", DraweeView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.welcome_tv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcome_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.headImg = null;
    target.welcome_tv = null;
  }
}
