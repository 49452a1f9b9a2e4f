/*
 * Logs ShareTrace wake-up data under "sharetrace" through LogDataUtils, writing null when no data
 * arrives; nothing else is done with it.
 */
package com.live.android.erliaorio.activity.unlogin;

import com.live.android.erliaorio.utils.LogDataUtils;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

class SelectGenderWakeUpListener implements ShareTraceWakeUpListener {
  final SelectGenderActivity activity;

  SelectGenderWakeUpListener(SelectGenderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onWakeUp(AppData data) {
    LogDataUtils.logData("sharetrace",new StringBuilder("appData=").append((data == null)?null:data.toString()).toString());
  }
}
