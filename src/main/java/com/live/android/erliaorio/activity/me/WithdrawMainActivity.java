/*
 * Income screen that shows three balances and routes to record, identity and withdrawal pages.
 * Each onResume sends a trade-info request keyed 1036 with the user's uid and loginKey.
 * onHandleMessage receives what 1036 with a WithdrawBaseInfo, keeps it in withdrawInfo and fills
 * the amount labels, while what 100000 shows msg.obj as a toast. The operation buttons read
 * withdrawInfo, so until a non-null 1036 reply arrives they only show an error message.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.WithdrawBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;

import java.util.HashMap;

public class WithdrawMainActivity extends ScreenShotBaseActivity {

    TextView titleTv;

    TextView titleRightTv;

    TextView valueTv1;

    TextView valueTv2;

    TextView valueTv3;

    LinearLayout llRedpack;

    LinearLayout layout_gift_income;

    LinearLayout layout_chat_income;

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.detail_img_1:
                // The three detail icons open the same record screen and differ only in the "type"
                // extra: 0, 1 or 2.
                recordIntent = new Intent(this, WithdrawRecordActivity.class);
                recordIntent.putExtra("type", 0);
                startActivity(recordIntent);
                break;
            case R.id.detail_img_2:
                recordIntent = new Intent(this, WithdrawRecordActivity.class);
                recordIntent.putExtra("type", 1);
                startActivity(recordIntent);
                break;
            case R.id.detail_img_3:
                recordIntent = new Intent(this, WithdrawRecordActivity.class);
                recordIntent.putExtra("type", 2);
                startActivity(recordIntent);
                break;
            case R.id.title_right_tv:
                startActivity(new Intent(this, IDCardAuthActivity.class));
                break;
            // All three operation buttons share one path. With skipType 1 the identity page opens
            // with withdrawUrl in the "URL" extra; any other value opens withdrawUrl in a web page
            // titled 提现.
            case R.id.operation_btn_1:
            case R.id.operation_btn_2:
            case R.id.operation_btn_3:
                if (withdrawInfo == null) {
                    showMessage("数据出错,请重新进入页面");
                    break;
                }
                if (withdrawInfo.getSkipType() == 1) {
                    openIdCardAuth(withdrawInfo.getWithdrawUrl());
                } else {
                    WebActivity.startWebActivity(this, withdrawInfo.getWithdrawUrl(), "提现");
                }
                break;
        }

    }

    private void onCreateExtra() {

        // Called from onResume, so the amounts refresh whenever the screen comes back into view.
        BaseRequest responseDispatcher = new ResponseDispatcher(this, ApiUrls.tradeBaseInfoUrl, 1036);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        responseDispatcher.send(params, 0, null);

    }

    Intent recordIntent;
    private WithdrawBaseInfo withdrawInfo;

    private void showWithdrawInfo() {

        if (withdrawInfo != null) {
            // Concatenating with "" hands setText a String; an int passed directly would be read
            // as a string-resource id.
            valueTv1.setText("" + withdrawInfo.getLiveScore());
            valueTv2.setText("" + withdrawInfo.getGiftScore());
            valueTv3.setText("" + withdrawInfo.getRedpacketAmt());
            // inviteSwitch 1 hides the red-packet row; any other value, including 0, shows it.
            if (withdrawInfo.getInviteSwitch() == 1) {
                llRedpack.setVisibility(View.GONE);
            } else {
                llRedpack.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openIdCardAuth(String url) {
        Intent intent = new Intent(this, IDCardAuthActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText(getResources().getString(R.string.income));
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("修改身份信息");
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages that arrive after finishing has begun are dropped, so no view of a closing
        // screen is updated; super still sees them first.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1036:
                // A null obj leaves the previous withdrawInfo and labels unchanged.
                if (msg.obj != null) {
                    withdrawInfo = (WithdrawBaseInfo) msg.obj;
                    showWithdrawInfo();
                }
                break;
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_main);
        // Binding must come before onBaseReady, which writes titleTv and titleRightTv.
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
        // gender falls back to 1 when not stored; 1 hides the chat and gift income rows, and any
        // other value shows them.
        int sex = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        if (sex == 1) {
            layout_chat_income.setVisibility(View.GONE);
            layout_gift_income.setVisibility(View.GONE);
        } else {
            layout_chat_income.setVisibility(View.VISIBLE);
            layout_gift_income.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onCreateExtra();
    }
}
