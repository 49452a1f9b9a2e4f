/*
 * Shows a list of user labels as tag views whose look depends on a mode flag and whose selected
 * state follows selectedIds. In registering mode a tag uses the register background and a color
 * state list, so its text color follows the selected state; otherwise it uses the finish
 * background and plain white text. setLabels replaces the list, empties the selection and redraws;
 * taps go to a RegisterTagClick built with this adapter and the label.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.bean.UserLabelInfo;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<UserLabelInfo> labels = new ArrayList<>();

    /**
     * Holds label ids; package-visible so classes in this package can change it, and replaced by a
     * new empty list in setLabels.
     */
    List<Long> selectedIds = new ArrayList<>();

    private boolean registering = true;

    private ColorStateList textColors;

    private int normalTextColor;

    public RegisterTagAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        normalTextColor = res.getColor(R.color.white);
        textColors = res.getColorStateList(R.color.register_tag_color_state);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagHolder = (TagViewHolder) holder;
        UserLabelInfo labelInfo = labels.get(position);
        // Both branches set background and text color, so a recycled view never keeps the other
        // mode's look.
        if (registering) {
            tagHolder.tagTv.setBackgroundResource(R.drawable.bg_register_tag);
            tagHolder.tagTv.setTextColor(textColors);
        } else {
            tagHolder.tagTv.setBackgroundResource(R.drawable.bg_finish_tag);
            tagHolder.tagTv.setTextColor(normalTextColor);
        }
        tagHolder.tagTv.setText(labelInfo.getName() != null ? labelInfo.getName() : "");
        tagHolder.tagTv.setSelected(selectedIds.contains(labelInfo.getId()));
        tagHolder.tagTv.setOnClickListener(new RegisterTagClick(this, labelInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_register_tag, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * Does not notify the adapter; the new mode shows only when rows are bound again.
     */
    public void setRegistering(boolean registering) {
        this.registering = registering;
    }

    public void setLabels(List<UserLabelInfo> labels) {
        this.labels = labels;
        selectedIds = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tagTv;

        TagViewHolder(View itemView) {
            super(itemView);
            tagTv = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }

}
