/*
 * Hands out shared do-nothing logging objects and reflectively binds the real logging
 * implementation. Each null object is created once when the class loads, and every getter returns
 * that same instance. Each method of those objects calls failUninitialized, which writes an error
 * to the Android log. bindLoggerFactory does not replace these instances.
 */
package app.log.fallback;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.fallback.api.Logger;

public class LoggerFactory {

    private static void reportNoInitialization() {
        // The exception is created but never thrown, so the caller keeps running and the log shows
        // the stack where the unbound logger was used.
        Log.e(HEAD, USING_NULL_WRITER, new IllegalMonitorStateException("need invoke bind before use"));
    }

    // 空实现被调用时报告尚未绑定
    static void failUninitialized() {
        reportNoInitialization();
    }

    private static final String HEAD = "LoggerFactory";
    private static final String USING_NULL_WRITER = "reportNoInitialization";
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * These singletons are shared by all callers, and none of their classes has fields to hold
     * state.
     */
    private static LogWriter nullWriter = new NullLogWriter();
    private static com.alipay.mobile.common.logging.api.behavor.BehavorLogger nullBehaviorLogger = new NullBehaviorLogger();
    private static Logger nullLogger = new NullLogger();
    private static com.alipay.mobile.common.logging.api.monitor.MonitorLogger nullMonitor = new NullMonitor();
    private static LogSink nullSink = new NullSink();
    private static LogMarker nullMarker = new NullLogMarker();

    public static LogWriter getNullWriter() {
        return nullWriter;
    }

    public static com.alipay.mobile.common.logging.api.behavor.BehavorLogger getNullBehaviorLogger() {
        return nullBehaviorLogger;
    }

    public static com.alipay.mobile.common.logging.api.monitor.MonitorLogger getNullMonitor() {
        return nullMonitor;
    }

    public static LogSink getNullSink() {
        return nullSink;
    }

    public static Logger getNullLogger() {
        return nullLogger;
    }

    /**
     * Loads the binder class through the class loader of base and calls its static bind(Context)
     * with base, using a null receiver. Any Throwable is logged under the "init" tag and
     * swallowed, whether it is a missing class, a missing method or an error inside bind, so
     * callers get no signal of failure. Because the method is synchronized, concurrent binds
     * cannot overlap.
     */
    public synchronized static void bindLoggerFactory(Context base) {
        try {
            Class loggerBinderClass = base.getClassLoader().loadClass("com.alipay.mobile.common.logging.LoggerFactoryBinder");
            Method method = loggerBinderClass.getDeclaredMethod("bind", Context.class );
            method.setAccessible(true);
            method.invoke(null, base);
        } catch (Throwable e) {
            Log.e(HEAD, "init", e);
        }
    }
}
