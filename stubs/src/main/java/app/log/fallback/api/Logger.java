package app.log.fallback.api;

/**
 * Stand-in for the mPaaS trace logger interface (com.alipay.mobile.common.logging.api), with the
 * calls that NullLogger answers and Dispatcher makes.
 */
public interface Logger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void verbose(String tag, String msg);

    void error(String tag, Throwable e);

    void error(String tag, String msg, Throwable tr);

    void fatal(String tag, Throwable e);
}
