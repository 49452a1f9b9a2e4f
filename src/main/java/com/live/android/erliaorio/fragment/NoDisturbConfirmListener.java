/*
 * Confirms a do-not-disturb change: it closes the profile screen's dialog and sends the chosen
 * setting, with the current uid and login key, to the update-user endpoint.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;

import java.util.HashMap;

class NoDisturbConfirmListener implements View.OnClickListener {
    final MeFragment meFragment;
    final boolean doNotDisturb;

    NoDisturbConfirmListener(MeFragment meFragment, boolean doNotDisturb) {
        this.meFragment = meFragment;
        this.doNotDisturb = doNotDisturb;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request is sent, whatever its outcome.
        meFragment.commDialog.dismiss();
        HashMap<String, Object> params = new HashMap<>();
        params.put("doNotDisturb", doNotDisturb ? 1 : 0);
        params.put("uid", meFragment.getUid());
        params.put("loginKey", meFragment.getLoginKey());
        // Request id 1018; the handler takes no listener, so the screen gets no callback from the
        // reply.
        LogOnlyResponseHandler 未能请求网络 = new LogOnlyResponseHandler(ApiUrls.updateUserUrl, 1018);
        未能请求网络.send(params, 0, null);
    }
}
