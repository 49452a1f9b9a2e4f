package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger sensor sample: gyroscope values, other sensor values and their
 * time.
 */
public class SensorData {
    public float[] gyroData;
    public float[] otherData;
    public long timestamp;
}
