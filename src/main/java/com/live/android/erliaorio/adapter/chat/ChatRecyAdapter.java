/*
 * Renders a one-to-one chat history in a RecyclerView, with right-side send rows for messages of
 * direction 1 and left-side receive rows for direction 0. getItemViewType maps each message to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row
 * according to the message type: text, gift, voice, call record or image. Taps and long presses on
 * parts of a row go to small listener objects. Each one captures the row position and message at
 * bind time and reads the adapter's shared listener field when the event fires.
 */
package com.live.android.erliaorio.adapter.chat;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;
import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.live.android.erliaorio.adapter.chat.holder.ReceiveViewHolder;
import com.live.android.erliaorio.adapter.chat.holder.SendViewHolder;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.support.ChatItemListener;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import java.io.File;

/**
 * Holds settings that every bind reads: the two avatar URLs, the image placeholder, the avatar
 * click handlers, the smiley converter and the item callback.
 */
public class ChatRecyAdapter extends BaseRecyAdapter<MessageInfo, ABaseViewHolder> {

    /**
     * Avatar URL loaded as a circle into the head image of every send row.
     */
    private String selfHeadUrl;
    /**
     * Avatar URL loaded as a circle into the head image of every receive row.
     */
    private String peerHeadUrl;
    /**
     * Drawable resource id passed to the image loaders together with the corner radius of 6 when
     * an image message is shown.
     */
    private int defaultImageRes;
    /**
     * One shared handler set on the head image of every send row.
     */
    private View.OnClickListener selfHeadClickListener;
    /**
     * One shared handler set on the head image of every receive row.
     */
    private View.OnClickListener peerHeadClickListener;
    /**
     * Converts message text into styled text with smiley spans; it is called only for text
     * messages (8001) whose body is not null.
     */
    private FaceUtil smileyUtil;
    /**
     * Package-private so the listener classes in this package read it when the user taps, not when
     * the row is bound, so a callback assigned after binding still gets events.
     */
    ChatItemListener listener;

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 1;
        }
        MessageInfo info = getItem(position);
        // 3: sent message, 4: received message
        if (info.getDirection() == 1) {
            return 3;
        } else if (info.getDirection() == 0) {
            return 4;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ABaseViewHolder holder, int position) {
        // Header rows have no message to bind.
        if (isHeaderPosition(position)) {
            return;
        }
        MessageInfo info = getItem(position);
        if (holder instanceof SendViewHolder) {
            SendViewHolder sendHolder = (SendViewHolder) holder;
            //处理时间
            if (position == 0 || TimeUtils.checkTimeSecond(info.getSendTime(), getItem(position - 1).getSendTime(), 5 * 60)) {
                // Shown for the first row, or when TimeUtils.checkTimeSecond returns true for this
                // and the previous message's send times with a limit of 300 seconds (5 * 60);
                // otherwise it is hidden so a recycled row does not keep an old stamp.
                sendHolder.time_tv.setVisibility(View.VISIBLE);
                sendHolder.time_tv.setText(TimeUtils.dateLongToStringFormat(info.getSendTime(), "MM-dd HH:mm"));
            } else {
                sendHolder.time_tv.setVisibility(View.GONE);
            }
            //自己的头像
            ImageUtil.setCircleImage(selfHeadUrl, sendHolder.head_image);
            // The head click handler is the same one for every send row, so it gets no position or
            // message.
            sendHolder.head_image.setOnClickListener(selfHeadClickListener);
            // These replace the listeners from the row's previous use, so a tap reports this
            // position and this message.
            sendHolder.call_ll.setOnClickListener(new SendCallClickListener(this,position, info));
            sendHolder.voice_ll.setOnClickListener(new SendVoiceClickListener(this,position, info));
            sendHolder.msg_text_tv.setOnLongClickListener(new SendMsgLongClickListener(this,position, info));
            sendHolder.chat_img.setOnClickListener(new SendImageClickListener(this,position, info));
            // Reset before the type branches; only text, voice and image messages with direction 1
            // turn one of these back on, depending on their state.
            sendHolder.state_img.setVisibility(View.GONE);
            sendHolder.progressbar.setVisibility(View.GONE);

            // Hidden up front; only the voice branch shows it again.
            sendHolder.voice_ll.setVisibility(View.GONE);
            // 8001: text
            if (info.getMsgType() == 8001) {
                // Text branch: only the text view stays visible.
                sendHolder.msg_text_tv.setVisibility(View.VISIBLE);
                sendHolder.gift_ll.setVisibility(View.GONE);
                sendHolder.chat_img.setVisibility(View.GONE);
                sendHolder.call_ll.setVisibility(View.GONE);
                // A null body shows an empty string and skips the smiley converter.
                sendHolder.msg_text_tv.setText(info.getBody() != null ? smileyUtil.addSmileySpans(info.getBody()) : "");
                if (info.getDirection() == 1) {
                    // State 0 shows the progress bar; state 3 shows the state image, whose tap
                    // goes to onStateClick; any other state leaves both hidden from the reset
                    // above.
                    if (info.getState() == 0) {
                        sendHolder.progressbar.setVisibility(View.VISIBLE);
                    } else if (info.getState() == 3) {
                        sendHolder.state_img.setVisibility(View.VISIBLE);
                        sendHolder.state_img.setOnClickListener(new TextStateClickListener(this, position, info));
                    }
                }
            // 3005: gift
            } else if (info.getMsgType() == 3005) {
                sendHolder.msg_text_tv.setVisibility(View.GONE);
                sendHolder.chat_img.setVisibility(View.GONE);
                sendHolder.gift_ll.setVisibility(View.VISIBLE);
                sendHolder.call_ll.setVisibility(View.GONE);
                // The gift name is taken from the message body.
                sendHolder.gift_name_tv.setText(info.getBody());
                // The gift icon is loaded from the message's gift icon URL.
                ImageUtil.seImageWithoutPlace(info.getGiftIcon(), sendHolder.gift_img);
            // 8003: voice
            } else if (info.getMsgType() == 8003) {
                sendHolder.msg_text_tv.setVisibility(View.GONE);
                sendHolder.chat_img.setVisibility(View.GONE);
                sendHolder.gift_ll.setVisibility(View.GONE);
                sendHolder.call_ll.setVisibility(View.GONE);
                sendHolder.voice_ll.setVisibility(View.VISIBLE);
                // The red dot needs both direction 0 and a red point value of 1; anything else
                // hides it.
                sendHolder.voice_red_view.setVisibility(info.getDirection() == 0 && info.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
                // The duration gets a ″ suffix, e.g. a voice time of 12 shows as 12″.
                sendHolder.voice_time_tv.setText(info.getVoiceTime() + "″");
                if (info.getDirection() == 1) {
                    if (info.getState() == 0) {
                        sendHolder.progressbar.setVisibility(View.VISIBLE);
                    } else if (info.getState() == 3) {
                        sendHolder.state_img.setVisibility(View.VISIBLE);
                        sendHolder.state_img.setOnClickListener(new VoiceStateClickListener(this, position, info));
                    }
                }
                // The app-wide sessionTag is compared with the message id; the matching row shows
                // playing_progress in place of the voice icon, and rows that do not match show the
                // icon.
                if (ErliaoApplication.getInstance().sessionTag != null && ErliaoApplication.getInstance().sessionTag.equals(info.getM_id())) {
                    sendHolder.voice_img.setVisibility(View.GONE);
                    sendHolder.playing_progress.setVisibility(View.VISIBLE);
                } else {
                    sendHolder.voice_img.setVisibility(View.VISIBLE);
                    sendHolder.playing_progress.setVisibility(View.GONE);
                }
            // 3012: call record
            } else if (info.getMsgType() == 3012) {
                sendHolder.msg_text_tv.setVisibility(View.GONE);
                sendHolder.chat_img.setVisibility(View.GONE);
                sendHolder.gift_ll.setVisibility(View.GONE);
                sendHolder.call_ll.setVisibility(View.VISIBLE);
                // The call text is parsed as HTML, so markup in the body is rendered; a null body
                // becomes empty text.
                sendHolder.call_text_tv.setText(Html.fromHtml(info.getBody() != null ? info.getBody() : ""));
                sendHolder.call_red_view.setVisibility(info.getDirection() == 0 && info.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
            // 8002: image
            } else if (info.getMsgType() == 8002) {
                sendHolder.msg_text_tv.setVisibility(View.GONE);
                sendHolder.chat_img.setVisibility(View.VISIBLE);
                sendHolder.gift_ll.setVisibility(View.GONE);
                sendHolder.call_ll.setVisibility(View.GONE);
                if (info.getDirection() == 1) {
                    if (info.getState() == 0) {
                        sendHolder.progressbar.setVisibility(View.VISIBLE);
                    } else if (info.getState() == 3) {
                        sendHolder.state_img.setVisibility(View.VISIBLE);
                        sendHolder.state_img.setOnClickListener(new ImageStateClickListener(this, position, info));
                    }
                    // A network URL goes to the resizing loader; a null path shows the comm_head
                    // drawable; any other string is opened as a local File.
                    if (StringUtils.isNetPicUrl(info.getImageLarge())) {
                        ImageUtil.setImageWithWithRadiusReSize(ErliaoApplication.getInstance(), info.getImageLarge(), sendHolder.chat_img, 6, defaultImageRes);
                    } else {
                        if (info.getImageLarge() == null) {
                            sendHolder.chat_img.setImageResource(R.drawable.comm_head);
                        } else {
                            File file = new File(info.getImageLarge());
                            ImageUtil.setFileImageWithWithRadius(ErliaoApplication.getInstance(), file, sendHolder.chat_img, 6, defaultImageRes);
                        }
                    }
                } else {
                    // Outside direction 1, the path goes straight to the URL loader.
                    ImageUtil.setImageWithWithRadiusReSize(ErliaoApplication.getInstance(), info.getImageLarge(), sendHolder.chat_img, 6, defaultImageRes);
                }
            }
        } else if (holder instanceof ReceiveViewHolder) {
            // Follows the send branch but binds no state image and no progress bar.
            ReceiveViewHolder receiveHolder = (ReceiveViewHolder) holder;
            //处理时间
            if (position == 0 || TimeUtils.checkTimeSecond(info.getSendTime(), getItem(position - 1).getSendTime(), 5 * 60)) {
                // Uses the same first-row or 300-second timestamp rule as send rows.
                receiveHolder.time_tv.setVisibility(View.VISIBLE);
                receiveHolder.time_tv.setText(TimeUtils.dateLongToStringFormat(info.getSendTime(), "MM-dd HH:mm"));
            } else {
                receiveHolder.time_tv.setVisibility(View.GONE);
            }
            //处理头像
            ImageUtil.setCircleImage(peerHeadUrl, receiveHolder.head_image);
            // The head click handler is the same one for every receive row.
            receiveHolder.head_image.setOnClickListener(peerHeadClickListener);
            receiveHolder.call_ll.setOnClickListener(new ReceiveCallClickListener(this,position, info));
            receiveHolder.voice_ll.setOnClickListener(new ReceiveVoiceClickListener(this,position, info));
            receiveHolder.msg_text_tv.setOnLongClickListener(new ReceiveMsgLongClickListener(this,position, info));
            receiveHolder.chat_img.setOnClickListener(new ReceiveImageClickListener(this,position, info));
            // Hidden up front; only the voice branch shows it again.
            receiveHolder.voice_ll.setVisibility(View.GONE);
            // 8001: text
            if (info.getMsgType() == 8001) {
                receiveHolder.msg_text_tv.setVisibility(View.VISIBLE);
                receiveHolder.gift_ll.setVisibility(View.GONE);
                receiveHolder.chat_img.setVisibility(View.GONE);
                receiveHolder.call_ll.setVisibility(View.GONE);
                // A null body shows an empty string.
                receiveHolder.msg_text_tv.setText(info.getBody() != null ? smileyUtil.addSmileySpans(info.getBody()) : "");
            // 3005: gift
            } else if (info.getMsgType() == 3005) {
                receiveHolder.msg_text_tv.setVisibility(View.GONE);
                receiveHolder.chat_img.setVisibility(View.GONE);
                receiveHolder.gift_ll.setVisibility(View.VISIBLE);
                receiveHolder.call_ll.setVisibility(View.GONE);
                receiveHolder.gift_name_tv.setText(info.getBody());
                ImageUtil.seImageWithoutPlace(info.getGiftIcon(), receiveHolder.gift_img);
            // 8003: voice
            } else if (info.getMsgType() == 8003) {
                receiveHolder.msg_text_tv.setVisibility(View.GONE);
                receiveHolder.chat_img.setVisibility(View.GONE);
                receiveHolder.gift_ll.setVisibility(View.GONE);
                receiveHolder.call_ll.setVisibility(View.GONE);
                receiveHolder.voice_ll.setVisibility(View.VISIBLE);
                receiveHolder.voice_red_view.setVisibility(info.getDirection() == 0 && info.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
                receiveHolder.voice_time_tv.setText(info.getVoiceTime() + "″");
                // For the message matching sessionTag, this branch only hides the voice icon and
                // touches no progress view.
                if (ErliaoApplication.getInstance().sessionTag != null && ErliaoApplication.getInstance().sessionTag.equals(info.getM_id())) {
                    receiveHolder.voice_img.setVisibility(View.GONE);
                } else {
                    receiveHolder.voice_img.setVisibility(View.VISIBLE);
                }
            // 3012: call record
            } else if (info.getMsgType() == 3012) {
                receiveHolder.msg_text_tv.setVisibility(View.GONE);
                receiveHolder.chat_img.setVisibility(View.GONE);
                receiveHolder.gift_ll.setVisibility(View.GONE);
                receiveHolder.call_ll.setVisibility(View.VISIBLE);
                // The body is rendered as HTML; a null body becomes empty text.
                receiveHolder.call_text_tv.setText(Html.fromHtml(info.getBody() != null ? info.getBody() : ""));
                receiveHolder.call_red_view.setVisibility(info.getDirection() == 0 && info.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
            // 8002: image
            } else if (info.getMsgType() == 8002) {
                receiveHolder.msg_text_tv.setVisibility(View.GONE);
                receiveHolder.chat_img.setVisibility(View.VISIBLE);
                receiveHolder.gift_ll.setVisibility(View.GONE);
                receiveHolder.call_ll.setVisibility(View.GONE);
                // Received images always go through the URL loader with radius 6 and the
                // placeholder.
                ImageUtil.setImageWithWithRadiusReSize(ErliaoApplication.getInstance(), info.getImageLarge(), receiveHolder.chat_img, 6, defaultImageRes);
            }
        }
    }

    @Override
    public ABaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasHeaderView(viewType)) {
            return new ABaseViewHolder(getHeaderView(viewType));
        }
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_right, parent, false);
            return new SendViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_left, parent, false);
            return new ReceiveViewHolder(view);
        } else {
            // Any other type, such as -1 from getItemViewType, gets a bare View, and
            // onBindViewHolder leaves it untouched because it is neither holder subclass.
            return new ABaseViewHolder(new View(parent.getContext()));
        }
    }

}
