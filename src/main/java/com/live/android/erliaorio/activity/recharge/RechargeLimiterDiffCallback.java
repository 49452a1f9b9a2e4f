package com.live.android.erliaorio.activity.recharge;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.live.android.erliaorio.bean.RechargeLimiter;

class RechargeLimiterDiffCallback extends DiffUtil.ItemCallback<RechargeLimiter> {

    final RechargeLimiterActivity activity;

    RechargeLimiterDiffCallback(RechargeLimiterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean areItemsTheSame(RechargeLimiter limiter, RechargeLimiter other) {
        return limiter.getCode().equals(other.getCode());
    }

    @Override
    public boolean areContentsTheSame(RechargeLimiter limiter, RechargeLimiter other) {
        // Contents compare the shown name, jewel value and price, so a change under the same code
        // rebinds the row. RechargeLimiter has no equals of its own.
        return TextUtils.equals(limiter.getName(), other.getName())
                && TextUtils.equals(limiter.getJewel(), other.getJewel())
                && TextUtils.equals(limiter.getPrice(), other.getPrice());
    }
}
