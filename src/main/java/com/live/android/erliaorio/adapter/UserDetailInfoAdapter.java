/*
 * Shows name/value rows: items gives the row names in order, and each name is also the key looked
 * up in infoValues for its value. Both are set by the constructor or replaced through setters.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDetailInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<String> items = new ArrayList<>();

    private Map<String, String> infoValues = new HashMap<>();


    /**
     * Neither the list nor the map may be null, since getItemCount and every bind read them.
     */
    public UserDetailInfoAdapter(List<String> items, Map<String, String> infoValues, Context context) {
        this.items = items;
        this.infoValues = infoValues;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Neither this setter nor setInfoValues calls notifyDataSetChanged; the change shows only when
     * rows are bound again.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.infoNameTv.setText(items.get(position));
        // A name missing from the map and a name mapped to null both give null here.
        String value = infoValues.get(items.get(position));
        // When a name has no value, the value view is cleared.
        if (value != null) {
            viewHolder.infoValueTv.setText(value);
        } else {
            viewHolder.infoValueTv.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_user_detail_info, parent, false);
        return new ViewHolder(view);
    }

    public void setInfoValues(Map<String, String> infoValues) {
        this.infoValues = infoValues;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoNameTv;
        TextView infoValueTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
