/*
 * Shows channel messages in a RecyclerView, using each message's own type value as its view type.
 * Type 1 is a normal system line, type 2 is a gift line, and every other value is a text message
 * with a title, a body and a click action. Every body is HTML parsed by Html.fromHtml, with
 * URLImageParser supplying inline images. setHtmlContent then swaps those image spans for
 * baseline-aligned StickerSpans. addMessage appends to the same list the caller passed in and
 * redraws all rows.
 */
package com.live.android.erliaorio.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StickerSpan;
import com.live.android.erliaorio.utils.URLImageParser;
import com.live.android.yy.R;

import java.util.List;

public class ChannelChatAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, kept by reference. getItemCount accepts null, but getItemViewType,
     * onBindViewHolder and addMessage call methods on it directly.
     */
    private List<ChannelMsgEntity> messages;
    private LayoutInflater inflater;
    BaseActivity activity;


    public ChannelChatAdapter(BaseActivity activity,List<ChannelMsgEntity> msgs) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.messages = msgs;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type is used unchanged as the view type; onCreateViewHolder maps 1 and 2 to
        // their own layouts and sends every other value to the text layout.
        return messages.get(position).getType();
    }


    class NormalViewHolder extends RecyclerView.ViewHolder{

        NormalViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

        TextView tvSysNormal;


        private View rootView;

    }


    class GiftViewHolder extends RecyclerView.ViewHolder{

        GiftViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

        LinearLayout llContent;
        TextView tvSysGift;

        private View rootView;

    }


    class TextViewHolder extends RecyclerView.ViewHolder{

        TextViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }


        TextView tvSysMsgTitle;
        TextView tvSysMsgContent;


        /**
         * Held so that binding can put the click listener on the whole row, not only on the text.
         */
        private View rootView;

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelMsgEntity msg = messages.get(position);
        msg.getUser();
        if(holder instanceof NormalViewHolder){
            NormalViewHolder normalViewHolder = (NormalViewHolder)holder;
            setHtmlContent(msg.getContent(),normalViewHolder.tvSysNormal);
        }else if(holder instanceof GiftViewHolder){
            GiftViewHolder giftViewHolder = (GiftViewHolder)holder;
            setHtmlContent(msg.getContent(),giftViewHolder.tvSysGift);
        }else if(holder instanceof TextViewHolder){

            String jumpUrl = msg.getJumpUrl();
            TextViewHolder textViewHolder = (TextViewHolder)holder;
            msg.getTitle();
            // The title view is hidden for every text message, whatever getTitle returns.
            textViewHolder.tvSysMsgTitle.setVisibility(View.GONE);
            setHtmlContent(msg.getContent(),textViewHolder.tvSysMsgContent);
            long bodyColor = msg.getBodyColor();
            // A body colour of 0 means none was given and falls back to check_state_green. Both
            // branches set a colour, so a recycled row never keeps the previous message's colour.
            if(bodyColor != 0){
                CommTool.setTextColor(bodyColor,textViewHolder.tvSysMsgContent);
            }else{
                textViewHolder.tvSysMsgContent.setTextColor(activity.getResources().getColor(R.color.check_state_green));
            }

            long titleColor = msg.getTitleColor();
            // The title follows the same rule as the body: 0 falls back to check_state_green.
            if(titleColor != 0){
                CommTool.setTextColor(titleColor,textViewHolder.tvSysMsgTitle);
            }else {
                textViewHolder.tvSysMsgTitle.setTextColor(activity.getResources().getColor(R.color.check_state_green));
            }

            // A fresh listener per bind ties the row to this message and its jump URL.
            textViewHolder.rootView.setOnClickListener(new ChannelChatLinkClick(this,jumpUrl,msg));

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 inflates the normal layout and type 2 the gift layout; any other type gets the
        // text layout.
        if(viewType == 1){
            View view = inflater.inflate(R.layout.item_channel_sys_normal, parent, false);
            return new NormalViewHolder(view);
        // 送礼物
        }else if(viewType == 2){
            View view = inflater.inflate(R.layout.item_channel_sys_gift, parent, false);
            return new GiftViewHolder(view);
        // 文本
        }else{
            View view = inflater.inflate(R.layout.item_channel_sys_text, parent, false);
            return new TextViewHolder(view);
        }
    }

    public void addMessage(ChannelMsgEntity content){

        // notifyDataSetChanged rebinds every visible row, not only the appended one.
        messages.add(content);
        notifyDataSetChanged();

    }


    /**
     * Null content is parsed as an empty string. Any exception while parsing or setting the text
     * is caught and dropped, so one bad message does not stop binding.
     */
    private void setHtmlContent(String content,TextView textView) {
        try{
            Spanned spannedText = Html.fromHtml(content == null ? "" : content, new URLImageParser(textView, activity, new ChannelChatLoadListener(this)), null);
            // getSpans returns an array, so removing spans inside the loop does not disturb the
            // iteration; the cast is made only when the parse result really is a
            // SpannableStringBuilder.
            if (spannedText instanceof SpannableStringBuilder) {
                int start = 0;
                int end = spannedText.length();
                ImageSpan[] imgs = spannedText.getSpans(start, end, ImageSpan.class);
                for (ImageSpan imgSpan : imgs) {
                    int st = spannedText.getSpanStart(imgSpan);
                    int en = spannedText.getSpanEnd(imgSpan);
                    Drawable d = imgSpan.getDrawable();
                    // The new span takes the old span's drawable and range with baseline
                    // alignment. The old ImageSpan is then removed, so each image is drawn once.
                    StickerSpan mySpan = new StickerSpan(d, ImageSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) spannedText).setSpan(mySpan, st, en, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spannedText).removeSpan(imgSpan);
                }
            }
            textView.setText(spannedText);
            // Vertical centring is applied after the text is set, on every bind.
            textView.setGravity(Gravity.CENTER_VERTICAL);
        }catch (Exception e){
        }
    }



}
