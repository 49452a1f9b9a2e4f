package com.alipay.zoloz.toyger;

/**
 * Stand-in for the ZOLOZ Toyger attribute marker (the attribute type a ToygerCallback receives).
 */
public interface ToygerAttr {
}
