/*
 * Click handler for gift message views that posts a MessageEvent with code 46 on the default
 * EventBus and leaves the reaction to its subscribers; the stored provider is not read.
 */
package com.live.android.erliaorio.im.custom;

import android.view.View;

import com.live.android.erliaorio.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class GiftMessageClickListener implements View.OnClickListener {
    GiftMessageClickListener(GiftMessageProvider provider) {
        this.provider = provider;
    }

    final GiftMessageProvider provider;

    @Override
    public void onClick(View view) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessageEventCode(46);
        EventBus.getDefault().post(messageEvent);
    }

}
