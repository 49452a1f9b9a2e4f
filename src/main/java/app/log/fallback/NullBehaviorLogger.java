/*
 * Behavior logger whose click, openPage and event methods record nothing and only report, through
 * LoggerFactory, that binding has not happened.
 */
package app.log.fallback;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

class NullBehaviorLogger implements com.alipay.mobile.common.logging.api.behavor.BehavorLogger {
    @Override
    public void click(Behavor behavor) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void openPage(Behavor behavor) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void event(String appId, Behavor behavor) {
        LoggerFactory.failUninitialized();
    }
}
