/*
 * Call init before the other methods: it installs the receive and store-changed listeners on the
 * client, and each call empties the unread observers and the user-info cache and registers the
 * text provider again.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud IMKit's entry (io.rong.imkit.RongIM): sets up the client, keeps the
 * message providers (one per content type) that the conversation screens render with, hands the
 * app's receive listener each message its interceptor lets through, keeps the unread observers
 * told, and opens the app's conversation activity through a rong://<package>/conversation/<type>
 * Uri.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final List<UnreadObserver> unreadObservers = new ArrayList<>();
    private MessageInterceptor messageInterceptor;
    private OnSendMessageListener sendMessageListener;

    public interface ConversationClickListener {

        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {

        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface UserInfoProvider {

        UserInfo getUserInfo(String userId);
    }

    /**
     * Sees each received message first; true keeps it from the app's receive listener.
     */
    public interface MessageInterceptor {

        boolean intercept(Message message);
    }

    public enum SentMessageErrorCode {
        NOT_CONNECTED, SEND_FAILED
    }

    /**
     * onSend may change the message or return null to stop the send; onSent follows with null
     * for a sent message or the reason it failed.
     */
    public interface OnSendMessageListener {

        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /**
     * One registered unread observer, its conversation types and the count it was last told.
     */
    private static class UnreadObserver {
        final IUnReadMessageObserver observer;
        final Conversation.ConversationType[] types;
        Integer lastCount;

        UnreadObserver(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
            this.observer = observer;
            this.types = types;
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        RongPushClient.register(context);
        INSTANCE.unreadObservers.clear();
        RongUserInfoManager.getInstance().clear();
        // Only the text provider is registered; the library's init also registers providers for
        // its other built-in content types such as image and voice, so those have no template here
        // unless the app registers one.
        INSTANCE.registerMessageTemplate(new TextMessageItemProvider());
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (INSTANCE.messageInterceptor != null && INSTANCE.messageInterceptor.intercept(message)) {
                    return true;
                }
                return receiveMessageListener != null && receiveMessageListener.onReceived(message, left, hasPackage, offline);
            }
        });
        RongIMClient.getInstance().addOnStoreChangedListener(new RongIMClient.OnStoreChangedListener() {
            @Override
            public void onStoreChanged() {
                INSTANCE.refreshUnreadObservers();
            }
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /**
     * Registers the provider for the content type its ProviderTag names.
     */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /**
     * The provider registered for the content type, or null.
     */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /**
     * Caches the user's info and lets the shown screens pick it up.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        RongIMClient.getInstance().notifyStoreChanged();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * Sends through the client after the app's OnSendMessageListener had its say.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) {
                    sendMessageListener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (sendMessageListener != null) {
                    sendMessageListener.onSent(message, errorCode == RongIMClient.ErrorCode.NOT_CONNECTED
                            ? SentMessageErrorCode.NOT_CONNECTED : SentMessageErrorCode.SEND_FAILED);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    /**
     * Recalls a message the user sent; pushContent is the notice for the other side.
     */
    public void recallMessage(Message message, String pushContent) {
        RongIMClient.getInstance().recallMessage(message, pushContent, null);
    }

    /**
     * Opens the activity that handles rong://<package>/conversation/<type>?targetId=..&title=..
     * (declared in the app's manifest).
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  String title, Bundle bundle) {
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tells the observer the unread count of the given types now and whenever it changes.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... conversationTypes) {
        UnreadObserver unreadObserver = new UnreadObserver(observer, conversationTypes);
        unreadObservers.add(unreadObserver);
        tell(unreadObserver);
    }

    /**
     * Stops telling the observer.
     */
    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        for (int i = unreadObservers.size() - 1; i >= 0; i--) {
            if (unreadObservers.get(i).observer == observer) {
                unreadObservers.remove(i);
            }
        }
    }

    private void refreshUnreadObservers() {
        for (UnreadObserver unreadObserver : unreadObservers) {
            tell(unreadObserver);
        }
    }

    private void tell(final UnreadObserver unreadObserver) {
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // An observer removed while the count was read is not told.
                if (unreadObservers.contains(unreadObserver) && !count.equals(unreadObserver.lastCount)) {
                    unreadObserver.lastCount = count;
                    unreadObserver.observer.onCountChanged(count);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, unreadObserver.types);
    }
}
