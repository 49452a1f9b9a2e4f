/*
 * PermissionX result handler for MainActivity. When all requested permissions are granted it
 * starts ErliaoService and posts a MessageEvent with code 40 on the default EventBus; otherwise it
 * shows a dialog naming the app and describing the denied permissions.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.service.ErliaoService;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.PermissionUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

class MainPermissionCallback implements RequestCallback {
    final MainActivity activity;

    MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b, List<String> list, List<String> list1) {
        if (b) {
            ErliaoService.launch(activity);
            EventBus.getDefault().post(new MessageEvent(40));
        } else {
            // In PermissionX callbacks list1 holds the denied permissions, so the text lists only
            // those; the two %s slots take the app name first, then the descriptions.
            String s = String.format(Locale.getDefault(), "%s" + "需要您开启以下权限:\n\n %s " + "\n\n 否则无法正常使用app", activity.getString(R.string.app_name), PermissionRequester.buildPermissionDescriptions(list1));
            PermissionUtils.showPermissionDialog(s, activity);
        }
    }
}
