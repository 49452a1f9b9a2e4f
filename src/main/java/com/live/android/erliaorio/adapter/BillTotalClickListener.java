/*
 * Opens a month's bill detail screen when a bill total row is tapped, and the adapter's type field
 * picks both the screen and the data it gets. Types 1 and 3 send the entry now at the row's
 * position in the adapter's totals list, as JSON, to WithdrawMonthlyActivity. Any other type sends
 * the BillInfoTotal captured when the listener was built to WithdrawRecordMonthActivity2. Both
 * paths pass the type as billType.
 */
package com.live.android.erliaorio.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.android.erliaorio.activity.me.WithdrawMonthlyActivity;
import com.live.android.erliaorio.activity.me.WithdrawRecordMonthActivity2;
import com.live.android.erliaorio.bean.BillInfoTotal;
import com.live.android.erliaorio.utils.GsonTools;

class BillTotalClickListener implements View.OnClickListener {
    final BillTotalAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final BillInfoTotal total;

    BillTotalClickListener(BillTotalAdapter adapter, RecyclerView.ViewHolder holder, BillInfoTotal total) {
        this.adapter = adapter;
        this.holder = holder;
        this.total = total;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (adapter.type == 1 || adapter.type == 3) {

            int position = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or is not laid out yet, so there is no
            // entry to read from totals.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            intent = new Intent(adapter.context, WithdrawMonthlyActivity.class);
            intent.putExtra("record", GsonTools.toJson(adapter.totals.get(position)));
            intent.putExtra("billType", adapter.type);
            adapter.context.startActivity(intent);
            return;
        }
        intent = new Intent(adapter.context, WithdrawRecordMonthActivity2.class);
        intent.putExtra("billInfoTotal", total);
        intent.putExtra("billType", adapter.type);
        adapter.context.startActivity(intent);
    }
}
