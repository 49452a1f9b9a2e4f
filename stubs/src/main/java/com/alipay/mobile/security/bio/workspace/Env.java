package com.alipay.mobile.security.bio.workspace;

/**
 * Stand-in for the bio SDK's server environment (Alipay face SDK): ContextHolder only runs
 * against the online environment.
 */
public enum Env {
    ONLINE
}
