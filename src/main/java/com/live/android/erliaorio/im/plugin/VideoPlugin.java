/*
 * Chat extension plugin whose tap does no work itself. onClick posts a MessageEvent with code 43
 * and no data on the default EventBus, leaving any subscriber to that code to act on it.
 */
package com.live.android.erliaorio.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.yy.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;

public class VideoPlugin implements IPluginModule {

    public SendGiftDialog sendGiftDialog;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_liwu_nor);
    }

    @Override
    public String obtainTitle(Context context) {
        return "通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Neither the fragment nor the extension is used, so the event carries nothing about the
        // current conversation.
        MessageEvent msgEvent = new MessageEvent();
        msgEvent.setMessageEventCode(43);
        EventBus.getDefault().post(msgEvent);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
