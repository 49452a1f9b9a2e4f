/*
 * Shows a list of OnlineNotify entries in which each entry becomes either a time header or a user
 * row, chosen by whether its current-time text is empty. User rows show avatar, name, about text
 * and age, plus a login-time label that is hidden when the login time is within three minutes of
 * the last row that showed one. The lastPosition field carries that state from one bind to the
 * next, so the result depends on bind order. A tap on a user row goes to an OnlineNotifyClick, and
 * startChat tells the chat listener and opens a private conversation.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.bumptech.glide.Glide;
import com.live.android.erliaorio.bean.OnlineNotify;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

public class OnlineNotifyAdapter extends BaseRecyAdapter<OnlineNotify, RecyclerView.ViewHolder> {
    /**
     * Index of the last user row whose time label was made visible; it starts at 0, and later
     * binds compare against it.
     */
    private int lastPosition;

    private Context context;

    private OnChatListener chatListener;

    public interface OnChatListener {
        void onChat(long toUid);
    }

    public OnlineNotifyAdapter(Context context) {
        this.context = context;
    }

    public void setOnChatListener(OnlineNotifyAdapter.OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with empty current-time text becomes a user row (type 2); any other entry
        // becomes a time header (type 1).
        if (position < getData().size()) {
            if (TextUtils.isEmpty(getData().get(position).getCurrentTime())) {
                return 2;
            }
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)
            return;

        if (position < getData().size()) {
            final OnlineNotify onlineNotify = getItem(position);
            if (holder instanceof TimeViewHolder) {
                TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                timeViewHolder.tvAddTime.setText(onlineNotify.getCurrentTime());
            }

            if (holder instanceof OnlineUserViewHolder) {
                OnlineUserViewHolder onlineUserViewHolder = (OnlineUserViewHolder) holder;
                // Integer division truncates to whole minutes before the check: login times 170000
                // ms apart give 2 and hide the label, while 180000 ms apart give 3 and show it. A
                // user row at position 0 always shows its label.
                boolean hideTime = position > 0 && (Math.abs((getItem(position).getLoginTime() - getItem(lastPosition).getLoginTime()) / 60000) < 3);
                if (hideTime) {
                    onlineUserViewHolder.tvAddTime.setVisibility(View.GONE);
                } else {
                    // Only rows that show their label move the reference point, so a run of close
                    // logins stays grouped under the first one.
                    lastPosition = position;
                    onlineUserViewHolder.tvAddTime.setVisibility(View.VISIBLE);
                    onlineUserViewHolder.tvAddTime.setText(TimeUtils.getTime(onlineNotify.getLoginTime()));
                }
                onlineUserViewHolder.tvUsername.setText(onlineNotify.getName());
                Glide.with(onlineUserViewHolder.itemView).load(onlineNotify.getHead()).into(onlineUserViewHolder.civAvatar);
                onlineUserViewHolder.tvAbout.setText(onlineNotify.getAbout());
                onlineUserViewHolder.tvGenderAge.setText(String.valueOf(onlineNotify.getAge()));
                onlineUserViewHolder.itemView.setOnClickListener(new OnlineNotifyClick(this, onlineNotify));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Types 1 and 2 match getItemViewType; any other type yields null.
        if (viewType == 1) {
            View timeView = LayoutInflater.from(context).inflate(R.layout.item_add_time, parent, false);
            viewHolder = new TimeViewHolder(timeView);
        } else if (viewType == 2) {
            View onlineView = LayoutInflater.from(context).inflate(R.layout.item_user_online_notice, parent, false);
            viewHolder = new OnlineUserViewHolder(onlineView);
        }

        return viewHolder;
    }

    final void startChat(OnlineNotify onlineNotify) {
        if (chatListener != null) {
            chatListener.onChat(onlineNotify.getUid());
        }
        // The listener is told first; the conversation then opens with the uid as a decimal string
        // for its id and the entry's name as its title.
        IMUtil.startConversation(context, Conversation.ConversationType.PRIVATE, String.valueOf(onlineNotify.getUid()), onlineNotify.getName(), null);
    }

    class OnlineUserViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civAvatar;
        TextView tvUsername;
        TextView tvAbout;
        TextView tvGenderAge;
        TextView tvAddTime;

        public OnlineUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
