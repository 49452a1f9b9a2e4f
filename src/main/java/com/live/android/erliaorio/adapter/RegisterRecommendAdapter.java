/*
 * Shows recommended users with a tick mark each, starting with every user ticked. checkedIds is
 * the shared selection state: the constructor fills it, onBindViewHolder reads it to pick the
 * ticked or unticked image, and getCheckedIds hands out the same list. Taps on a head image go to
 * a RegisterRecommendClick built with this adapter and the user.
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

import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Replaced by the constructor argument; that list must not be null, since its size is read at
     * once.
     */
    private List<UserBaseInfo> users = new ArrayList<>();

    /**
     * Package-visible, so other classes in this package can change the selection directly. A uid
     * that appears twice in users is added here twice.
     */
    List<Long> checkedIds = new ArrayList<>();

    OnCheckedListener listener;

    public RegisterRecommendAdapter(Context context, List<UserBaseInfo> users, OnCheckedListener listener) {
        inflater = LayoutInflater.from(context);
        this.users = users;
        this.listener = listener;
        for (int i = 0; i < users.size(); i++) {
            checkedIds.add(users.get(i).getUid());
        }
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserBaseInfo user = users.get(position);
        // A null name shows as empty text.
        viewHolder.nameTv.setText(user.getName() != null ? user.getName() : "");
        ImageUtil.setCircleImage(user.getHead(), viewHolder.headImg, R.drawable.comm_head_round);
        viewHolder.tickImg.setImageResource(checkedIds.contains(user.getUid()) ? R.drawable.btn_ticked_20 : R.drawable.btn_untick_20);
        viewHolder.headImg.setOnClickListener(new RegisterRecommendClick(this, user));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_register_recommend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so later ticks and unticks show up in it.
     */
    public List<Long> getCheckedIds() {
        return checkedIds;
    }

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }

    static class  ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        ImageView tickImg;
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
