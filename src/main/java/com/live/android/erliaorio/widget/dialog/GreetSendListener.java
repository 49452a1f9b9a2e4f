/*
 * Handles the send tap of RegisterRecommendDialog: it sets the dialog's hasRendData flag and
 * closes it, then, when any users are checked, packs their ids into a JSON array, passes it to the
 * dialog's requestData and shows a toast.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

import java.util.List;

import org.json.JSONArray;

class GreetSendListener implements View.OnClickListener {
    final RegisterRecommendDialog dialog;

    GreetSendListener(RegisterRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag and the dismiss happen even when nothing is checked.
        this.dialog.hasRendData = true;
        this.dialog.dismiss();
        if (dialog.registerRecommendAdapter.getCheckedIds().size() > 0) {
            List<Long> uidList = this.dialog.registerRecommendAdapter.getCheckedIds();
            JSONArray json = new JSONArray();
            for (int k = 0; k < uidList.size(); k++) {
                json.put(uidList.get(k));
            }
            this.dialog.requestData(json);
            // The toast appears right after requestData returns, not on a reply.
            ErliaoApplication.getInstance().showToast("打招呼成功");
        }
    }
}
