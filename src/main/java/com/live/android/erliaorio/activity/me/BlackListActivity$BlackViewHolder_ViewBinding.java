package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Fills the four BlackViewHolder fields from head_img, name_tv, about_tv and black_tv inside the
 * row view.
 */
public class BlackListActivity$BlackViewHolder_ViewBinding implements Unbinder {
    private BlackListActivity.BlackViewHolder target;

    public BlackListActivity$BlackViewHolder_ViewBinding(BlackListActivity.BlackViewHolder target,
            View source) {
        this.target = target;

        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
        target.blackTv = Utils.findRequiredViewAsType(source, R.id.black_tv, "field 'blackTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity.BlackViewHolder target = this.target;
        // Unbinding is one-shot; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.nameTv = null;
        target.aboutTv = null;
        target.blackTv = null;
    }
}
