package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.view.View;

class MonthlyItemClickListener implements View.OnClickListener {

    final WithdrawMonthlyActivity.MonthlyAdapter adapter;

    final WithdrawMonthlyActivity.MonthlyAdapter.MonthLyViewHolder holder;

    MonthlyItemClickListener(WithdrawMonthlyActivity.MonthlyAdapter adapter, WithdrawMonthlyActivity.MonthlyAdapter.MonthLyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        Intent intent;
        intent = new Intent(adapter.activity, WithdrawRecordMonthActivity.class);
        // The holder's current adapter position is used to pick the bill. The bill goes as the
        // Serializable the month screen reads back.
        intent.putExtra("billInfoTotal", adapter.activity.dayBills.get(position));
        intent.putExtra("billType", adapter.activity.billType);
        adapter.activity.startActivity(intent);
    }
}
