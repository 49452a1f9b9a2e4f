/*
 * Renders a chat conversation in a list adapter: getView picks a layout from each MessageInfo's
 * view type, builds or reuses a ChatViewHolder for chat rows, and shows the content block that
 * matches the message type. Incoming and outgoing rows use different layouts, so a recycled view
 * is reused only when its holder's direction matches. Each bind attaches new listener objects that
 * capture the row's position and message and forward taps to the ChatActionListener. setChargeMode
 * drives the price-tip row, and the application-wide sessionTag decides which voice row shows the
 * playing spinner.
 */
package com.live.android.erliaorio.adapter.message;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatMessageAdapter extends BaseAdapter {
    /**
     * Callbacks the hosting screen implements; every tap listener this adapter creates calls into
     * the instance held in listener.
     */
    public interface ChatActionListener {
        void onResendClick(int position, MessageInfo info);

        void onMessageLongClick(View view, int position, MessageInfo info);

        void onImageClick(int position, MessageInfo info);

        void onVoiceClick(int position, MessageInfo info);

        void onCallClick(int position, MessageInfo info);

        void onPriceTipClick();

        void onPeerHeadClick();
    }

    /**
     * Package-private so the per-row listener classes in this package can reach it; assigned only
     * in the constructor.
     */
    ChatActionListener listener;

    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's own list, so the adapter reads that list
     * directly and shows its later edits once notifyDataSetChanged runs.
     */
    private List<MessageInfo> messages = new ArrayList<>();
    private Context context;
    /**
     * Upper bound in pixels for chat images: 140 dp, converted once in the constructor.
     */
    private int maxImageSize;
    /**
     * When true, incoming rows show the gift-send tip line; it is fixed for the adapter's life.
     */
    private boolean showGiftTip;

    private FaceUtil faceUtil;

    /**
     * -1 hides the price-tip row, 0 shows the free-chat text, and any other value is printed as
     * the per-message price.
     */
    private int chargeMode = -1;

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;

        // Rebinds the visible rows so the price-tip row picks up the new mode.
        notifyDataSetChanged();
    }

    public ChatMessageAdapter(Context context, boolean showGiftTip, List<MessageInfo> messages, String peerHeadUrl,
                              ChatActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.peerHeadUrl = peerHeadUrl;
        faceUtil = new FaceUtil(context);


        this.listener = listener;
        // Own avatar URL is read once here under the key "head" with "" as default, so later
        // changes to the stored value do not reach this adapter.
        selfHeadUrl = UserInfoSharedPreference.getUserInfoString(context, "head", "");

        maxImageSize = DisplayUtils.dip2px(context, 140);
        this.showGiftTip = showGiftTip;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The raw value from MessageInfo selects the getView branch: 0 is a chat row, 1 an auth tip
     * and 2 a price tip.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ChatViewHolder viewHolder = null;
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: // chat message
                MessageInfo messageItem = messages.get(position);
                // A recycled view is reused only if it carries a ChatViewHolder built for the same
                // direction, because the left and right layouts hold different child views. Tip
                // rows never set a tag, so their views are never reused here.
                if (view == null || view.getTag() == null ||
                        ((ChatViewHolder) view.getTag()).direction != messageItem.getDirection()) {
                    viewHolder = new ChatViewHolder();
                    // Any direction other than 1 gets the incoming layout with the peer avatar.
                    // stateImage and progressBar stay null in these holders, which is why later
                    // code touches them only when direction is 1.
                    if (messageItem.getDirection() != 1) {
                        viewHolder.direction = 0;
                        view = inflater.inflate(R.layout.list_item_chat_left, null);
                        viewHolder.headImage = (ImageView) view.findViewById(R.id.head_image);
                        // The avatar and its click listener are set only when the view is
                        // inflated; the URL never changes, so reused views keep the right image.
                        ImageUtil.setCircleImage(peerHeadUrl, viewHolder.headImage);
                        viewHolder.headImage.setOnClickListener(peerHeadClickListener);
                        // giftSendTip exists only in the incoming layout, so the gift branch uses
                        // it only for direction 0.
                        viewHolder.giftSendTip = (TextView) view.findViewById(R.id.tv_gift_send_tip);
                        if (!showGiftTip) {
                            viewHolder.giftSendTip.setVisibility(View.GONE);
                        } else {
                            viewHolder.giftSendTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Outgoing layout: own avatar plus the send-state icon and the progress
                        // spinner.
                        viewHolder.direction = 1;
                        view = inflater.inflate(R.layout.list_item_chat_right, null);
                        viewHolder.headImage = (ImageView) view.findViewById(R.id.head_image);


                        viewHolder.stateImage = (ImageView) view.findViewById(R.id.state_img);
                        viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

                        ImageUtil.setCircleImage(selfHeadUrl, viewHolder.headImage);
                        viewHolder.headImage.setOnClickListener(selfHeadClickListener);
                    }

                    // Views present in both layouts.
                    viewHolder.messageText = (TextView) view.findViewById(R.id.msg_text_tv);
                    viewHolder.timeText = (TextView) view.findViewById(R.id.time_tv);
                    viewHolder.topView = view.findViewById(R.id.top_view);

                    viewHolder.giftLayout = (LinearLayout) view.findViewById(R.id.gift_ll);
                    viewHolder.giftImage = (ImageView) view.findViewById(R.id.gift_img);
                    viewHolder.giftName = (TextView) view.findViewById(R.id.gift_name_tv);

                    viewHolder.chatImage = (ImageView) view.findViewById(R.id.chat_img);

                    viewHolder.callLayout = (LinearLayout) view.findViewById(R.id.call_ll);
                    viewHolder.callRedDot = view.findViewById(R.id.call_red_view);
                    viewHolder.callText = (TextView) view.findViewById(R.id.call_text_tv);

                    viewHolder.voiceLayout = (LinearLayout) view.findViewById(R.id.voice_ll);
                    viewHolder.voiceRedDot = view.findViewById(R.id.voice_red_view);
                    viewHolder.voiceImage = (ImageView) view.findViewById(R.id.voice_img);
                    viewHolder.playingProgress = (ProgressBar) view.findViewById(R.id.playing_progress);
                    viewHolder.voiceTime = (TextView) view.findViewById(R.id.voice_time_tv);

                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ChatViewHolder) view.getTag();
                }

                //set time
                if (position == 0 || TimeUtils.checkTimeSecond(messageItem.getSendTime(), messages.get(position - 1).getSendTime(), 300)) {
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.timeText.setText(TimeUtils.dateLongToStringFormat(messageItem.getSendTime(), "MM-dd HH:mm"));
                } else {
                    viewHolder.timeText.setVisibility(View.GONE);
                }

                //固定的事件
                viewHolder.callLayout.setOnClickListener(new CallLayoutClickListener(this, position, messageItem));
                viewHolder.voiceLayout.setOnClickListener(new VoiceLayoutClickListener(this, position, messageItem));
                viewHolder.messageText.setOnLongClickListener(new MessageTextLongClickListener(this, position, messageItem));
                viewHolder.chatImage.setOnClickListener(new ImageClickListener(this, position, messageItem));
                // topView is shown only under the last message.
                viewHolder.topView.setVisibility(position == messages.size() - 1 ? View.VISIBLE : View.GONE);

                // Reset the send-state views and the voice block before the type branches, so a
                // recycled row drops the spinner, state icon or voice block of its previous
                // message; only the matching branch turns them back on.
                if (messageItem.getDirection() == 1) {
                    viewHolder.stateImage.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                viewHolder.voiceLayout.setVisibility(View.GONE);

                // Type 8001: text bubble with smiley spans from FaceUtil; a null body shows as
                // empty text.
                if (messageItem.getMsgType() == 8001) {
                    viewHolder.messageText.setVisibility(View.VISIBLE);
                    viewHolder.giftLayout.setVisibility(View.GONE);
                    viewHolder.chatImage.setVisibility(View.GONE);
                    viewHolder.callLayout.setVisibility(View.GONE);
                    viewHolder.messageText.setText(messageItem.getBody() == null ? "" : faceUtil.addSmileySpans(messageItem.getBody()));
                    // For own messages, state 0 shows the spinner and state 3 shows the state icon
                    // with its click listener; other states leave both hidden.
                    if (messageItem.getDirection() == 1) {
                        if (messageItem.getState() == 0) {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                        } else if (messageItem.getState() == 3) {
                            viewHolder.stateImage.setVisibility(View.VISIBLE);
                            viewHolder.stateImage.setOnClickListener(new ItemClickListener(this, position, messageItem));
                        }
                    }
                } else if (messageItem.getMsgType() == 3005) {
                    viewHolder.messageText.setVisibility(View.GONE);
                    viewHolder.chatImage.setVisibility(View.GONE);
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.callLayout.setVisibility(View.GONE);

                    viewHolder.giftName.setText(messageItem.getBody());
                    ImageUtil.seImageWithoutPlace(messageItem.getGiftIcon(), viewHolder.giftImage);
                    // Only incoming gifts set the tip, and only when showGiftTip is on; the text
                    // comes from a fixed HTML string through Html.fromHtml.
                    if (messageItem.getDirection() == 0) {
                        if (showGiftTip) {
                            if (showGiftTip) {
                                viewHolder.giftSendTip.setVisibility(View.VISIBLE);
                                String text = "<span>她主动对你送礼示好，是时候表达你的心意和行动了~~<span style=\"color:red;\">回赠礼物>></span></span>";
                                viewHolder.giftSendTip.setText(Html.fromHtml(text));
                            } else {
                                viewHolder.giftSendTip.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (messageItem.getMsgType() == 8003) {
                    viewHolder.messageText.setVisibility(View.GONE);
                    viewHolder.chatImage.setVisibility(View.GONE);
                    viewHolder.giftLayout.setVisibility(View.GONE);
                    viewHolder.callLayout.setVisibility(View.GONE);
                    viewHolder.voiceLayout.setVisibility(View.VISIBLE);
                    viewHolder.voiceRedDot.setVisibility(messageItem.getDirection() == 0 &&
                            messageItem.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
                    // A voice time of 12 is shown as 12″.
                    viewHolder.voiceTime.setText(messageItem.getVoiceTime() + "″");
                    if (messageItem.getDirection() == 1) {
                        if (messageItem.getState() == 0) {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                        } else if (messageItem.getState() == 3) {
                            viewHolder.stateImage.setVisibility(View.VISIBLE);
                            viewHolder.stateImage.setOnClickListener(new AltItemClickListener(this, position, messageItem));
                        }
                    }

                    //声音播放控制
                    if (ErliaoApplication.getInstance().sessionTag != null && ErliaoApplication.getInstance().sessionTag.equals(messageItem.getM_id())) {
                        viewHolder.voiceImage.setVisibility(View.GONE);
                        viewHolder.playingProgress.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.voiceImage.setVisibility(View.VISIBLE);
                        viewHolder.playingProgress.setVisibility(View.GONE);
                    }
                } else if (messageItem.getMsgType() == 3012) {
                    viewHolder.messageText.setVisibility(View.GONE);
                    viewHolder.chatImage.setVisibility(View.GONE);
                    viewHolder.giftLayout.setVisibility(View.GONE);
                    viewHolder.callLayout.setVisibility(View.VISIBLE);
                    viewHolder.callText.setText(Html.fromHtml(messageItem.getBody() == null ? "" : messageItem.getBody()));
                    viewHolder.callRedDot.setVisibility(messageItem.getDirection() == 0
                            && messageItem.getRedPoint() == 1 ? View.VISIBLE : View.GONE);
                } else if (messageItem.getMsgType() == 8002) {
                    viewHolder.messageText.setVisibility(View.GONE);
                    viewHolder.chatImage.setVisibility(View.VISIBLE);
                    viewHolder.giftLayout.setVisibility(View.GONE);
                    viewHolder.callLayout.setVisibility(View.GONE);
                    if (messageItem.getDirection() == 1) {
                        if (messageItem.getState() == 0) {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                        } else if (messageItem.getState() == 3) {
                            viewHolder.stateImage.setVisibility(View.VISIBLE);
                            viewHolder.stateImage.setOnClickListener(new ItemRowClickListener(this, position, messageItem));
                        }
                        // For own images, a network URL is loaded remotely, a null path shows the
                        // comm_head drawable, and any other string that isNetPicUrl rejects is
                        // opened as a local file through new File(path).
                        if (StringUtils.isNetPicUrl(messageItem.getImageLarge())) {
                            ImageUtil.setImageWithWithRadiusReSize(
                                    ErliaoApplication.getInstance(), messageItem.getImageLarge(), viewHolder.chatImage, 6, maxImageSize
                            );
                        } else {
                            if (messageItem.getImageLarge() == null) {
                                viewHolder.chatImage.setImageResource(R.drawable.comm_head);
                            } else {
                                File file = new File(messageItem.getImageLarge());
                                ImageUtil.setFileImageWithWithRadius(ErliaoApplication.getInstance(), file, viewHolder.chatImage, 6, maxImageSize);
                            }
                        }
                    } else {
                        // Incoming images always go through the remote loader, whatever the path
                        // looks like.
                        ImageUtil.setImageWithWithRadiusReSize(ErliaoApplication.getInstance(), messageItem.getImageLarge(), viewHolder.chatImage, 6, maxImageSize);
                    }

                }
                break;
            case 1: // auth tip
                // Tip rows are inflated fresh on every call and use neither convertView nor a
                // holder.
                view = inflater.inflate(R.layout.view_chat_auth_tip, null);
                break;
            case 2: // price tip
                view = inflater.inflate(R.layout.view_chat_price, null);
                // -1 means no charge mode has been set yet, so the row is hidden.
                if (chargeMode == -1) {
                    view.setVisibility(View.GONE);
                } else {
                    TextView priceView = (TextView) view.findViewById(R.id.tv_price);
                    if (chargeMode == 0) {
                        priceView.setText("对方设置了聊天免费");
                    } else {
                        // For example, a chargeMode of 5 fills the %d with 5.
                        priceView.setText(String.format(Locale.getDefault(), "对方设置了消息收费 %d 钻石/条", chargeMode));
                    }
                }
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Avatar URLs are fixed at construction: the peer's comes from the caller, the user's own from
     * shared preferences.
     */
    private String peerHeadUrl;
    private String selfHeadUrl;

    /**
     * Built by field initializers, which run before the constructor body. Each is shared by every
     * row of its direction, since head taps carry no position.
     */
    private View.OnClickListener selfHeadClickListener = new SelfHeadClickListener(this);

    private View.OnClickListener peerHeadClickListener = new HeadImageClickListener(this);

    /**
     * Caches a chat row's child views. direction records which layout was inflated so getView can
     * tell whether the view may be reused; fields missing from that layout stay null.
     */
    class ChatViewHolder {
        int direction;

        ImageView headImage;
        ImageView stateImage;
        ProgressBar progressBar;

        TextView timeText;
        TextView messageText;
        View topView;

        LinearLayout giftLayout;
        ImageView giftImage;
        TextView giftName;
        TextView giftSendTip;

        ImageView chatImage;

        LinearLayout callLayout;
        View callRedDot;
        TextView callText;

        LinearLayout voiceLayout;
        View voiceRedDot;
        ImageView voiceImage;
        ProgressBar playingProgress;
        TextView voiceTime;
    }
}
