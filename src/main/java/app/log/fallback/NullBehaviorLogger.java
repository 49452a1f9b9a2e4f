package app.log.fallback;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Fallback for behaviour logging, where all three methods only report the missing bind and ignore
 * the Behavor passed.
 */
class NullBehaviorLogger implements com.alipay.mobile.common.logging.api.behavor.if__2 {
    @Override
    public void do__5(Behavor behavor) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void if__4(Behavor behavor) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void do__6(String appId, Behavor behavor) {
        LoggerFactory.failUninitialized();
    }
}
