/*
 * Shows no layout: it logs the user out and reopens the login guide. onCreate cancels all
 * notifications, ignoring any exception, and calls logout(true). It then broadcasts
 * AppConstants.actionActivityFinish and starts LoginGuideActivity with dialog set to true. It
 * finishes at once.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;

import java.io.Serializable;

public class LoginForbidDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
		}catch(Exception exception){}
		ErliaoApplication.getInstance().logout(true);
		System.gc();
		Intent intentReceiver = new Intent(AppConstants.actionActivityFinish);
		sendBroadcast(intentReceiver);
		Intent intent = new Intent(this, LoginGuideActivity.class);
		intent.putExtra("dialog", true);
		// forbidInfo and msg are forwarded only when the incoming extras contain them.
		if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().get("forbidInfo")!=null){
			intent.putExtra("forbidInfo", (Serializable)getIntent().getExtras().get("forbidInfo"));
		}
		if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().get("msg")!=null){
			intent.putExtra("msg", getIntent().getStringExtra("msg"));
		}
        // type defaults to 0 and kick defaults to false when the incoming intent lacks them.
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
		intent.putExtra("kick", getIntent().getBooleanExtra("kick", false));
		startActivity(intent);
		finish();
	}
}
