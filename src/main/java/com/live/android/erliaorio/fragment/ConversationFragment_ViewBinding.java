/*
 * Binds ConversationFragment's fields and click targets to views of its inflated layout, one
 * lookup per view id, and unbind undoes every binding. Each click target gets its own listener
 * instance that holds this binding and the fragment, and each clicked view is kept in a field so
 * unbind can detach it. The fragment calls unbind from onDestroyView, and after that its view
 * fields stay null until the next bind.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.GiftDanmuLayout;
import com.live.android.yy.R;

/**
 * Looks up the conversation page's views and routes its seven click targets to onViewClicked;
 * unbind undoes both.
 */
public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private ConversationFragment target;

  /**
   * The clicked views are kept only so unbind can remove their listeners; the fragment has no
   * field for them.
   */
  private View repairView;

  private View repairCloseView;

  private View visitorView;

  private View friendAskView;

  private View onlineView;

  private View agreeView;

  private View noReplyView;

  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error. The fields are package-private in
    // the fragment, so this class can assign them directly.
    target.rlRepair = Utils.findRequiredViewAsType(source, R.id.rl_repair, "field 'rlRepair'", RelativeLayout.class);
    target.giftDanmuLayout = Utils.findRequiredViewAsType(source, R.id.gift_danmu_layout, "field 'giftDanmuLayout'", GiftDanmuLayout.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tvVisitorNum'", TextView.class);
    target.tvFriendAskNum = Utils.findRequiredViewAsType(source, R.id.tv_friend_ask_num, "field 'tvFriendAskNum'", TextView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    // The same local is reused for every click view; only the field copy lasts past the
    // constructor.
    view = Utils.findRequiredView(source, R.id.tv_repair, "method 'onViewClicked'");
    repairView = view;
    view.setOnClickListener(new ConversationClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_repair_close, "method 'onViewClicked'");
    repairCloseView = view;
    view.setOnClickListener(new ConversationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_visitor, "method 'onViewClicked'");
    visitorView = view;
    view.setOnClickListener(new ConversationVisitorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_friend_ask, "method 'onViewClicked'");
    friendAskView = view;
    view.setOnClickListener(new ConversationFriendAskClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onViewClicked'");
    onlineView = view;
    view.setOnClickListener(new ConversationActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new ConversationViewClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.ll_no_reply, "method 'onViewClicked'");
    noReplyView = view;
    view.setOnClickListener(new ConversationFooterClickAction(this, target));
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's showCount and setGiftLayerVisible return early, so
    // counts and gift changes that arrive while no view exists are kept only in its fields.
    target.rlRepair = null;
    target.giftDanmuLayout = null;
    target.tvVisitorNum = null;
    target.tvFriendAskNum = null;
    target.tvOnlineNum = null;

    // Clearing the listener stops the view from holding the fragment through it.
    repairView.setOnClickListener(null);
    repairView = null;
    repairCloseView.setOnClickListener(null);
    repairCloseView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    friendAskView.setOnClickListener(null);
    friendAskView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    noReplyView.setOnClickListener(null);
    noReplyView = null;
  }
}
