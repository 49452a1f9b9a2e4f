/*
 * Handles the buttons of AboutActivity's version dialog, with the action chosen by the type given
 * at construction. Type 1 closes the dialog and sends the user id, installed version code, channel
 * and osType 0 to ApiUrls.versionIgnoreUrl. Any other type starts a download from the
 * VersionInfo's download URL.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import com.live.android.erliaorio.bean.VersionInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.utils.CommTool;

import java.util.HashMap;

class AboutItemClickListener implements View.OnClickListener {

    final AboutActivity activity;
    final int type;
    final VersionInfo info;

    AboutItemClickListener(AboutActivity activity, int type, VersionInfo info) {
        this.activity = activity;
        this.type = type;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            activity.versionDialog.dismiss();
            BaseRequest request = new LogOnlyResponseHandler(ApiUrls.versionIgnoreUrl,
                    1206);
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", activity.getUserId2());
            params.put("version", CommTool.getVersionCode(activity));
            params.put("channel", CommTool.getChannel(activity));
            params.put("osType", 0);
            request.send(params, 0, null);
        } else {
            // The dialog closes only when getRequired() is 0. For any other value it stays on
            // screen while the download starts, so the user cannot dismiss it by choosing upgrade.
            if (info.getRequired() == 0) {
                activity.versionDialog.dismiss();
            }
            //升级
            activity.startUpdate(info.getDownloadUrl());
        }
    }
}
