package com.alipay.mobile.common.logging.api.behavor;

/**
 * Stand-in for the mPaaS behaviour logger interface, with the calls NullBehaviorLogger answers.
 */
public interface BehavorLogger {
    void click(Behavor behavor);

    void openPage(Behavor behavor);

    void event(String eventId, Behavor behavor);
}
