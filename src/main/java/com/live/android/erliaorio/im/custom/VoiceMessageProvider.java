/*
 * Renders VoiceCustomMessage items in the RongIM conversation list. newView inflates the item
 * layout and caches its child views in a ViewHolder stored as the view's tag, and bindView reuses
 * that holder to choose the left or right bubble and icon by message direction and to show the
 * duration. getContentSummary returns the duration as preview text. A long press opens a two-item
 * popup whose choice VoiceMessageOptionsListener handles.
 */
package com.live.android.erliaorio.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * showReadState asks the kit to show the read state on these items.
 */
@ProviderTag(messageContent = VoiceCustomMessage.class,showReadState = true)
public class VoiceMessageProvider extends IContainerItemProvider.MessageProvider<VoiceCustomMessage> {

    private static class ViewHolder {

        LinearLayout layoutBg;
        TextView timeText;
        ImageView voiceImage;
    }

    @Override
    public View newView(Context context, ViewGroup group) {

        // Inflating with a null parent leaves attaching to the kit, but layout params from the XML
        // root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_voice, null);

        ViewHolder holder = new ViewHolder();
        holder.layoutBg = (LinearLayout)view.findViewById(R.id.layout_bg);
        holder.timeText = (TextView)view.findViewById(R.id.voice_time_tv);
        holder.voiceImage =(ImageView)view.findViewById(R.id.voice_img);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, VoiceCustomMessage content, UIMessage message) {
        // Relies on the holder that newView set as the tag.
        ViewHolder holder = (ViewHolder)v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND){
            holder.layoutBg.setBackgroundResource(R.drawable.bg_chat_right);
            holder.voiceImage.setBackgroundResource(R.drawable.icon_right_voice_3);
        } else {
            holder.layoutBg.setBackgroundResource(R.drawable.bg_chat_left);
            holder.voiceImage.setBackgroundResource(R.drawable.icon_left_voice_3);
        }
        // A duration of 12 is shown as 12 followed by a space and a quote mark.
        holder.timeText.setText(content.getDuration() +" “");
    }

    @Override
    public Spannable getContentSummary(VoiceCustomMessage data){
        // The summary is the bare number, so 12 previews as "12".
        return new SpannableString(""+data.getDuration());
    }

    @Override
    public void onItemClick(View view, int position, VoiceCustomMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, VoiceCustomMessage content, final UIMessage message) {

        final View v = view;

        String[] items;

        // The item order must match the listener's indices: index 0 is the copy label and index 1
        // is delete.
        items = new String[] {view.getContext().getResources().getString(R.string.rc_dialog_item_message_copy)
                , view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), items);

        // The listener receives this view for its Context and the UIMessage for the message id.
        dialog.setOptionsPopupDialogListener(new VoiceMessageOptionsListener(this, v, message));

        dialog.show();
    }


}
