/*
 * Renders TextCustomMessage rows in the RongCloud conversation screen. newView inflates a row and
 * keeps its TextView in a holder stored as the view's tag. bindView reads that holder back, picks
 * the bubble by direction and sets emoji-spanned text. getContentSummary gives a plain-text
 * summary. A long press opens an options popup whose choice TextMessageOptionsListener handles.
 */
package com.live.android.erliaorio.im.custom;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.yy.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds TextCustomMessage items to this provider.
 */
@ProviderTag(messageContent = TextCustomMessage.class, showReadState = true)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextCustomMessage> {


    /**
     * Caches the row's TextView so bindView avoids a findViewById on every bind.
     */
    private static class TextViewHolder {

        TextView contentText;

    }

    /**
     * Inflates with no parent, so the layout's root layout parameters are not applied here.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_text, null);
        TextViewHolder holder = new TextViewHolder();
        holder.contentText = (TextView) view.findViewById(R.id.text_content_tv);
        // bindView casts getTag back to TextViewHolder, so it must only receive views made by this
        // newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextCustomMessage content, UIMessage message) {
        TextViewHolder holder = (TextViewHolder) v.getTag();
        // Sent texts get the right bubble and received ones the left; emoji codes become smileys.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentText.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.contentText.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // A null content shows an empty bubble.
        holder.contentText.setText(new FaceUtil(ErliaoApplication.getInstance()).addSmileySpans(content.getContent() == null ? "" : content.getContent()));
    }

    /**
     * Unlike bindView, no smiley spans are added, so emoji codes stay as raw text; null content
     * gives an empty summary.
     */
    @Override
    public Spannable getContentSummary(TextCustomMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent()); //摘要显示内容
    }

    /**
     * A tap on a text message does nothing.
     */
    @Override
    public void onItemClick(View view, int position, TextCustomMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TextCustomMessage content, UIMessage message) {
        String[] items;//长按消息条目，弹出选择对话框
        Resources resources = view.getContext().getResources();
        // Item order fixes the index TextMessageOptionsListener receives: 0 copy, 1 delete, 2 recall.
        // Only the sender may recall, so received texts offer copy and delete.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            items = new String[]{
                    resources.getString(R.string.rc_dialog_item_message_copy),
                    resources.getString(R.string.rc_dialog_item_message_delete),
                    "撤回"};
        } else {
            items = new String[]{
                    resources.getString(R.string.rc_dialog_item_message_copy),
                    resources.getString(R.string.rc_dialog_item_message_delete)};
        }

        // The listener gets this provider, the view, the content and the UIMessage so it can act
        // on the picked index for this message.
        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new TextMessageOptionsListener(this, view, content, message)).show();
    }

}
