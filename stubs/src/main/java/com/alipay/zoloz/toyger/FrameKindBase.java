package com.alipay.zoloz.toyger;

/**
 * Stand-in for the ZOLOZ Toyger base of configs bound from JSON (fastjson needs the public no-arg
 * constructor); it adds no members.
 */
public class FrameKindBase {
    public FrameKindBase() {
    }
}
