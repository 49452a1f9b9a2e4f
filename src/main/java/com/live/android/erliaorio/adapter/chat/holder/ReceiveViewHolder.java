/*
 * Holds the views of one chat row (gift, text, image, call and voice parts) as public fields,
 * which ButterKnife fills once when the holder is built so that an adapter can read and update
 * them on each bind.
 */
package com.live.android.erliaorio.adapter.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

public class ReceiveViewHolder extends ABaseViewHolder {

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
    public ProgressBar playing_progres;
    public TextView voice_time_tv;
    public View voice_red_view;


    public ReceiveViewHolder(View view) {
        super(view);

        // ButterKnife finds the matching _ViewBinding class and assigns every field, and each
        // lookup is required, so a layout missing any of the ids fails here, not later.
        ButterKnife.bind(this, view);
    }


}
