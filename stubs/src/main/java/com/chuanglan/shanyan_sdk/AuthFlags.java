package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.callback.ActionListener;
import com.chuanglan.shanyan_sdk.callback.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Shanyan SDK's process-wide state (com.chuanglan.shanyan_sdk): the flags, states,
 * timestamps and listeners its tasks share.
 */
public class AuthFlags {
    public static final AtomicBoolean initRunning = new AtomicBoolean(false);
    public static final AtomicBoolean taskRunning = new AtomicBoolean(false);
    public static final AtomicBoolean phoneInfoRunning = new AtomicBoolean(false);
    public static final AtomicBoolean cachePending = new AtomicBoolean(false);
    public static final AtomicBoolean preResultFlag = new AtomicBoolean(false);
    public static final AtomicBoolean fallbackPending = new AtomicBoolean(false);
    public static final AtomicBoolean loginPending = new AtomicBoolean(false);
    public static final AtomicBoolean pendingRetry = new AtomicBoolean(false);
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);
    public static final AtomicBoolean loginTimedOut = new AtomicBoolean(false);
    /**
     * True while no auth page is open: opening one takes it, closing the page gives it back.
     */
    public static final AtomicBoolean openAuthAllowed = new AtomicBoolean(true);
    public static final AtomicBoolean openLoginFailed = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean authFlag = new AtomicBoolean(false);
    public static final AtomicBoolean exitFlag = new AtomicBoolean(false);

    /**
     * 0 idle, 1 a call in flight, 2 initialized.
     */
    public static final AtomicInteger callState = new AtomicInteger(0);
    /**
     * 0 not initialized, 1 initializing, 2 initialized.
     */
    public static final AtomicInteger initStatus = new AtomicInteger(0);

    public static long elapsedTime;
    public static long switchStartTime;
    public static long loginStartTime;
    public static long lastLoginTime;
    public static long totalStartTime;
    public static long authStartUptime;
    public static long authStartTime;
    public static long openLoginStartTime;
    public static long clickUptime;
    public static long clickTimeMillis;

    public static boolean ctccEnabled;
    /**
     * False while the auth page is being opened, true once it shows: results then go to the
     * login listener.
     */
    public static boolean useNewFlow;
    public static boolean firstOpenLoginAuth = true;
    public static int processType;

    /**
     * The host's event listener, told of privacy-clause clicks.
     */
    public static ResultCallback resultCallback;
    /**
     * The host's action listener, told of checkbox and button actions on the auth page.
     */
    public static ActionListener actionListener;
}
