package com.alipay.zoloz.toyger;

/**
 * Stand-in for the ZOLOZ Toyger state marker (the state type a ToygerCallback receives).
 */
public interface ToygerState {
}
