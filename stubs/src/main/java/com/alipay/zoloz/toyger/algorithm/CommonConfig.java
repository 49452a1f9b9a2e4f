package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger common settings.
 */
public class CommonConfig {
    public boolean enableDebug;
}
