/*
 * Logger whose debug, info, warn, verbose, error and fatal methods drop the tag, the message and
 * any Throwable, and only report the missing bind through LoggerFactory. Passed Throwables are
 * neither logged nor rethrown, so a failure reported here is lost apart from the bind warning.
 */
package app.log.fallback;

import app.log.fallback.api.Logger;

class NullLogger implements Logger {

    @Override
    public void debug(String tag, String msg) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void error(String tag, Throwable e) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void warn(String tag, String msg) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void info(String tag, String msg) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void verbose(String tag, String msg) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void fatal(String tag, Throwable e) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        LoggerFactory.failUninitialized();
    }
}
