package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's send callbacks (io.rong.imlib.IRongCallback).
 */
public interface IRongCallback {

    /**
     * onAttached when the message is in the sender's store, then onSuccess or onError when the
     * transport has taken it or failed.
     */
    interface ISendMessageCallback {

        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
