/*
 * Shows a list of chat messages in a RecyclerView using one row layout, rendering each message as
 * plain text in the common block while the system block stays hidden. Each bind picks an avatar
 * from messageType, shows a time header when TimeUtils.checkTimeSecond reports true for this
 * message's and the previous message's sent times, attaches click and long-click listeners, and
 * shows the top spacer only on the last row. The image size is computed once from the screen width
 * and shared by every row.
 */
package com.live.android.erliaorio.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.adapter.MyBaseAdapter;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 系统聊天adapter
 */

public class ChatSystemAdapter extends MyBaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so a null messageList makes
     * getItemCount throw.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * Only compared with 3002 in onBindViewHolder to choose the avatar.
     */
    private int messageType; //消息类型

    //item长菜单
    private final List<String> menuItems = Arrays.asList("查看用户", "查看动态");
    /**
     * One instance computed in the constructor and set on every row's systemPicImg, so all rows
     * share the same size and margins.
     */
    private LinearLayout.LayoutParams picLayoutParams;


    /**
     * @param context 上下文
     */
    public ChatSystemAdapter(Context context, List<Message> messageList, int screenWidth, int messageType) {
        super();
        this.context = context;
        this.messages = messageList;
        this.messageType = messageType;

        // Width is screenWidth less DisplayUtils.dip2px of 48, and height is width*10/32 by
        // integer division; e.g. 1080 less 144 gives 936, and 936*10/32 = 292.
        int width = screenWidth - DisplayUtils.dip2px(context, 48.0F);
        picLayoutParams = new LinearLayout.LayoutParams(width, width * 10 / 32);
        picLayoutParams.setMargins(DisplayUtils.dip2px(context, 12.0F), DisplayUtils.dip2px(context, 12.0F),
                DisplayUtils.dip2px(context, 12.0F), DisplayUtils.dip2px(context, 12.0F));
    }

    /**
     * Stores the given list reference without copying and redraws every row; later changes to that
     * list show only after another notify.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        //头像
        if (messageType == 3002) {
            viewHolder.headImage.setImageResource(R.drawable.ic_message_head_system);
        } else {
            viewHolder.headImage.setImageResource(R.drawable.img_xiaomishu_nor_new);
        }

        //时间
        if (position == 0 || TimeUtils.checkTimeSecond(message.getSentTime(), messages.get(position - 1).getSentTime(), 5 * 60)) {
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.timeTv.setText(TimeUtils.dateLongToStringFormat(message.getSentTime(), "MM-dd HH:mm"));
        } else {
            viewHolder.timeTv.setVisibility(View.GONE);
        }

        // New listener objects are created on every bind; the long-click one captures this row's
        // position and message.
        NoOpClickListener noOpClickListener = new NoOpClickListener(this);
        ChatSystemLongClickListener longClickListener = new ChatSystemLongClickListener(this, position, message);

        viewHolder.systemPicImg.setLayoutParams(picLayoutParams);

        viewHolder.llCommMessage.setOnClickListener(noOpClickListener);
        viewHolder.llSystemMessage.setOnClickListener(noOpClickListener);

        viewHolder.llSystemMessage.setOnLongClickListener(longClickListener);
        viewHolder.llCommMessage.setOnLongClickListener(longClickListener);

        // Every row shows the common block and hides the system block, so the system* views are
        // bound but left unused here.
        viewHolder.llCommMessage.setVisibility(View.VISIBLE);
        viewHolder.llSystemMessage.setVisibility(View.GONE);

        // The cast requires each message's content to be a TextMessage; any other content class
        // throws ClassCastException.
        TextMessage textMessage = (TextMessage) message.getContent();
        viewHolder.msgTextTv.setText(textMessage.getContent() == null ? "" : textMessage.getContent());

        viewHolder.clickTv.setVisibility(View.GONE);

        viewHolder.lineView.setVisibility(View.GONE);

        // Only the row at the last index shows topView; recycled rows are reset to GONE
        // explicitly.
        viewHolder.topView.setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent for layout params but with attachToRoot false, since
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_chat_system, parent, false));
    }

    /**
     * Fields are package-private so the generated binding in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView headImage;
        TextView msgTextTv;
        View lineView;
        TextView clickTv;
        LinearLayout llCommMessage;

        TextView systemTitleTv;
        TextView systemTimeTv;
        ImageView systemPicImg;
        TextView systemContentTv;
        View systemLineView;
        TextView systemClickTv;
        LinearLayout llSystemMessage;
        View topView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
