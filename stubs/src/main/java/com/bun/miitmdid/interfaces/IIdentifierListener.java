package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-id callback (com.bun.miitmdid.interfaces.IIdentifierListener).
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
