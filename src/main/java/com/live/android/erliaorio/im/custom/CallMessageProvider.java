/*
 * Draws CallCustomMessage rows in the Rong IM chat list. newView inflates the row and keeps its
 * TextView in a holder stored as the view tag, and bindView reuses that holder to set the bubble
 * and text by message direction. getContentSummary picks the same side's text by comparing the
 * stored local uid with fromUid, and falls back to a fixed notice when that text is null. A tap
 * posts an EventBus event, and a long press offers a single delete option.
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
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.yy.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = CallCustomMessage.class, showReadState = true)
public class CallMessageProvider extends IContainerItemProvider.MessageProvider<CallCustomMessage> {


    /**
     * Stored through setTag so that bindView on a recycled row does not repeat findViewById.
     */
    private static class CallViewHolder {

        TextView contentText;

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null parent, the layout params of the row's root are not resolved against the
        // group.
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_call, null);
        CallViewHolder holder = new CallViewHolder();
        holder.contentText = (TextView) view.findViewById(R.id.call_text_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CallCustomMessage content, UIMessage message) {

        CallViewHolder holder = (CallViewHolder) v.getTag();

        // Sent messages show fromContent in the right bubble and received ones show toContent in
        // the left, so caller and callee each see their own text for the same record.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentText.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            holder.contentText.setText(new FaceUtil(ErliaoApplication.getInstance()).addSmileySpans(content.getFromContent()));
        } else {
            holder.contentText.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.contentText.setText(new FaceUtil(ErliaoApplication.getInstance()).addSmileySpans(content.getToContent()));
        }
    }

    @Override
    public Spannable getContentSummary(CallCustomMessage data) {
        Spannable spannable;
        // The local uid comes from shared preferences and defaults to 0. With stored uid 100,
        // fromUid 100 selects fromContent and fromUid 200 selects toContent; either one is
        // replaced by the fixed notice when null.
        if (data.getFromUid() == UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0L)) {
            if (data.getFromContent() == null)
                spannable = new SpannableString("你有一条通话记录"); //摘要显示内容
            else
                spannable = new SpannableString(data.getFromContent()); //摘要显示内容
        } else {
            if (data.getToContent() == null)
                spannable = new SpannableString("你有一条通话记录"); //摘要显示内容
            else
                spannable = new SpannableString(data.getToContent()); //摘要显示内容
        }

        return spannable;

    }


    @Override
    public void onItemClick(View view, int position, CallCustomMessage content, UIMessage message) {
        MessageEvent messageEvent = new MessageEvent();
        // Code 47 is posted with no payload, and the action is up to whatever subscriber handles
        // that code.
        messageEvent.setMessageEventCode(47);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onItemLongClick(View view, int position, CallCustomMessage content, final UIMessage message) {
        String[] items;//长按消息条目，弹出选择对话框
        Resources resources = view.getContext().getResources();
        // Delete is the only entry; the listener is given this provider and the message.
        items = new String[]{
                resources.getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new CallMessageOptionsListener(this, message)).show();
    }

}
