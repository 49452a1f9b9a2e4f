/*
 * Callback for sending a room text message. Only a successful send changes anything: it appends
 * one chat line to CallMainActivity, built from the sender name in the message content and the
 * label given at construction.
 */
package com.live.android.erliaorio.activity.call;

import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.im.custom.RoomTextCustomMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

// 发送消息回调
class RoomTextSendCallback implements IRongCallback.ISendMessageCallback {
  final CallMainActivity activity;

  /**
   * The text shown in the chat line. It is taken from here, not read back from the sent message.
   */
  final String label;

  RoomTextSendCallback(CallMainActivity activity, String label) {
    this.activity = activity;
    this.label = label;
  }

  @Override
  public void onAttached(Message message) { }

  @Override
  public void onSuccess(Message message) {
    // The content must be a RoomTextCustomMessage or the cast throws. A null content appends
    // nothing. With the name A and the label hello, the appended line reads A:hello.
    RoomTextCustomMessage mTextCustomMessage = (RoomTextCustomMessage) message.getContent();
    if (mTextCustomMessage == null) {
      return;
    }
    ChannelMsgEntity channelMsgEntity = new ChannelMsgEntity();
    channelMsgEntity.setContent(mTextCustomMessage.getName() + ":" + label);
    channelMsgEntity.setType(1);
    activity.appendChatMessage(channelMsgEntity);
  }

  @Override
  public void onError(Message message, RongIMClient.ErrorCode errorCode) { }
}
