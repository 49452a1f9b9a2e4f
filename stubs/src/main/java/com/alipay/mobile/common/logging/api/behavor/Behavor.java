package com.alipay.mobile.common.logging.api.behavor;

/**
 * Stand-in for the mPaaS behaviour record (com.alipay.mobile.common.logging.api.behavor): the
 * loggers here only pass it on, so it declares no members.
 */
public class Behavor {
}
