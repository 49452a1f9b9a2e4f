/*
 * Requests the user's daily gift as soon as this full-screen, non-outside-cancelable dialog is
 * created, and then shows the gift's name, count and image. The request (code 2074) carries the
 * stored loginKey and uid. Its response reaches handleResult, which repackages it as a Message for
 * TakeGiftHandler. The handler parses the JSON and fills the views that convertView looked up. The
 * error callbacks do nothing, so a failed request leaves the dialog as first drawn.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FemaleTakeGiftDialog extends BaseNiceDialog implements ResultListener {

    private TextView tv_gift_name;
    private ImageView iv_get;
    private ImageView iv_take_gift;
    private GiftInfo giftInfo;

    public static FemaleTakeGiftDialog get() {
        return new FemaleTakeGiftDialog();
    }


    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        tv_gift_name = (TextView) holder.getView(R.id.tv_gift_name);

        iv_get = (ImageView) holder.getView(R.id.iv_get);
        iv_get.setOnClickListener(new GetGiftClickListener(this));
        iv_take_gift = (ImageView) holder.getView(R.id.iv_take_gift);

        iv_take_gift.setOnClickListener(new TakeGiftImageClickListener(this));
        holder.getView(R.id.fl_box).setOnClickListener(new GiftBoxClickListener(this));
        // The dismiss listener can be attached only when the underlying Dialog exists.
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().setOnDismissListener(new TakeGiftDismissListener(this));
        }
    }

    private final TakeGiftHandler handler = new TakeGiftHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.full_screen_dialog, initTheme());
        // The request is sent before the view exists. It relies on the response being handled
        // later through the Handler, by which time convertView has set the views.
        requestTakeGift();
        setDimAmount(0.8f);
        setOutCancel(false);
    }

    /**
     * Missing preferences fall back to "" for loginKey and 0 for uid. The request is still sent
     * with those values.
     */
    private void requestTakeGift() {
        ResponseDispatcher giftRequest = new ResponseDispatcher(this, ApiUrls.giveEverydayGiftUrl, 2074);
        HashMap m = new HashMap<String, Object>();
        String loginKey = UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey", "");
        m.put("loginKey", loginKey);
        long uid = UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0L);
        m.put("uid", uid);
        giftRequest.send(m, 0, null);
    }

    public void logOutError(Object object, Object object1, Object object2) {

    }

    @Override
    public void handleResult(Object object, Object object1, Object object2, Object object3, int respCode, int seqId, int page, int snsId) {
        // The response is handed to a Handler so the views are updated on the thread that created
        // this dialog, not on the thread that delivered the result. Only obj is read by the
        // handler.
        Message message = Message.obtain();
        message.what = respCode;
        message.obj = object;
        message.arg2 = page;
        message.arg1 = seqId;
        handler.sendMessage(message);
    }

    @Override
    public void handleErrorInfo(String object, Object object1, int i, int errorCode, int arg1, int page) {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_female_take_gift;
    }

    private class TakeGiftHandler extends Handler {

        private WeakReference<FemaleTakeGiftDialog> dialogRef;

        public TakeGiftHandler(FemaleTakeGiftDialog femaleTakeGiftDialog) {
            dialogRef = new WeakReference<>(femaleTakeGiftDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // The dialog is held weakly, so a message that arrives after the dialog is gone is
            // dropped.
            FemaleTakeGiftDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            try {
                // A missing key or malformed body ends in the catch, and the views keep their
                // previous content.
                JSONObject jobj = new JSONObject(msg.obj.toString());
                String giftName = jobj.getString("giftName");
                int giftNum = jobj.getInt("giftNum");
                String giftImg = jobj.getString("giftImg");
                // For example, giftName "Rose" with giftNum 3 shows "Rose x3". The placeholder
                // shows while the image loads.
                tv_gift_name.setText(giftName + " x" + giftNum);
                Glide.with(ErliaoApplication.getInstance())
                        .load(giftImg)
                        .placeholder(R.drawable.btn_male_sele)
                        .into(iv_take_gift);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
