/*
 * Callback that LocationService uses to hand a location reading to its owner.
 */
package com.live.android.erliaorio.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    /**
     *
     * @param location 位置实体类
     */
    void onLocationReceived(BDLocation location);
}
