package com.live.android.erliaorio.activity.recharge;

import android.support.v7.util.DiffUtil;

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
        // Contents compare by code alone, so a changed name or price under the same code does not
        // rebind the row.
        return limiter.getCode().equals(other.getCode());
    }
}
