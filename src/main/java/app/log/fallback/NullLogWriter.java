/*
 * The LogWriter that LoggerFactory.getNullWriter returns. Every method discards its arguments and
 * calls failUninitialized, so each call adds one error entry with a stack trace to the Android log
 * instead of throwing. The two methods that return values give fixed defaults, so callers keep
 * running.
 */
package app.log.fallback;

import android.content.Context;
import android.os.Bundle;

class NullLogWriter implements LogWriter {
    @Override
    public void recordBreak(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordByte(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordCase(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordCatch(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordChar(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordClass(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void setFlag(String key, boolean value){
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordElse(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordFor(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordGoto(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void logEventWithParams(String appId, String eventName, Bundle params) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordInt(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordLong(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordNew(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordThis(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordTry(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordVoid(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordDo(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public Context getContext(){
        LoggerFactory.failUninitialized();
        // Callers get a null Context here and must check for it before using it.
        return null;
    }

    @Override
    public void flush(){
        LoggerFactory.failUninitialized();
    }

    @Override
    public void recordIf(String event) {
        LoggerFactory.failUninitialized();
    }

    @Override
    public boolean checkFlag(String appId, String eventName, boolean checkspm) {
        LoggerFactory.failUninitialized();
        // Always answers false, whatever the arguments are.
        return false;
    }

    @Override
    public void recordEventWithParams(String appId, String userId, Bundle args) {
        LoggerFactory.failUninitialized();
    }
}
