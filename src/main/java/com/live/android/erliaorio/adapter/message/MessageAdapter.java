/*
 * Maps an optional header view onto RecyclerView positions, followed by either a single empty row
 * or one row per MessageInfo; headerCount shifts every message index by one while a header is set.
 * Binding fills a row from its MessageInfo and attaches new listener objects that forward to the
 * listener fields. The long-press popup passes the chosen entry, the message and the press-time
 * position to PopupItemClickListener.
 */
package com.live.android.erliaorio.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The conversation rows of the message page, below an optional header view. A tap on a row or
 * its head goes to the listeners, a long press offers pinning and removing; with no conversations
 * an empty row points to the visitors.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void itemClick(int position, MessageInfo info);
    }

    public interface OnHeadClickListener {
        void headClick(int position, MessageInfo info);
    }

    public interface OnLongItemClickListener {
        void longItemClick(int position, MessageInfo info);
    }

    public interface OnTopMessageListener {
        /**
         * @param isTop whether the conversation is pinned now, so the tap unpins it
         */
        void onTopMessage(String id, boolean isTop);
    }

    /**
     * The header takes position 0 when set, and the empty type replaces all message rows while the
     * list is empty.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_EMPTY = 2;

    final Context context;
    /**
     * Stored by reference, so the caller's later edits to the list appear after a notify call;
     * getItemCount and binding read it directly.
     */
    private final List<MessageInfo> messages;
    private View headerView;
    OnItemClickListener itemClickListener;
    OnHeadClickListener headClickListener;
    OnLongItemClickListener longItemClickListener;
    OnTopMessageListener topMessageListener;

    public MessageAdapter(Context context, List<MessageInfo> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Adding or removing the header shifts every message position by one, which is why the whole
     * list is notified.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setHeadClickListener(OnHeadClickListener listener) {
        this.headClickListener = listener;
    }

    public void setLongItemClickListener(OnLongItemClickListener listener) {
        this.longItemClickListener = listener;
    }

    public void setTopMessageListener(OnTopMessageListener listener) {
        this.topMessageListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    /**
     * Index into the messages of an adapter position.
     */
    public int getMessageIndex(int position) {
        // With a header, position 3 gives index 2; without one, the index equals the position.
        return position - headerCount();
    }

    @Override
    public int getItemCount() {
        // There is always at least one row besides the header: a header with no messages gives 2,
        // a header with three messages gives 4.
        return headerCount() + (messages.isEmpty() ? 1 : messages.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Below the header, the type depends only on whether the list is empty, so empty and
        // message rows never appear together.
        return messages.isEmpty() ? TYPE_EMPTY : TYPE_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent and Android throws when adding a view that already
            // has one, so the header is detached from its old parent before a new holder takes it.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            // Full width and content height, in the layout params type the RecyclerView expects.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PlainHolder(headerView);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.item_main_message_empty, parent, false);
            // Only the hint text inside the empty row reacts to taps, not the whole row.
            view.findViewById(R.id.tv_empty).setOnClickListener(new VisitorClickListener(this));
            return new PlainHolder(view);
        }
        return new MessageHolder(inflater.inflate(R.layout.item_main_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and empty holders carry no data, so only message rows are bound.
        if (!(holder instanceof MessageHolder)) {
            return;
        }
        final MessageHolder vh = (MessageHolder) holder;
        final MessageInfo info = messages.get(getMessageIndex(position));
        // Direction 0 marks a message from the peer, so the row shows the sender's name; otherwise
        // it shows the recipient's name.
        boolean incoming = info.getDirection() == 0;
        String name = incoming ? info.getFromUsername() : info.getToUsername();
        vh.tvName.setText(name == null ? "" : name);
        ImageUtil.setCircleImage(info.getHead(), vh.ivHead);
        vh.tvContent.setText(describe(info));
        vh.tvTime.setText(formatTime(info.getSendTime()));
        if (info.getUnreadCount() > 0) {
            vh.tvUnread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows as "99+", and 7 shows as "7".
            vh.tvUnread.setText(info.getUnreadCount() > 99 ? "99+" : String.valueOf(info.getUnreadCount()));
        } else {
            vh.tvUnread.setVisibility(View.GONE);
        }
        // Status 0 is online, as the online status reply gives it.
        vh.ivOnline.setVisibility(info.getStatus() == 0 && isChat(info) ? View.VISIBLE : View.GONE);
        // Pinned conversations are tinted.
        vh.itemView.setBackgroundColor(info.getTop() == 1 ? 0xFFF7F7F7 : 0xFFFFFFFF);
        // A holder is reused for other messages, so new listeners are built on every bind to carry
        // the info now shown in it.
        vh.itemView.setOnClickListener(new ConversationItemClickListener(this, holder, info));
        vh.ivHead.setOnClickListener(new ViewHolderHeadClickListener(this, holder, info));
        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at press time, not at bind, so it follows any moves made
                // since the bind.
                showPopup(v, info, vh.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * Offers "置顶"/"取消置顶" (item 0) and "删除" (item 1) under the pressed row.
     */
    private void showPopup(View anchor, MessageInfo info, int position) {
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        // The first entry changes with the pinned state: a pinned row offers unpinning, and any
        // other row offers pinning.
        String[] items = {info.getTop() == 1 ? "取消置顶" : "置顶", "删除"};
        popupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        popupWindow.setAnchorView(anchor);
        // A third of the row wide and shifted right by a third, so a 900px row gets a 300px popup
        // starting 300px from its left edge.
        popupWindow.setWidth(anchor.getWidth() / 3);
        popupWindow.setHorizontalOffset(anchor.getWidth() / 3);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new PopupItemClickListener(this, popupWindow, info, position));
        popupWindow.show();
    }

    private static boolean isChat(MessageInfo info) {
        int type = info.getMsgType();
        // The online dot appears only for these message types; the types that describe labels as
        // image, voice or gift are among them.
        return type == 8001 || type == 8002 || type == 8003 || type == 3005 || type == 3012;
    }

    /**
     * The last message as one line: text as it is, other kinds by a label.
     */
    private static CharSequence describe(MessageInfo info) {
        // A null body reads as empty text, so the gift label then stands alone and Html.fromHtml
        // receives an empty string.
        String body = info.getBody() == null ? "" : info.getBody();
        switch (info.getMsgType()) {
            case 8002:
                return "[图片]";
            case 8003:
                return "[语音]";
            case 3005:
                return "[礼物]" + body;
            case 3012:
                // The body is parsed as HTML, so its markup shows as styled text rather than as
                // tags.
                return Html.fromHtml(body);
            case 3002:
            case 3003:
                // Types 3002 and 3003 use the system title and fall back to the body when the
                // title is null.
                return info.getSystemTitle() != null ? info.getSystemTitle() : body;
            default:
                return body;
        }
    }

    /**
     * "HH:mm" for today, "MM-dd" for another day of this year, "yyyy-MM-dd" before.
     */
    private static String formatTime(long time) {
        // A time of zero or below shows no text at all.
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // The day is compared only when the years match: with now on March 6, a time on March 5 of
        // the same year gives "03-05", while the same date a year earlier gives the full date.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        // A new formatter is built on each call, using the default locale and the device's current
        // time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Holder for the header and empty rows, which onBindViewHolder leaves unchanged.
     */
    static class PlainHolder extends RecyclerView.ViewHolder {
        PlainHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them without
     * searching again.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final View ivOnline;
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvUnread;

        MessageHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            ivOnline = itemView.findViewById(R.id.iv_online);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_unread);
        }
    }
}
