/*
 * Receives network results for FemaleGreetDialog and updates it by result code: 2070 fills the
 * user list, 2071 shows a message and closes the dialog a second later, 2072 stores greetings, and
 * 100000 toasts a message. Each of these paths and onError closes the loading dialog, while other
 * codes are ignored. The adapter built here sends row actions back through
 * RegisterRecommendListener.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Handler;
import android.view.View;

import com.live.android.erliaorio.adapter.RegisterRecommendAdapter;
import com.live.android.erliaorio.bean.Greetings;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import common.toast.util.ToastUtil;

import java.util.List;

class FemaleGreetDataCallback extends CallbackDispatcher {
    final FemaleGreetDialog dialog;


    FemaleGreetDataCallback(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int i, Object obj,CallbackDispatcher.Result result) {
        if (i == 2070) {
            dialog.closeLoadingDialog();
            List list = (List) obj;
            // A null or empty list shows the empty view and hides the RecyclerView, so no adapter
            // is created.
            if (list == null || list.size() == 0) {
                dialog.llEmpty.setVisibility(View.VISIBLE);
                dialog.rvUser.setVisibility(View.GONE);
                return;
            }
            dialog.llEmpty.setVisibility(View.GONE);
            dialog.rvUser.setVisibility(View.VISIBLE);
            // Checked after the visibility change; a detached dialog keeps the list visible with
            // whatever adapter it already had.
            if (dialog.getContext() == null) {
                return;
            }
            dialog.registerRecommendAdapter = new RegisterRecommendAdapter(dialog.getContext(), list, new RegisterRecommendListener(this));
            dialog.rvUser.setAdapter(dialog.registerRecommendAdapter);
        } else if (i == 2071) {
            // Waits 1000 ms before toasting and dismissing; a no-argument Handler binds to the
            // calling thread's Looper, so this thread must have one.
            new Handler().postDelayed(new FemaleGreetDelayedDismissTask(this, obj), 1000L);
        } else if (i == 2072) {
            dialog.closeLoadingDialog();
            dialog.greetings = (Greetings) obj;
            dialog.getDefaultGreetItem();
        } else if (i == 100000) {
            dialog.closeLoadingDialog();
            ToastUtil.showToast((String) obj);
        }
    }

    @Override
    public void onError(int i, String str, int CODE) {
            // Errors of any code close the loading dialog and toast the given message.
            dialog.closeLoadingDialog();
            ToastUtil.showToast(str);
    }
}
