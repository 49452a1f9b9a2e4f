/*
 * Draws GifCustomMessage rows: the gift name, an icon loaded by Glide, and a background chosen by
 * message direction. For received messages it reads the stored gender and shows a tappable HTML
 * prompt only when that value is 1. The list summary is a fixed prefix followed by the gift name.
 * Tapping or long-pressing a row does nothing.
 */
package com.live.android.erliaorio.im.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.yy.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = GifCustomMessage.class, showReadState = true)
public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GifCustomMessage> {


    /**
     * Cached on the row through setTag, so that bindView on recycled rows skips the view lookups.
     */
    private static class GiftViewHolder {

        TextView nameText;
        TextView tipText;

        ImageView giftImage;
        LinearLayout giftLayout;

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_gift, null);
        GiftViewHolder holder = new GiftViewHolder();
        holder.nameText = (TextView) view.findViewById(R.id.gift_name_tv);
        holder.tipText = (TextView) view.findViewById(R.id.tv_gift_send_tip);
        holder.giftImage = (ImageView) view.findViewById(R.id.gift_img);
        holder.giftLayout = (LinearLayout) view.findViewById(R.id.gift_ll);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, GifCustomMessage content, UIMessage message) {
        GiftViewHolder holder = (GiftViewHolder) v.getTag();
        // Each branch sets the tip's visibility explicitly, because a recycled row could otherwise
        // keep the prompt from an earlier binding.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.giftLayout.setBackgroundResource(R.drawable.bg_chat_gift_right);
            holder.tipText.setVisibility(View.GONE);
        } else {
            holder.giftLayout.setBackgroundResource(R.drawable.bg_chat_gift_left);
            // Defaults to 1 when no gender is stored, so a missing value still shows the prompt.
            final int gender = UserInfoSharedPreference.getUserInfoInt(ErliaoApplication.getInstance().getApplicationContext(), "gender", 1);
            if (gender == 1) {
                holder.tipText.setVisibility(View.VISIBLE);
                holder.tipText.setText(Html.fromHtml("<span>她主动对你送礼示好，是时候表达你的心意和行动了~~<span style=\"color:red;\">" +
                        "回赠礼物>></span></span>"));
                // The prompt is clickable, and its listener is given this provider.
                holder.tipText.setOnClickListener(new GiftMessageClickListener(this));
            } else {
                holder.tipText.setVisibility(View.GONE);
            }
        }

        holder.nameText.setText(content.getName());
        // The placeholder shows until the icon loads, and into() on a recycled ImageView replaces
        // any earlier request for that view.
        Glide.with(ErliaoApplication.getInstance().getApplicationContext())
                .load(content.getIcon())
                .placeholder(R.drawable.btn_male_sele)
                .into(holder.giftImage);


    }

    @Override
    public Spannable getContentSummary(GifCustomMessage data) {
        return new SpannableString("送出" + data.getName()); //摘要显示内容

    }


    /**
     * Empty, so a tap on a gift row has no effect; the long-press handler below is empty as well.
     */
    @Override
    public void onItemClick(View view, int position, GifCustomMessage content, UIMessage message) {


    }

    @Override
    public void onItemLongClick(View view, int position, GifCustomMessage content, UIMessage message) {

    }

}
