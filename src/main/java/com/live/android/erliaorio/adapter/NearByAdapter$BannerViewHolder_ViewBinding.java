/*
 * Finds the ScrollImage of a NearByAdapter banner row by its id, stores it in the holder, and
 * clears it again on unbind.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.ScrollImage;
import com.live.android.yy.R;

public class NearByAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NearByAdapter.BannerViewHolder target;

  public NearByAdapter$BannerViewHolder_ViewBinding(NearByAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.scrollImageView = Utils.findRequiredViewAsType(source, R.id.scroll_image, "field 'scrollImageView'", ScrollImage.class);
  }

  @Override
  public void unbind() {
    NearByAdapter.BannerViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollImageView = null;
  }
}
