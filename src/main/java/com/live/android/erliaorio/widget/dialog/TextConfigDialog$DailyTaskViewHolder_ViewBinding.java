/*
 * ButterKnife binding for TextConfigDialog.DailyTaskViewHolder, found by class name when the
 * holder calls ButterKnife.bind; it looks up the tv_desc view and assigns it to tvdesc.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.yy.R;

public class TextConfigDialog$DailyTaskViewHolder_ViewBinding implements Unbinder {
    private TextConfigDialog.DailyTaskViewHolder target;

    public TextConfigDialog$DailyTaskViewHolder_ViewBinding(TextConfigDialog.DailyTaskViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if tv_desc is missing from the row layout or is not a
        // TextView.
        target.tvdesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvdesc'", TextView.class);
    }

    @Override
    public void unbind() {
        TextConfigDialog.DailyTaskViewHolder target = this.target;
        // unbind works only once, because target is cleared here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvdesc = null;
    }
}
