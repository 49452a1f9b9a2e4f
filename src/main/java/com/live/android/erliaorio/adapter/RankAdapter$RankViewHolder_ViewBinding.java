/*
 * Binds the five views of one RankAdapter.RankViewHolder row by id through ButterKnife and
 * releases them again. The avatar is looked up under the civ_avatar id but typed only as
 * ImageView, and unbind, allowed once, nulls each field and the target reference.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
    private RankAdapter.RankViewHolder target;

    public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
        this.target = target;

        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.cirAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'cirAvatar'", ImageView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    }

    @Override
    public void unbind() {
        RankAdapter.RankViewHolder target = this.target;
        // Throwing on a null target makes a repeated unbind fail instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRank = null;
        target.cirAvatar = null;
        target.tvIncome = null;
        target.tvName = null;
        target.tvAge = null;
    }
}
