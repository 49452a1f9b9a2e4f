/*
 * Chat extension plugin that offers a gift button. Tapping it reads the stored user id and opens a
 * SendGiftDialog for that user. The dialog is kept in a public field so GiftSendListener can
 * dismiss it after a successful send.
 */
package com.live.android.erliaorio.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.yy.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GiftPlugin implements IPluginModule {

    public SendGiftDialog sendGiftDialog;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_liwu_nor);
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        // The stored id is a long cast to int. A missing value yields the 0 default, and then no
        // dialog opens.
        int userId = (int) UserInfoSharedPreference.getUserInfoLong(currentFragment.getContext(), "uid", 0);
        if(0 == userId)
            return;
        sendGiftDialog = new SendGiftDialog(currentFragment.getActivity(), userId, new GiftSendListener(this), -1,null);
        sendGiftDialog.showSendGiftDialog();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

}
