/*
 * Connects a report-list row holder to its views. The constructor finds the reason text, the
 * selection image and the clickable row layout by id inside source, and fails loudly if any is
 * absent or of another type. unbind clears exactly those fields and drops the holder, so the
 * binding lasts only until the first unbind.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ReportDialog$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportDialog.ReportViewHolder target;

  public ReportDialog$ReportViewHolder_ViewBinding(ReportDialog.ReportViewHolder target,
      View source) {
    this.target = target;

    target.reportTypeTv = Utils.findRequiredViewAsType(source, R.id.report_type_tv, "field 'reportTypeTv'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selectedImg'", ImageView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportViewHolder target = this.target;
    // Clearing target before nulling the views makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTypeTv = null;
    target.selectedImg = null;
    target.content_ll = null;
  }
}
