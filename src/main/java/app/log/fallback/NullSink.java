/*
 * Sink that answers disabled and non-verbose, and logs the missing bind on each query.
 */
package app.log.fallback;

class NullSink implements LogSink {
    @Override
    public boolean isEnabled() {
        LoggerFactory.failUninitialized();
        return false;
    }

    @Override
    public boolean isVerbose() {
        LoggerFactory.failUninitialized();
        return false;
    }

    @Override
    public int getCode() {
        LoggerFactory.failUninitialized();
        // After reporting, it returns -1 as its fixed code.
        return -1;
    }
}
