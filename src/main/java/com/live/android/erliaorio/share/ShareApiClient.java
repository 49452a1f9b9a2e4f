/*
 * Client for the share-reward server endpoints. requestShare asks for share info with request code
 * 1201, and requestShareWithLink reports a completed share with code 1202. Both send a parameter
 * map through RewardShareResponseHandler, which calls back into handleResult or handleErrorInfo on
 * this object. Results go to the ShareInfoCallback given at construction.
 */
package com.live.android.erliaorio.share;

import com.live.android.erliaorio.bean.RewardInfo;
import com.live.android.erliaorio.bean.ShareInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.RewardShareResponseHandler;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShareApiClient implements ResultListener {
    private ShareInfoCallback callback;

    public interface ShareInfoCallback {
        void onComplete(ShareInfo shareInfo, Object obj);
    }

    @Override
    public void handleErrorInfo(String text, Object data, int first, int second, int third, int fourth) {
        // An error from either request reaches the callback as a null result, so the callback
        // cannot tell which request failed.
        if (this.callback != null) {
            this.callback.onComplete(null, null);
        }
    }

    public ShareApiClient(ShareInfoCallback shareInfoCallback) {
        this.callback = shareInfoCallback;
    }

    public void requestShare(long uid, long roomId, String loginKey, String shareCode) {
        BaseRequest rewardShareResponseHandler = new RewardShareResponseHandler(this, ApiUrls.shareInfoUrl, 1201);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", Long.valueOf(uid));
        hashMap.put("loginKey", loginKey);
        hashMap.put("roomId", Long.valueOf(roomId));
        hashMap.put("shareCode", shareCode);
        rewardShareResponseHandler.send(hashMap, 0, null);
    }

    @Override
    public void handleResult(Object result, Object second, Object third, Object fourth, int requestCode, int sixth, int seventh, int eighth) {
        if (this.callback != null) {
            this.callback.onComplete((ShareInfo) result, null);
        }
        // A successful share report carries the reward, which is broadcast
        if (requestCode == 1202 && result != null) {
            EventBus.getDefault().post((RewardInfo) result);
        }
    }

    public void requestShareWithLink(long uid, long roomId, String shareCode, String loginKey, String link) {
        BaseRequest rewardShareResponseHandler = new RewardShareResponseHandler(this, ApiUrls.shareSuccessUrl, 1202);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("roomId", Long.valueOf(roomId));
        hashMap.put("uid", Long.valueOf(uid));
        hashMap.put("loginKey", loginKey);
        // A blank link is left out of the map rather than sent empty.
        if (!StringUtils.isBlank(link)) {
            hashMap.put("link", link);
        }
        hashMap.put("shareCode", shareCode);
        rewardShareResponseHandler.send(hashMap, 0, null);
    }
}
