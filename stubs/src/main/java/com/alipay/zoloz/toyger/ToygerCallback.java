package com.alipay.zoloz.toyger;

import java.util.Map;

/**
 * Stand-in for the ZOLOZ Toyger service callback: state updates of the face algorithm and service
 * events (-100 configured, -4 init failed).
 */
public interface ToygerCallback<S extends ToygerState, A extends ToygerAttr> {
    void onStateUpdated(S state, A attr, Map<String, Object> extInfo);

    void onEvent(int event, Map<String, Object> extInfo);
}
