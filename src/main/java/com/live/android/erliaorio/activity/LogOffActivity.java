/*
 * Handles account deletion. The next button proceeds only when the agreement box is ticked, and
 * then opens a confirmation dialog whose two buttons get their own listeners. requestLogOff sends
 * the delete-user request as what 2039. A success reply logs out of the app, MQTT and IM, clears
 * cached device parameters, broadcasts the finish action and opens the login guide. A failure
 * comes back as 100000 with a message.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.support.DeviceParams;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.mqtt.managers.MqttManager;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

public class LogOffActivity extends BaseActivity {

    TextView tvTitle;
    CheckBox cbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off);
        ButterKnife.bind(this);
        initHandler();
        adjustStatusBar(true);
        tvTitle.setText("账号注销");
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.iv_next) {
            // Until the agreement box is checked, the confirmation dialog never opens.
            if (!cbAgree.isChecked()) {
                showMessage("请勾选同意账号通知事项");
                return;
            }
            showLogOffConfirm();
        }
    }

    private void showLogOffConfirm() {
        // The dialog is 270 wide, and setOutCancel(false) stops a tap outside it from closing it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_log_off_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_sure).setOnClickListener(new LogOffConfirmClickListener(LogOffActivity.this));
                        holder.getView(R.id.tv_cancel)
                                .setOnClickListener(new LogOffCancelClickListener(LogOffActivity.this, dialog));
                    }
                })
                .setWidth(270)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    final void requestLogOff() {
        HashMap<String, Object> params = new HashMap<>();
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, ApiUrls.delUserUrl, 2039);
        // The request goes out with an empty parameter map.
        responseDispatcher.send(params, 0, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2039:
                closeLoadingDelayed();
                showMessage("注销成功");
                // The local session is ended first, then the MQTT and IM connections are closed
                // and cached device data is dropped, before the screens change.
                ErliaoApplication.getInstance().logout(true);
                MqttManager.getInstance().disconnect();
                IMUtil.imLogout();
                DeviceParams.clearCache();
                Intent actIntent = new Intent(AppConstants.actionActivityFinish);
                // Other screens can close themselves in response to the
                // AppConstants.actionActivityFinish broadcast.
                sendBroadcast(actIntent);
                startActivity(new Intent(this, LoginGuideActivity.class));
                // Finishing this screen means back does not return to the deleted account's page.
                finish();
                break;
            case 100000:
                showMessage((String) msg.obj);
                closeLoadingDelayed();
                break;
        }
    }
}
