/*
 * Connects a MaleDiscoverFragment to its inflated layout. The constructor looks up required views
 * by id in source and stores them in the fragment's fields. It also attaches a separate click
 * listener object, built with this binding and the target, to four views. Those four views are
 * kept here so unbind can detach their listeners. Call unbind at most once per binding: it clears
 * the target's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class MaleDiscoverFragment_ViewBinding implements Unbinder {
  private MaleDiscoverFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other three View fields serve the same
   * purpose.
   */
  private View editImgView;

  private View matchView;

  private View voiceMatchView;

  private View videoMatchView;

  public MaleDiscoverFragment_ViewBinding(final MaleDiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvUser'", RecyclerView.class);
    target.tvRandomNumVideo = Utils.findRequiredViewAsType(source, R.id.tv_random_num_video, "field 'tvRandomNumVideo'", TextView.class);
    target.tvRandomNumVoice = Utils.findRequiredViewAsType(source, R.id.tv_random_num_voice, "field 'tvRandomNumVoice'", TextView.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    // edit_img is both assigned to a field and made clickable, so it is found as a plain View
    // first and then cast to TextView. The three match views below only receive listeners.
    view = Utils.findRequiredView(source, R.id.edit_img, "field 'tvEditImg' and method 'onViewClick'");
    target.tvEditImg = Utils.castView(view, R.id.edit_img, "field 'tvEditImg'", TextView.class);
    editImgView = view;
    view.setOnClickListener(new MaleDiscoverHeaderClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.fl_match, "method 'onViewClick'");
    matchView = view;
    view.setOnClickListener(new MaleDiscoverFooterClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.voice_match, "method 'onViewClick'");
    voiceMatchView = view;
    view.setOnClickListener(new MaleDiscoverBottomClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.video_match, "method 'onViewClick'");
    videoMatchView = view;
    view.setOnClickListener(new MaleDiscoverTopClickAction(this, target));
  }

  @Override
  public void unbind() {
    MaleDiscoverFragment target = this.target;
    // target doubles as the bound flag: it is nulled right away, so a repeated unbind fails here
    // before touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvUser = null;
    target.tvRandomNumVideo = null;
    target.tvRandomNumVoice = null;
    target.llMatch = null;
    target.tvEditImg = null;

    editImgView.setOnClickListener(null);
    editImgView = null;
    matchView.setOnClickListener(null);
    matchView = null;
    voiceMatchView.setOnClickListener(null);
    voiceMatchView = null;
    videoMatchView.setOnClickListener(null);
    videoMatchView = null;
  }
}
