/*
 * Read-only list of voice greetings built on BaseRecyAdapter, which holds the items that getItem
 * returns. Each row shows the greeting's name, its length in seconds and a review label. Tapping
 * the row's box sends that greeting and its position to the OnGreetClickListener set through
 * setListener.
 */
package com.live.android.erliaorio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.yy.R;

public class VoiceGreetAdapter extends BaseRecyAdapter<VoiceGreet, VoiceGreetAdapter.VoiceGreetViewHolder> {

    public static class VoiceGreetViewHolder extends RecyclerView.ViewHolder {
       LinearLayout llBox;
        TextView tvVoiceLength;
        TextView tvName;
        TextView tvReview;
        public VoiceGreetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-private so VoiceGreetItemClickListener can read it at click time; while it is null,
     * taps do nothing.
     */
    OnGreetClickListener listener;

    public interface OnGreetClickListener{
        void onGreetClick(VoiceGreet greet, int position);
    }

    @Override
    public void onBindViewHolder(VoiceGreetViewHolder holder, int position) {
        VoiceGreet v = getItem(position);
        holder.tvName.setText(v.getName());
        // A greeting of 12 seconds shows as 12 followed by the seconds character 秒.
        holder.tvVoiceLength.setText(v.getSecond() + "秒");
        // A new listener is made on every bind, so the captured greeting and position follow
        // whatever item the recycled row now shows.
        holder.llBox.setOnClickListener(new VoiceGreetItemClickListener(this, v, position));
        // The "under review" label is hidden once the greeting has been approved
        holder.tvReview.setVisibility(v.getAuditStatus() == 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public VoiceGreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_greet, parent, false);
        return new VoiceGreetViewHolder(v);
    }

    public void setListener(OnGreetClickListener listener) {
        this.listener = listener;
    }
}
