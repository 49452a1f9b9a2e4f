/*
 * Holds the views of one chat row with the same parts as ReceiveViewHolder plus state_img and
 * progressbar, all public fields that ButterKnife fills when the holder is built. Unlike
 * ReceiveViewHolder, the voice progress field here is spelled playing_progress, matching its id.
 */
package com.live.android.erliaorio.adapter.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

public class SendViewHolder extends ABaseViewHolder {

    public LinearLayout gift_ll;
    public ImageView gift_img;
    public TextView gift_name_tv;
    public TextView time_tv;
    public ImageView head_image;
    public TextView msg_text_tv;
    public View top_view;
    public ImageView chat_img;
    public LinearLayout call_ll;
    public View call_red_view;
    public TextView call_text_tv;
    public LinearLayout voice_ll;
    public ImageView voice_img;
    public ProgressBar playing_progress;
    public TextView voice_time_tv;
    /**
     * These two fields, state_img and progressbar, appear only in this holder, so its layout must
     * also define both ids.
     */
    public ImageView state_img;
    public ProgressBar progressbar;
    public View voice_red_view;


    public SendViewHolder(View view) {
        super(view);

        // Binding runs in the constructor, so every field is set before an adapter first binds
        // data; a missing id fails at holder creation.
        ButterKnife.bind(this, view);
    }



}
