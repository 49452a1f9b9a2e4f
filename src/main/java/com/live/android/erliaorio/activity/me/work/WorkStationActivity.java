/*
 * Shows the workstation as one of two panels, picked by the status of the info the anchorIndexUrl
 * request returns. That request runs on every onResume and again after the 1503 reply to
 * goOffline. setVideoPrice sends its request with code 1018, and that reply updates the checked
 * panel's price text. All replies come through onHandleMessage, which first clears the loading
 * state. The activity is registered on the default EventBus from onCreate to onDestroy, and a
 * matching event shows an AuthResultDialog.
 */
package com.live.android.erliaorio.activity.me.work;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.WorkStationInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.widget.WorkStationMainCheck;
import com.live.android.erliaorio.widget.WorkStationMainUnCheck;
import com.live.android.erliaorio.widget.dialog.AuthResultDialog;
import com.live.android.yy.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkStationActivity extends BaseActivity {

    WorkStationMainCheck workStationMainCheck;
    WorkStationMainUnCheck workStationMainUncheck;

    private AuthResultDialog authDialog;//认证结果弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_work_station);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        // Registering here and unregistering in onDestroy keeps onEvent receiving for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        onBaseReady();
        initHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the panels each time the screen returns to the
        // foreground, not only on first start.
        onCreateExtra();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // The unchecked panel is set up before any data arrives; the 1500 case still checks
        // isInit, so neither panel is set up twice.
        workStationMainUncheck.init(this);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (isFinishing()) {
            return;
        }
        // Clearing first dismisses the blocking loading shown by goOffline and setVideoPrice for
        // every reply, errors included.
        resetLoadingState();
        switch (msg.what) {
            case 1500:
                if (msg.obj != null) {
                    WorkStationInfo info = (WorkStationInfo) msg.obj;
                    // Status 3 shows the checked panel, set up with the screen width on first use;
                    // any other status shows the unchecked panel. A null msg.obj leaves both
                    // panels as they are.
                    if (info.getStatus() == 3) {//显示通过界面
                        workStationMainCheck.setVisibility(View.VISIBLE);
                        workStationMainUncheck.setVisibility(View.GONE);
                        if (!workStationMainCheck.isInit()) {
                            workStationMainCheck.init(this, screenWidth);
                        }
                        workStationMainCheck.setContent(info);
                    } else {
                        workStationMainCheck.setVisibility(View.GONE);
                        workStationMainUncheck.setVisibility(View.VISIBLE);
                        if (!workStationMainUncheck.isInit()) {
                            workStationMainUncheck.init(this);
                        }
                        workStationMainUncheck.setContent(info);
                    }
                }
                break;
            case 1503:
                resetLoadingState();
                onCreateExtra();
                break;
            case 1018:
                // Only the checked panel shows the price, and msg.arg1 carries the value.
                workStationMainCheck.updatePriceText(msg.arg1);
                break;
            case 100000:
                // Both panels get setUnRefresh, whichever is visible, before msg.obj is shown as a
                // toast.
                workStationMainCheck.setUnRefresh();
                workStationMainUncheck.setUnRefresh();
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getMessageEventCode() == KeywordTokens.voidKeyword) {
            // The dialog is created on the first matching event and reused after that; a null
            // event object is shown as an empty string.
            if (authDialog == null) {
                authDialog = new AuthResultDialog(this);
            }
            authDialog.showDialogComm(event.getIndex(), event.getMessageEventObject() == null ? "" : (String) event.getMessageEventObject());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onCreateExtra() {
        // This fetch shows no loading dialog, unlike goOffline and setVideoPrice.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.anchorIndexUrl, 1500);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }

    public void goOffline(){
        showBlockingLoading(R.string.operationing, null);
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.anchorSubmitUrl, 1503);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }

    public void setVideoPrice(int price){
        showBlockingLoading(R.string.operationing, null);
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.updateUserUrl, 1018);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("videoPrice", price);
        // The price is also passed as send's second argument, where the other requests pass 0.
        request.send(params, price, null);
    }
}
