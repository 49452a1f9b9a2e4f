/*
 * Handles ShareTrace install-trace results for the gender step. On success, the returned params
 * become the invite code and fill the invite field. In either outcome, an auto-next or YY_GH_W
 * channel clicks Next, so registration submits without user input.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.util.Log;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

class SelectGenderInstallListener implements ShareTraceInstallListener {
  final SelectGenderActivity activity;

  SelectGenderInstallListener(SelectGenderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String msg) {
    Log.d("GENDER",new StringBuilder("code: ").append(code).append(" msg: ").append(msg).toString());
    //获取注册绑定的邀请码失败
    if (activity.autoNextChannel || activity.yyGhChannel) {
      activity.btnNext.performClick();
    }
  }

  @Override
  public void onInstall(AppData data) {
    // An inviteCode set here takes precedence over typed input in submitRegister, even if the user
    // edits the field afterwards.
    activity.inviteCode = data.getParamsData();
    activity.inviteEt.setText(activity.inviteCode);
    if (activity.autoNextChannel || activity.yyGhChannel) {
      activity.btnNext.performClick();
    }
  }
}
