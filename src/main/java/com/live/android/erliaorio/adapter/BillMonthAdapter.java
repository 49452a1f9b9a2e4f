/*
 * Lists bill records for a RecyclerView, in one display style chosen by the integer type fixed at
 * construction. When the list is empty, it reports a single item of view type 1 and shows the
 * caller's EmptyView in it. Otherwise, each row is view type 0, inflated from list_item_bill.
 * onBindViewHolder fills in the remark, description and trade time for every type, then sets the
 * icon, name colour and amount text according to type. The three text colours are read once in the
 * constructor.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BillInfo;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class BillMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so a null list passed to the constructor still yields the single
     * empty row instead of a crash in getItemCount.
     */
    private List<BillInfo> bills = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Values 0 to 4 are handled in onBindViewHolder; with any other value, only the name,
     * description and time are set on a row.
     */
    private int type;

    /**
     * The same view object is wrapped each time an empty-row holder is created.
     */
    private EmptyView emptyView;

    /**
     * Resolved once here so binding doesn't look up resources per row; only type 2 rows use them.
     */
    private int redColor;
    private int greenColor;
    private int textColor;

    public BillMonthAdapter(List<BillInfo> bills, Context context,int type,EmptyView emptyView) {
        if (bills != null) this.bills = bills;
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.emptyView = emptyView;
        Resources resources = context.getResources();
        redColor = resources.getColor(R.color.red);
        greenColor = resources.getColor(R.color.safe_green);
        textColor = resources.getColor(R.color.main_text_color);
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setBills(List<BillInfo> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one item, the placeholder row: for example, 0 bills gives
        // 1 and 3 bills gives 3.
        return bills.size() == 0 ? 1 : bills.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: position 0 of an empty list becomes view type 1, so it
        // never reaches bills.get.
        if (bills.size() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }

    static class BillViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImg;
        TextView nameTv;
        TextView decTv;
        TextView timeTv;
        TextView numberTv;

        BillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder gets nothing bound, which also keeps bills.get from running on an
        // empty list.
        if (holder instanceof BillViewHolder) {
            BillViewHolder billViewHolder = (BillViewHolder) holder;
            BillInfo billInfo = bills.get(position);
            billViewHolder.nameTv.setText(billInfo.getRemark() == null ? "" : billInfo.getRemark());
            billViewHolder.decTv.setText(billInfo.getDesc() == null ? "" : billInfo.getDesc());
            // TradeTime is passed to TimeUtils with the pattern yyyy-MM-dd HH:mm.
            billViewHolder.timeTv.setText(TimeUtils.dateLongToStringFormat(billInfo.getTradeTime(), "yyyy-MM-dd HH:mm"));
            // icon and amount format depend on the bill type
            if (type == 0) {
                // Type 0 shows no icon and prefixes the cost with a plus sign; a cost of 50 shows
                // as "+50".
                billViewHolder.iconImg.setVisibility(View.GONE);
                billViewHolder.numberTv.setText("+" + billInfo.getCost());
            } else if (type == 1) {
                // Type 1 loads the bill icon with a corner radius of 6 and prefixes the cost with
                // a minus sign.
                billViewHolder.iconImg.setVisibility(View.VISIBLE);
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),billInfo.getIcon(),billViewHolder.iconImg,6);
                billViewHolder.numberTv.setText("-" + billInfo.getCost());
            } else if (type == 2) {
                billViewHolder.iconImg.setVisibility(View.GONE);
                billViewHolder.nameTv.setText(billInfo.getRemark() == null ? "" : billInfo.getRemark());
                // The audit flag picks the name colour: 3 is red, 2 is green and anything else is
                // the main text colour. The else branch matters because recycled rows would
                // otherwise keep the previous row's colour.
                if(billInfo.getAuditFlag() == 3){
                    billViewHolder.nameTv.setTextColor(redColor);
                }else if(billInfo.getAuditFlag() == 2){
                    billViewHolder.nameTv.setTextColor(greenColor);
                }else{
                    billViewHolder.nameTv.setTextColor(textColor);
                }
                billViewHolder.numberTv.setText("￥" + billInfo.getCost());
            } else if (type == 3) {
                // Type 3 shows the rounded icon like type 1, but with a plus sign.
                billViewHolder.iconImg.setVisibility(View.VISIBLE);
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),billInfo.getIcon(),billViewHolder.iconImg,6);
                billViewHolder.numberTv.setText("+" + billInfo.getCost());
            } else if (type == 4) {
                // Type 4 shows getRedpacketAmt instead of getCost as the amount.
                billViewHolder.iconImg.setVisibility(View.VISIBLE);
                ImageUtil.setCircleImage(billInfo.getIcon(),billViewHolder.iconImg, R.drawable.comm_head_round);
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),billInfo.getIcon(),billViewHolder.iconImg,6);
                billViewHolder.numberTv.setText("+" + billInfo.getRedpacketAmt());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates a bill row; any other value wraps the shared emptyView.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_item_bill, parent, false);
            return new BillViewHolder(view);
        } else {
            return new EmptyViewHolder(emptyView);
        }
    }
}
