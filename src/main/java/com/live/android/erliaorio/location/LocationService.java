/*
 * Configures and runs a location SDK client for one caller. The constructor stores the callback,
 * builds the client, applies the options and registers ReceiveLocationListener, which reaches back
 * into client and callback; start then begins locating.
 */
package com.live.android.erliaorio.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * 位置服务
 */
public class LocationService {
    LocationClient client;
    LocationCallback callback;
    /**
     * Field initializers run before the constructor body, so the listener exists when it is
     * registered.
     */
    private BDAbstractLocationListener listener = new ReceiveLocationListener(this);

    /**
     * @param context 上下文
     */
    public LocationService(ErliaoApplication context, LocationCallback callback) {
        this.callback = callback;
        client = new LocationClient(context);
        configureOption();
        client.registerLocationListener(listener);
    }

    private void configureOption() {
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);

        option.setCoorType("bd09ll");


        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);


        // The address is requested so that the reading carries a city name; coordinates are
        // bd09ll, GPS is on and simulated GPS is rejected.
        option.setIsNeedAddress(true);


        option.setEnableSimulateGps(false);

        client.setLocOption(option);

    }

    public void start() {
        client.start();
    }

}
