/*
 * Handles clicks on the version-update dialog's buttons, according to the type it was built with.
 * Type 1 closes the dialog and reports the ignored version through a log-only request: uid,
 * version code, channel and osType 0. Any other type starts downloading versionInfo's URL.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.bean.VersionInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.utils.CommTool;

import java.util.HashMap;

class VersionUpdateClickListener implements View.OnClickListener {

    final int type;
    final VersionInfo versionInfo;
    final MainActivity activity;

    VersionUpdateClickListener(MainActivity activity,int type, VersionInfo versionInfo) {
        this.type = type;
        this.versionInfo = versionInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            activity.versionDialog.dismiss();
            BaseRequest responseIgnoreVersion = new LogOnlyResponseHandler(ApiUrls.versionIgnoreUrl, 1206);
            HashMap<String, Object> reqMap = new HashMap<>();
            reqMap.put("uid", activity.getUserId2());
            reqMap.put("version", CommTool.getVersionCode(activity));
            reqMap.put("channel", CommTool.getChannel(activity));
            reqMap.put("osType", 0);
            responseIgnoreVersion.send(reqMap, 0, null);
        } else {
            // A required value of 0 means the update is optional and the dialog closes. With any
            // other value the dialog stays up while the download starts.
            if (versionInfo.getRequired() == 0) {
                activity.versionDialog.dismiss();
            }
            activity.startAppUpdate(versionInfo.getDownloadUrl());
        }
    }
}
