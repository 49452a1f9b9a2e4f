/*
 * Receives the reply to the greeting list request and fills the VoiceGreetBottomDialog; only task
 * id 2044, the id requestGetAllGreetVoice sends, is handled. An empty list shows the empty-page
 * view; otherwise that view is hidden and the adapter's data is replaced. Errors are ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import java.util.List;

import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;

class GreetVoiceHttpCallback extends CallbackDispatcher {
    final VoiceGreetBottomDialog dialog;

    GreetVoiceHttpCallback(VoiceGreetBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int taskId, Object retObj, CallbackDispatcher.Result ret) {
        if (taskId == 2044) {
            //获取所有欢迎语
            dialog.greetList = (List<VoiceGreet>) retObj;

            if (dialog.greetList.size() == 0)
                dialog.llEmptyPage.setVisibility(View.VISIBLE);
            else {
                dialog.llEmptyPage.setVisibility(View.GONE);
                // Clearing before addAll replaces the earlier load, since onResume requests the
                // list again each time.
                dialog.mAdapter.getData().clear();
                dialog.mAdapter.getData().addAll(dialog.greetList);
                dialog.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int taskId, String errMsg, int errCode) {

    }
}
