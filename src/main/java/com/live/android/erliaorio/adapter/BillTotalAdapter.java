/*
 * Lists monthly bill totals for a RecyclerView, one row per BillInfoTotal, showing the month text
 * and an amount. The type fixed at construction chooses which total is shown and whether it gets a
 * currency sign. An empty list yields a single view-type-1 row that shows the caller's EmptyView.
 * Every data row's content_ll gets a BillTotalClickListener built from this adapter, the holder
 * and that row's total.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.bean.BillInfoTotal;
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.yy.R;

import java.util.List;

public class BillTotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EmptyView emptyView;

    private LayoutInflater inflater;
    Context context;
    int type;
    /**
     * Used as given, without a null check, so it must not be null: getItemCount calls size on it.
     */
    List<BillInfoTotal> totals;
    public BillTotalAdapter(List<BillInfoTotal> totals,Context context,int type, EmptyView emptyView){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        this.totals = totals;
        this.emptyView = emptyView;
    }

    @Override
    public int getItemCount() {
        // 0 totals still gives one row, the placeholder; 4 totals gives 4.
        return totals.size() == 0? 1 : totals.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(totals.size() == 0){
            return 1;
        }else{
            return 0;
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder{

        EmptyViewHolder(View view) {
            super(view);
        }
    }

    static class BillViewHolder extends RecyclerView.ViewHolder{
        TextView timeTv;
        TextView valueTv;
        LinearLayout content_ll;
        BillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BillViewHolder){
            BillViewHolder viewHolder = (BillViewHolder)holder;
            final BillInfoTotal billInfoTotal = totals.get(position);
            viewHolder.timeTv.setText(billInfoTotal.getMonthStr());
            // Types 4 and 5 show the red-packet total with a yuan sign. Other types show the total
            // value, with the sign only for types 0 and 2: a total of 30 shows as "￥30" for type 0
            // and "30" for type 1.
            if(type == 5  || type == 4){
                viewHolder.valueTv.setText("￥" +
                        billInfoTotal.getTotalRedpacketAmt());
            }else{
                viewHolder.valueTv.setText((type == 0 || type == 2 ? "￥":"") +
                        billInfoTotal.getTotalValue());
            }
            // A new listener is made on each bind, so it carries the total and holder of the row
            // now shown, not of an earlier recycled one.
            viewHolder.content_ll.setOnClickListener(new BillTotalClickListener(this,holder,billInfoTotal));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates list_item_bill_total; any other value wraps the shared emptyView.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.list_item_bill_total,parent,false);
            return new BillViewHolder(view);
        }else{
            return new EmptyViewHolder(emptyView);
        }
    }
}
