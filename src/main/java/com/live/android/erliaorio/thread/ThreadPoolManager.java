/*
 * Manages one ExecutorService with four fixed threads behind a holder-class singleton. init must
 * run before execute, and calling init again after shutdown creates a fresh pool. Tasks passed to
 * execute while no pool exists are dropped without notice.
 */
package com.live.android.erliaorio.thread;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/***
 *
 * 线程池管理类，单例。
 *
 */
public class ThreadPoolManager {

    private ExecutorService executor;

    // 静态内部类
    private static class Holder {
        /**
         * The JVM initializes Holder once, on the first getInstance call, so concurrent first
         * calls still share a single instance.
         */
        private static ThreadPoolManager instance = new ThreadPoolManager();
    }

    // 将构造方法私有化
    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return Holder.instance;
    }

    public void shutdown() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                executor.shutdown();
                // Clearing the field lets a later init build a new pool, while tasks already
                // submitted still finish on the old one.
                executor = null;
            }
        }
    }

    // 初始化线程池
    public void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    public void execute(Runnable runnable) {
        try {
            if (executor != null) {
                if (!executor.isShutdown()) {
                    executor.execute(runnable);
                }
            }
        } catch (RejectedExecutionException e) {
            Log.d("Aysnc", "[executeRunable]: current alive thread count = " + ((ThreadPoolExecutor) executor).getActiveCount());
            e.printStackTrace();
        }
    }
}
