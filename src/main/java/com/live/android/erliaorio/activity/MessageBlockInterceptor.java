/*
 * Intercepts incoming IM messages for MainActivity and drops them while the activity's
 * SystemConfig says messages cannot be received.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

class MessageBlockInterceptor implements RongIM.MessageInterceptor {
    final MainActivity activity;

    MessageBlockInterceptor(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean intercept(Message message) {
        SystemConfig systemConfig = activity.systemConfig;
        // When the config exists and getCannotReceiveMsg is 1, the message is deleted by target id
        // and conversation type and true is returned. A null config or any other value returns
        // false.
        if (systemConfig != null && systemConfig.getCannotReceiveMsg() == 1) {
            IMUtil.deleteMessage(message.getTargetId(), message.getConversationType());
            return true;
        }
        return false;
    }
}
