/*
 * Uploads a chat voice message to Qiniu storage in two stages and records the outcome. First,
 * addTask loads the user's uid and loginKey and submits an UploadRequest with action 1204. Its
 * result arrives in handleResult, which packs the token and object key into a Message. Next,
 * handleMessage uploads the local voice file with those values and custom "x:" parameters through
 * the UploadManager. Errors come through handleErrorInfo as message 100000, which marks the
 * message failed. updateMessageState writes each state change to the database and announces it on
 * EventBus.
 */
package com.live.android.erliaorio.utils.voice;

import android.os.Handler;
import android.os.Message;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.db.MessageDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.UploadRequest;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadOptions;

public class UploadChatVoiceUtils implements ResultListener {

    /**
     * The handler is created in a field initializer, so it uses the Looper of the thread that
     * constructs this object, and both handler branches run there.
     */
    private UploadHandler handler = new UploadHandler(this);

    private long uid;
    private String loginKey;

    private UploadManager uploadManager;
    private MessageDao messageDao;

    public UploadChatVoiceUtils() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.zone(FixedZone.zone0);
        Configuration config = builder.build();
        uploadManager = new UploadManager(config);
        // messageDao is set here, and addTask sets it again after clear() has nulled it.
        messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
    }

    static class UploadHandler extends Handler {
        /**
         * The weak reference lets this object be collected while messages are still queued;
         * messages arriving after that are dropped.
         */
        private WeakReference<UploadChatVoiceUtils> utilsRef;

        public UploadHandler(UploadChatVoiceUtils utils) {
            this.utilsRef = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (utilsRef != null && utilsRef.get() != null) {
                utilsRef.get().handleMessage(msg);
            }
        }
    }

    private void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1204) {
            // Without a messageInfo extra nothing is uploaded and the message state is left
            // unchanged.
            if (msg.getData().get("messageInfo") == null) {
                return;
            }
            MessageInfo messageInfo = (MessageInfo) msg.getData().get("messageInfo");
            int count = msg.arg1;
            String fileName = msg.getData().getString("fileName");
            // The object key is read from the "name" extra, which handleResult fills with the
            // combined key.
            String key = msg.getData().getString("name");
            String token = msg.getData().getString("token");

            // getVoiceUrl is used here as a local file path.
            File fileFrom = new File(messageInfo.getVoiceUrl());
            Map<String, String> params = new HashMap<String, String>();
            // Keys prefixed with "x:" are Qiniu custom variables sent along with the file.
            params.put("x:loginKey", loginKey);
            params.put("x:uid", "" + uid);
            params.put("x:fileName", fileName);
            params.put("x:token", token);
            params.put("x:type", "" + AppConstants.gotoCode);
            params.put("x:toUid", "" + messageInfo.getToUid());
            params.put("x:mid", messageInfo.getM_id());
            params.put("x:second", "" + messageInfo.getVoiceTime());
            // Sets no MIME type, turns the CRC check off, and adds no progress or cancellation
            // hooks.
            UploadOptions uploadOptions = new UploadOptions(params, null, false, null, null);
            uploadManager.put(fileFrom, key, token, new VoiceMessageUploadCallback(this, messageInfo), uploadOptions);

        } else if (what == 100000) {
            // Failure path: the error message goes to showToast and the message is marked
            // failed.
            ErliaoApplication.getInstance().showToast((String) msg.obj);
            MessageInfo messageInfo = (MessageInfo) msg.getData().get("messageInfo");
            int count = msg.arg1;
            if (messageInfo != null) {
                updateMessageState(messageInfo, false);
            }
        }
    }

    /**
     * 更新消息状态
     *
     * @param messageInfo
     * @param success     是否发送成功
     */
    final void updateMessageState(MessageInfo messageInfo, boolean success) {
        // After clear() the DAO is null, so state updates are skipped, including the EventBus
        // post.
        if (messageDao == null) {
            return;
        }
        // State 1 means sent and 3 means failed. The same number goes into the event index so
        // listeners can tell the outcome.
        messageDao.UpdateMessageState(success ? 1 : 3, messageInfo.getM_id());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessageEventCode(KeywordTokens.caseKeyword);
        messageEvent.setMessageEventObject(messageInfo);
        messageEvent.setIndex(success ? 1 : 3);
        EventBus.getDefault().post(messageEvent);
    }

    public void addTask(MessageInfo messageInfo, int countDown) {

        if (messageDao == null) {
            messageDao = new MessageDao(ErliaoApplication.getInstance().getDatabase());
        }
        this.uid = UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0);
        this.loginKey = UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey", "");
        // Action 1204 is the code handleResult accepts and the code that the handler's upload
        // branch matches.
        new UploadRequest(this, 1204, ApiUrls.qiniuTokenUrl).submit(ImageType.sendVoice, this.uid, messageInfo, countDown);
    }

    public void clear() {
        this.messageDao = null;
    }

    @Override
    public void handleErrorInfo(String errorMessage, Object obj, int result, int action, int count, int errorCode) {
        // Posting as 100000 moves the toast and the failure state onto the handler's thread. obj
        // is attached only when non-null and must be Serializable.
        Message message = new Message();
        message.what = 100000;
        message.obj = errorMessage;
        message.arg1 = count;
        if (obj != null) {
            message.getData().putSerializable("messageInfo", (Serializable) obj);
        }
        handler.sendMessage(message);
    }

    @Override
    public void handleResult(Object obj,
                             Object fileName, Object filePath, Object messageInfo, int result,
                             int action, int count, int errorCode) {
        // Only the token request result (1204) is handled; other results are ignored.
        if (result == 1204) {
            // The fileName argument becomes the "fileName" extra and obj the upload token. The
            // object key is filePath followed by fileName, so "voice/" and "a.mp3" give
            // "voice/a.mp3".
            String token = (String) fileName;
            filePath = (String) filePath;
            String key = filePath + token;
            Message message = new Message();
            message.what = result;
            message.obj = key;
            message.getData().putString("fileName", token);
            message.getData().putString("key", (String) filePath);
            message.getData().putString("name", key);
            message.getData().putString("token", (String) obj);
            // arg1 takes action here, while the error path puts count in arg1.
            message.arg1 = action;
            if (messageInfo != null) {
                message.getData().putSerializable("messageInfo", (Serializable) messageInfo);
            }
            handler.sendMessage(message);
        }
    }

    public void logOutError(Object obj, Object obj2, Object obj3) {

    }
}
