/*
 * Editable list of at most eight voice greetings, with a trailing add item while fewer than eight
 * exist. getItemCount and getItemViewType decide where the add item sits, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder wires taps to the listener set through
 * setListener. applyEditedGreet writes a finished edit back into the list and redraws.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.yy.R;

public class VoiceGreetEditAdapter extends BaseRecyAdapter<VoiceGreet, RecyclerView.ViewHolder> {


    public static class AddVoiceGreetViewHolder extends RecyclerView.ViewHolder {


        public AddVoiceGreetViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Read at click time by AddVoiceGreetClickListener; while it is null, tapping the add item
     * does nothing.
     */
    VoiceGreetEditListener listener;

    public interface VoiceGreetEditListener{
        void onAddClick();
        void onPlayClick(VoiceGreet greet, int position);
        void onItemClick(VoiceGreet greet, int position);

    }

    public static class VoiceGreetEditViewHolder extends RecyclerView.ViewHolder {

        TextView tvVoiceLength;
        TextView tvVoiceVerify;
        TextView tvVoiceName;
        ImageView ivPlay;


        public VoiceGreetEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private Context context;

    public VoiceGreetEditAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add item has no greeting behind it, and its position equals the data size, so
        // getItem must not be called for it.
        if (holder instanceof AddVoiceGreetViewHolder) {
            holder.itemView.setOnClickListener(new AddVoiceGreetClickListener(this));
        }else {
            VoiceGreet v = getItem(position);
            VoiceGreetEditViewHolder h = (VoiceGreetEditViewHolder)holder;
            h.tvVoiceLength.setText(v.getSecond() + "秒");
            h.tvVoiceName.setText(v.getName());

            // Audit status -1: being edited, 0: under review
            if (v.getAuditStatus() == -1){
                h.tvVoiceVerify.setVisibility(View.VISIBLE);
                h.tvVoiceVerify.setText("编辑中...");
            }else {
                // Any other status hides the label with INVISIBLE, so it keeps its space in the
                // layout.
                h.tvVoiceVerify.setVisibility(v.getAuditStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
                if (v.getAuditStatus() == 0){
                    h.tvVoiceVerify.setText("审核中");
                }
            }
            // The play button and the whole row get separate listeners, both rebuilt on each bind
            // with this row's greeting.
            h.ivPlay.setOnClickListener(new VoiceGreetEditItemClick(this, v, h));
            h.itemView.setOnClickListener(new VoiceGreetPositionClick(this, v , position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is what getItemViewType returns for the trailing add item; every other type gets
        // a greeting row.
        if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_add_voice_greet, parent, false);
            return new AddVoiceGreetViewHolder(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_voice_greet_edit, parent, false);
        return new VoiceGreetEditViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The trailing "add" item uses view type 2
        if (getData().size() < 8 && getItemCount() - 1 == position){
            // With 3 greetings the count is 4, so position 3 gets type 2; with 8 greetings no
            // position does.
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // At most 8 greetings; while fewer, an extra "add" item is appended
        if (getData().size() < 8){
            return super.getItemCount() + 1;
        }

        // With 8 or more greetings the count stays at 8 and the add item disappears, so positions
        // past the eighth greeting never show.
        return 8;
    }

    /**
     * Every greeting still marked -1 moves to 0 with the given name, length and content, then all
     * rows redraw. If several are marked, all get the same values; if none is, only the redraw
     * happens.
     */
    public void applyEditedGreet(String name, int second, String content) {
        for (VoiceGreet greet : getData()) {
            if (greet.getAuditStatus() == -1){
                greet.setAuditStatus(0);
                greet.setName(name);
                greet.setSecond(second);
                greet.setContent(content);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(VoiceGreetEditListener listener) {
        this.listener = listener;
    }
}
