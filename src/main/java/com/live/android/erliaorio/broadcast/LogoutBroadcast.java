package com.live.android.erliaorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.activity.unlogin.LoginForbidDialogActivity;

import java.io.Serializable;

/**
 * Receives a forced logout (action com.live.android.erliaorio.action.logout): "type" 5001 when
 * this client was kicked because the account signed in elsewhere, 3011 with a "forbidInfo" when
 * the account was banned. LoginForbidDialogActivity logs out through ErliaoApplication.logout,
 * closes the open screens and shows the login guide with the reason.
 */
public class LogoutBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("type", 0);
        Intent logoutIntent = new Intent(context, LoginForbidDialogActivity.class);
        logoutIntent.putExtra("type", type);
        logoutIntent.putExtra("kick", type == 5001);
        if (intent.getExtras() != null && intent.getExtras().get("forbidInfo") != null) {
            logoutIntent.putExtra("forbidInfo", (Serializable) intent.getExtras().get("forbidInfo"));
        }
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(logoutIntent);
    }
}
