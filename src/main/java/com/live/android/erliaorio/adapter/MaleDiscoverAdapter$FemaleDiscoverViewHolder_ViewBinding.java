/*
 * Looks up the fifteen views of one discover-list row in an inflated item layout and stores them
 * in the fields of a MaleDiscoverAdapter.FemaleDiscoverViewHolder, then clears those fields again
 * on unbind. The holder's constructor reaches this class through ButterKnife.bind, so construction
 * happens once per inflated row. unbind may run once, and a second call throws. Each field
 * assigned here must exist on the holder, and each id must exist in the row layout with a
 * compatible view class.
 */
package com.live.android.erliaorio.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.yy.R;

public class MaleDiscoverAdapter$FemaleDiscoverViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, which also marks
   * the binding as spent.
   */
  private MaleDiscoverAdapter.FemaleDiscoverViewHolder target;

  public MaleDiscoverAdapter$FemaleDiscoverViewHolder_ViewBinding(
      MaleDiscoverAdapter.FemaleDiscoverViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'tvName'", TextView.class);
    target.tvCountNew = Utils.findRequiredViewAsType(source, R.id.count_new_tv, "field 'tvCountNew'", TextView.class);
    target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvGenderAge'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivHead'", ImageView.class);
    target.cardSayHi = Utils.findRequiredViewAsType(source, R.id.card_say_hi, "field 'cardSayHi'", CardView.class);
    target.tvSaiHiText = Utils.findRequiredViewAsType(source, R.id.tv_say_hi_text, "field 'tvSaiHiText'", TextView.class);
    // sayHiView is a plain View, so the untyped lookup is used and no class check is made.
    target.sayHiView = Utils.findRequiredView(source, R.id.view_say_hi, "field 'sayHiView'");
    target.ivGenderAge = Utils.findRequiredViewAsType(source, R.id.gender_age_img, "field 'ivGenderAge'", ImageView.class);
    target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
    target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
    target.simpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'simpleDraweeView2'", SimpleDraweeView.class);
    target.simpleDraweeView3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'simpleDraweeView3'", SimpleDraweeView.class);
    target.simpleDraweeView4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'simpleDraweeView4'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MaleDiscoverAdapter.FemaleDiscoverViewHolder target = this.target;
    // Reading and nulling target before clearing the fields makes a second unbind fail at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCountNew = null;
    target.tvGenderAge = null;
    target.ivHead = null;
    target.cardSayHi = null;
    target.tvSaiHiText = null;
    target.sayHiView = null;
    target.ivGenderAge = null;
    target.ivRealMan = null;
    target.tvLocation = null;
    target.llPhotoList = null;
    target.simpleDraweeView1 = null;
    target.simpleDraweeView2 = null;
    target.simpleDraweeView3 = null;
    target.simpleDraweeView4 = null;
  }
}
