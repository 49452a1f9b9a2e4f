/*
 * Plain holder of device and app identifier strings; only sdkType has a default, "2".
 */
package com.chuanglan.shanyan_sdk.privacy;

public class LoginTypes {

    public String deviceId;

    public String imei;

    public String androidId;

    public String sdkType = "2";

    public String appKey;

    public String model;

    public String brand;

    public String did;

}
