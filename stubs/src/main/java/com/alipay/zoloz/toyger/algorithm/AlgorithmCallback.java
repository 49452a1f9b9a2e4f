package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger algorithm callback: receives the face state and attributes of each
 * processed frame.
 */
public interface AlgorithmCallback {
    void onStateUpdated(FaceState state, TgFaceAttr attr);
}
