/*
 * Lists ranking entries from the fourth one on, each row showing its rank number, income, name,
 * age and round avatar. getItemCount hides the first three entries and onBindViewHolder shifts
 * every position by three to match, so the two must change together.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.bean.Rank;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.Locale;

public class RankAdapter extends BaseRecyAdapter<Rank, RankAdapter.RankViewHolder> {
    private Context context;

    public RankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        // Adapter position 0 reads data index 3, whose label below is rank 4.
        Rank item = getItem(position + 3);
        holder.getAdapterPosition();
        // Only the first row gets the rounded-top background; other rows restore the background
        // saved when their holder was created, which a recycled former first row needs.
        if (position == 0) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sp_top_left_right_corner_white);
            holder.itemView.setBackground(drawable);
        } else {
            holder.itemView.setBackground(holder.defaultBackground);
        }

        holder.tvRank.setText(String.valueOf(position + 4));
        holder.tvIncome.setText(String.format(Locale.getDefault(), "%d魅力", item.income));
        holder.tvName.setText(item.name);
        holder.tvAge.setText(String.valueOf(item.age));
        ImageUtil.setCircleImage(item.head, holder.cirAvatar);
    }

    @Override
    public int getItemCount() {
        // With 5 entries this gives 2 rows; with 3 or fewer, none.
        return super.getItemCount() > 3 ? super.getItemCount() - 3 : 0;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        return new RankViewHolder(rankView, context);
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView cirAvatar;
        TextView tvIncome;
        TextView tvName;
        TextView tvAge;
        Drawable defaultBackground;

        public RankViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemView.getBackground();
            // The bold font is loaded from assets for each new holder and applied only to the rank
            // number.
            Typeface DINBold = Typeface.createFromAsset(context.getAssets(), "fonts/DIN_Alternate_Bold.ttf");
            tvRank.setTypeface(DINBold);
        }
    }

}
