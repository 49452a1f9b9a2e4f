/*
 * Receives the system-conversation history for ChatSystemActivity. It replaces historyMessages
 * with the result, reverses that list in place so the adapter gets the SDK's order flipped, and
 * scrolls to the last item.
 */
package com.live.android.erliaorio.activity.message;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.Collections;
import java.util.List;

class HistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
  final ChatSystemActivity activity;

  HistoryMessagesCallback(ChatSystemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<Message> p0) {
    activity.historyMessages = p0;
    Collections.reverse(activity.historyMessages);
    activity.adapter.setMessages(activity.historyMessages);
    activity.messageRv.requestFocusFromTouch();
    // The size check avoids scrolling to position -1 when the list is empty.
    if (activity.historyMessages.size() != 0) {
      activity.messageRv.smoothScrollToPosition(activity.historyMessages.size() - 1);
    }
  }

  @Override
  public void onError(RongIMClient.ErrorCode p0) {
  }
}
