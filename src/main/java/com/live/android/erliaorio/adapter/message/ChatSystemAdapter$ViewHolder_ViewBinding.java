/*
 * Connects ChatSystemAdapter.ViewHolder to its row layout: the constructor looks up two groups of
 * views (the common message block and the system message block) plus a top spacer, and unbind
 * nulls them again. The holder's package-private fields are assigned directly, which works because
 * this class lives in the same package.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ChatSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatSystemAdapter.ViewHolder target;

  /**
   * The camelCase field names map to snake_case ids, e.g. timeTv to time_tv and llCommMessage to
   * ll_comm_message; the quoted text names the field for the error if a lookup fails.
   */
  public ChatSystemAdapter$ViewHolder_ViewBinding(ChatSystemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.msgTextTv = Utils.findRequiredViewAsType(source, R.id.msg_text_tv, "field 'msgTextTv'", TextView.class);
    // lineView, systemLineView and topView are plain View lookups, so any widget type under those
    // ids is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.clickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'clickTv'", TextView.class);
    target.llCommMessage = Utils.findRequiredViewAsType(source, R.id.ll_comm_message, "field 'llCommMessage'", LinearLayout.class);
    target.systemTitleTv = Utils.findRequiredViewAsType(source, R.id.system_title_tv, "field 'systemTitleTv'", TextView.class);
    target.systemTimeTv = Utils.findRequiredViewAsType(source, R.id.system_time_tv, "field 'systemTimeTv'", TextView.class);
    // systemPicImg must be an ImageView because the adapter replaces its layout params on every
    // bind.
    target.systemPicImg = Utils.findRequiredViewAsType(source, R.id.system_pic_img, "field 'systemPicImg'", ImageView.class);
    target.systemContentTv = Utils.findRequiredViewAsType(source, R.id.system_content_tv, "field 'systemContentTv'", TextView.class);
    target.systemLineView = Utils.findRequiredView(source, R.id.system_line_view, "field 'systemLineView'");
    target.systemClickTv = Utils.findRequiredViewAsType(source, R.id.system_click_tv, "field 'systemClickTv'", TextView.class);
    target.llSystemMessage = Utils.findRequiredViewAsType(source, R.id.ll_system_message, "field 'llSystemMessage'", LinearLayout.class);
    // topView is the last required id; together with the others the row layout must contain all
    // fourteen ids.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  public void unbind() {
    ChatSystemAdapter.ViewHolder target = this.target;
    // The member is nulled first, and a second call finds it null and throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls fields in the same order they were bound, leaving the holder with no view references.
    target.timeTv = null;
    target.headImage = null;
    target.msgTextTv = null;
    target.lineView = null;
    target.clickTv = null;
    target.llCommMessage = null;
    target.systemTitleTv = null;
    target.systemTimeTv = null;
    target.systemPicImg = null;
    target.systemContentTv = null;
    target.systemLineView = null;
    target.systemClickTv = null;
    target.llSystemMessage = null;
    target.topView = null;
  }
}
