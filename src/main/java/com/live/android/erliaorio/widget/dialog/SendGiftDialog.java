/*
 * Bottom dialog whose whole content is a ScrollSendGiftView, created once in the constructor with
 * the bot id and recipient id and given the send and recharge listeners. Each showSendGiftDialog
 * first refreshes the view's balance from the stored "jewel" value, defaulting to 0, and calls
 * judgeGiftList. It then places the view in the window and shows it.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.widget.ScrollSendGiftView;
import com.live.android.yy.R;

public class SendGiftDialog extends Dialog {

    public SendGiftDialog(FragmentActivity context, long botId, SendGiftListener sendGiftListener,
                          long toUId, ScrollSendGiftView.CallRechargeListener callRechargeListener) {
        super(context, R.style.TranDialogStyle);
        this.context = context;
        setCanceledOnTouchOutside(true);
        scrollSendGiftView = new ScrollSendGiftView(context, botId, toUId);
        scrollSendGiftView.setSendGiftListener(sendGiftListener);
        scrollSendGiftView.setCallRechargeListener(callRechargeListener);
        // Clicks on the gift view itself go to a SendGiftDismissListener, which is given this
        // dialog.
        scrollSendGiftView.setOnClickListener(new SendGiftDismissListener(this));
    }

    public void showSendGiftDialog() {
        // The balance is re-read on every show, so a value stored after construction is picked up.
        scrollSendGiftView.setBalance(UserInfoSharedPreference.getUserInfoInt(context, "jewel", 0));
        scrollSendGiftView.judgeGiftList();
        Window sendGiftWindow = this.getWindow();
        sendGiftWindow.setContentView(scrollSendGiftView);
        WindowManager.LayoutParams lp = sendGiftWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.AnimationBottom;
        sendGiftWindow.getDecorView().setPadding(0, 0, 0, 0);
        sendGiftWindow.setAttributes(lp);
        show();
    }

    private FragmentActivity context;
    private ScrollSendGiftView scrollSendGiftView;

    /**
     * Callback handed to the gift view; it receives the gift, a count and a balance.
     */
    public interface SendGiftListener {
        void sendSuccess(GiftInfo giftInfo, int giftNum, int balance);
    }
}
