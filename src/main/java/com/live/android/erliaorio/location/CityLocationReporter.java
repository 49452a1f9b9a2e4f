/*
 * Takes a device location reading, caches its city in user preferences and reports the city and
 * coordinates to the server. startLocating creates a LocationService with this object as callback,
 * and the service delivers the reading to onLocationReceived. A valid reading stores the city and
 * sends an update-position request under id 1018, with uid and loginKey read from preferences; a
 * null or invalid reading stores a fixed fallback city and sends nothing. Replies reach
 * handleResult and handleErrorInfo, which do nothing.
 */
package com.live.android.erliaorio.location;

import com.baidu.location.BDLocation;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;

import java.util.HashMap;

public class CityLocationReporter implements ResultListener, LocationCallback {
    /**
     * 开始定位
     */
    public void startLocating() {
        new LocationService(ErliaoApplication.getInstance(), this).start();
    }

    /**
     * 定位结果
     *
     * @param bdLocation 定位实体类
     */
    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        // A null reading, or either coordinate equal to Double.MIN_VALUE, counts as no location
        // and takes the fallback branch.
        if (bdLocation != null && bdLocation.getLongitude() != Double.MIN_VALUE && bdLocation.getLatitude() != Double.MIN_VALUE) {
            double longitude = bdLocation.getLongitude();
            double latitude = bdLocation.getLatitude();
            String city = bdLocation.getCity();

            UserInfoSharedPreference.saveUserInfoString(ErliaoApplication.getInstance(), "city",
                    city);

            BaseRequest request = new ResponseDispatcher(this, ApiUrls.updatePositionUrl, 1018);
            HashMap<String, Object> params = new HashMap<>();
            // uid falls back to 0 when none is saved.
            params.put("uid", UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid",
                    0L));
            params.put("loginKey", UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey",
                    ""));
            params.put("city", city);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            // The city also goes along as the request's extra data.
            request.send(params, 0, city);
        } else {//获取不到位置默认火星
            UserInfoSharedPreference.saveUserInfoString(ErliaoApplication.getInstance(), "city",
                    "火星");
        }
    }

    @Override
    public void handleErrorInfo(String result, Object extraData, int requestId, int statusCode, int invokeType, int responseId) {

    }

    @Override
    public void handleResult(Object obj, Object extraData, Object convertedResult, Object parsedBean, int requestId, int statusCode, int invokeType, int responseId) {

    }
}
