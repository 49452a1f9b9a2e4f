/*
 * Holds one shared set of start, last and end timestamps behind a single instance created when the
 * class loads. Callers write each value through a setter and read start and end back.
 */
package com.alipay.zoloz.toyger.callback.timing;

public class TimingRecorder {

    /**
     * Nothing in this class reassigns this field, so getInstance always returns the same object.
     */
    private static TimingRecorder INSTANCE = new TimingRecorder();

    private long                  startTime;

    private long                  lastTime;

    private long                  endTime;


    public static TimingRecorder getInstance() {
        return INSTANCE;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
