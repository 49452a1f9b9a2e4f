/*
 * Bridges a successful gift send back to the app. It posts a MessageEvent with code 42 carrying
 * the GiftInfo on the default EventBus, then dismisses the dialog that GiftPlugin.onClick stored.
 */
package com.live.android.erliaorio.im.plugin;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;

import org.greenrobot.eventbus.EventBus;

class GiftSendListener implements SendGiftDialog.SendGiftListener
{

    final GiftPlugin plugin;

    GiftSendListener(GiftPlugin giftplugin)
    {
        this.plugin = giftplugin;
    }

    @Override
    public void sendSuccess(GiftInfo giftinfo, int i, int j)
    {
        MessageEvent messageevent = new MessageEvent();
        messageevent.setMessageEventCode(42);
        messageevent.setMessageEventData(giftinfo);
        EventBus.getDefault().post(messageevent);
        plugin.sendGiftDialog.dismiss();
    }
}
