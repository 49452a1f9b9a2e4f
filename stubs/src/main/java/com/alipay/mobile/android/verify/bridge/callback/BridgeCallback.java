package com.alipay.mobile.android.verify.bridge.callback;

/**
 * Stand-in for the verify SDK's bridge callback type (Alipay face SDK): ActivityBridge and the
 * bridge ViewHolder only carry it, so it declares no members.
 */
public interface BridgeCallback {
}
