/*
 * Draws ImageCustomMessage rows as one ImageView that Glide fills from the message URL, with a
 * placeholder shown until it loads. The list summary is fixed text. A tap does nothing, and a long
 * press opens a dialog with copy and delete entries.
 */
package com.live.android.erliaorio.im.custom;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.yy.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ImageCustomMessage.class, showReadState = true)
public class ImageMessageProvider extends IContainerItemProvider.MessageProvider<ImageCustomMessage> {


    /**
     * Kept as the view tag so that a recycled row reuses its ImageView.
     */
    private static class ImageViewHolder {

        ImageView chatImage;

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_image, null);
        ImageViewHolder holder = new ImageViewHolder();
        holder.chatImage = (ImageView) view.findViewById(R.id.chat_img);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, ImageCustomMessage content, UIMessage message) {
        ImageViewHolder holder = (ImageViewHolder) view.getTag();

        // Each bind starts a load into the recycled ImageView, and this replaces any request still
        // pending on that view.
        Glide.with(ErliaoApplication.getInstance().getApplicationContext()).load(content.getUrl()).placeholder(R.drawable.btn_male_sele)
                .into(holder.chatImage);
    }

    @Override
    public Spannable getContentSummary(ImageCustomMessage data) {
        return new SpannableString("图片"); //摘要显示内容
    }

    /**
     * Empty, so a tap on an image row has no effect.
     */
    @Override
    public void onItemClick(View view, int position, ImageCustomMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, final int position, ImageCustomMessage content, final UIMessage message) {
        String[] items;
        //长按消息条目，弹出选择对话框
        Resources resources = view.getContext().getResources();
        // The entries are ordered copy, then delete. The listener is given this provider, the
        // clicked view and the message.
        items = new String[]{
                resources.getString(R.string.rc_dialog_item_message_copy),
                resources.getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new ImageMessageOptionsListener(this, view, message)).show();
    }

}
