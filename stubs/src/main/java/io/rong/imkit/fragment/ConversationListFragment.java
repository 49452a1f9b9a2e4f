package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's conversation list (io.rong.imkit.fragment.ConversationListFragment):
 * lists the logged-in user's conversations, pinned first and then the latest first, each with the
 * portrait and name its user info gives, the summary the latest message's provider gives and the
 * unread count. Taps and long presses go to RongIM's ConversationListBehaviorListener first; a tap
 * it does not take opens the conversation.
 */
public class ConversationListFragment extends Fragment implements RongIMClient.OnStoreChangedListener {

    private final List<UIConversation> conversations = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnStoreChangedListener(this);
        loadConversations();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnStoreChangedListener(this);
    }

    @Override
    public void onStoreChanged() {
        loadConversations();
    }

    private void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                for (Conversation conversation : list) {
                    conversations.add(UIConversation.obtain(conversation));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                conversations.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summaryOf(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        return provider == null ? "" : provider.getContentSummary(content);
    }

    /**
     * One row per conversation: portrait, name and summary, unread count.
     */
    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final UIConversation conversation = conversations.get(position);
            final RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getConversationTargetId());
            final String title = userInfo != null && !TextUtils.isEmpty(userInfo.getName())
                    ? userInfo.getName() : conversation.getConversationTargetId();

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            if (conversation.isTop()) {
                row.setBackgroundColor(Color.parseColor("#F2F2F2"));
            }

            ImageView portrait = new ImageView(context);
            portrait.setLayoutParams(new LinearLayout.LayoutParams(dp(48), dp(48)));
            if (userInfo != null && userInfo.getPortraitUri() != null) {
                Glide.with(portrait).load(userInfo.getPortraitUri()).into(portrait);
            }
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConversationPortraitClick(context, conversation.getConversationType(), conversation.getConversationTargetId());
                    }
                }
            });
            portrait.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener != null && listener.onConversationPortraitLongClick(context,
                            conversation.getConversationType(), conversation.getConversationTargetId());
                }
            });
            row.addView(portrait);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, dp(10), 0);
            TextView titleText = new TextView(context);
            titleText.setText(title);
            texts.addView(titleText);
            TextView summaryText = new TextView(context);
            summaryText.setSingleLine(true);
            summaryText.setText(summaryOf(conversation.getMessageContent()));
            texts.addView(summaryText);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView unreadText = new TextView(context);
            if (conversation.getUnReadMessageCount() > 0) {
                unreadText.setText(String.valueOf(conversation.getUnReadMessageCount()));
                unreadText.setTextColor(Color.RED);
            } else {
                unreadText.setVisibility(View.GONE);
            }
            row.addView(unreadText);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onConversationClick(context, v, conversation)) {
                        RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                                conversation.getConversationTargetId(), title, null);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener != null && listener.onConversationLongClick(context, v, conversation);
                }
            });
            return row;
        }
    }
}
