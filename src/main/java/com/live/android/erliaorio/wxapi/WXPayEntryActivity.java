/*
 * Receives WeChat payment callbacks: onCreate and onNewIntent hand the intent to the SDK, which
 * calls onResp, and onResp acts only on responses of type 5. For those, the error code picks a
 * toast and the activity then finishes.
 */
package com.live.android.erliaorio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    public static String appId = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5：微信支付的回调
        if (resp.getType() == 5) {
            String callBackMsg;
            // Codes 0, -1 and -2 each show their own toast; any other code shows nothing, yet the
            // activity still finishes below.
            switch (resp.errCode) {
                case 0:
                    callBackMsg = "支付成功";
                    ErliaoApplication.getInstance().showToast(callBackMsg);
                    break;
                case -1:
                    callBackMsg = "支付异常";
                    ErliaoApplication.getInstance().showToast(callBackMsg);
                    break;
                case -2:
                    callBackMsg = "已取消支付";
                    ErliaoApplication.getInstance().showToast(callBackMsg);
                    break;
            }
            // The activity finishes only inside the type-5 branch; responses of any other type
            // leave it open.
            finish();
        }
    }
}
