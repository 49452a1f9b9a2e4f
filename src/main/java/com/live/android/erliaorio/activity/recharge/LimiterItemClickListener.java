/*
 * Row click handler for the limiter list. At click time it reads the holder's current adapter
 * position rather than the position from binding time, fetches that item from the adapter and
 * opens the purchase dialog for it.
 */
package com.live.android.erliaorio.activity.recharge;

import android.view.View;

class LimiterItemClickListener implements View.OnClickListener {

    final RechargeLimiterActivity activity;
    final RechargeLimiterActivity.RechargeLimiterAdapter adapter;
    final RechargeLimiterActivity.RechargeLimiterAdapter.RechargeLimiterViewHolder holder;

    LimiterItemClickListener(RechargeLimiterActivity activity, RechargeLimiterActivity.RechargeLimiterAdapter adapter, RechargeLimiterActivity.RechargeLimiterAdapter.RechargeLimiterViewHolder holder) {
        this.activity = activity;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        activity.showPurchaseDialog(adapter.getItem(holder.getAdapterPosition()));
    }
}
