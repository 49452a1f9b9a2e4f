package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for RongCloud IMKit's conversation fragment (io.rong.imkit.fragment.ConversationFragment):
 * shows the messages of the conversation its activity was opened for
 * (rong://<package>/conversation/<type>?targetId=..), oldest first, each row made by the provider
 * registered for the message's content type, beside the sender's portrait. Taps and long presses go
 * to RongIM's ConversationClickListener first and, when it does not take them, to the provider.
 * While the fragment is shown, the conversation's messages count as read.
 */
public class ConversationFragment extends Fragment implements RongIMClient.OnStoreChangedListener {

    private static final int MESSAGE_COUNT = 100;

    private final List<UIMessage> messages = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
        }
        ListView listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnStoreChangedListener(this);
        loadMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnStoreChangedListener(this);
    }

    @Override
    public void onStoreChanged() {
        loadMessages();
    }

    private void loadMessages() {
        if (conversationType == null || targetId == null) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, MESSAGE_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        showMessages(list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Shows the messages (newest first as the client gives them) that have a provider, and marks
     * them read while the fragment is shown.
     */
    private void showMessages(List<Message> list) {
        messages.clear();
        boolean unread = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            Message message = list.get(i);
            if (RongIM.getInstance().getMessageTemplate(message.getContent().getClass()) != null) {
                messages.add(UIMessage.obtain(message));
            }
            unread |= message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead();
        }
        adapter.notifyDataSetChanged();
        if (unread && isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One row per message: the provider's view and the sender's portrait, on the right for sent
     * messages and on the left for received ones.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessage().getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final UIMessage uiMessage = messages.get(position);
            final Message message = uiMessage.getMessage();
            final IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            final RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            final UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.setPadding(dp(8), dp(6), dp(8), dp(6));

            ImageView portrait = new ImageView(context);
            portrait.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
            if (userInfo != null && userInfo.getPortraitUri() != null) {
                Glide.with(portrait).load(userInfo.getPortraitUri()).into(portrait);
            }
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUserPortraitClick(context, conversationType, userInfo, targetId);
                    }
                }
            });
            portrait.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener != null && listener.onUserPortraitLongClick(context, conversationType, userInfo, targetId);
                }
            });

            View item = provider.newView(context, row);
            provider.bindView(item, position, uiMessage);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onMessageClick(context, v, message)) {
                        provider.onItemClick(v, position, message.getContent(), uiMessage);
                    }
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener == null || !listener.onMessageLongClick(context, v, message)) {
                        provider.onItemLongClick(v, position, message.getContent(), uiMessage);
                    }
                    return true;
                }
            });
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(dp(8), 0, dp(8), 0);
            if (sent) {
                row.addView(item, itemParams);
                row.addView(portrait);
            } else {
                row.addView(portrait);
                row.addView(item, itemParams);
            }
            return row;
        }
    }
}
