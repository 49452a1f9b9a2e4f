/*
 * Counts a millisecond budget down on a java.util.Timer background thread and reports each
 * remaining value to an optional TickListener. start restarts the count from the initial budget.
 * On each run, CountdownTask subtracts the interval and cancels its timer at zero. isFinished
 * reads the shared remaining value.
 */
package app.log.timer;

import java.util.Timer;

/**
 * 倒计时工具类
 */
public class CountdownTimer {
    Timer timer = null;
    /**
     * Both constructors overwrite this, so the 30-second default never survives construction.
     */
    private int initialMillis = 30 * 1000;  // 默认30秒
    int remainingMillis = initialMillis;
    /**
     * The single-argument constructor keeps these one-second defaults.
     */
    int initialDelayMillis = 1000;
    int intervalMillis = 1000;
    TickListener listener;

    public interface TickListener {
        void onTick(int remainingMillis);
    }

    public CountdownTimer(int initialMillis, int initialDelayMillis, int intervalMillis) {
        this.initialMillis = initialMillis;
        this.remainingMillis = initialMillis;
        this.initialDelayMillis = initialDelayMillis;
        this.intervalMillis = intervalMillis;
    }

    public CountdownTimer(int initialMillis) {
        this.initialMillis = initialMillis;
        this.remainingMillis = initialMillis;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void reset() {
        remainingMillis = initialMillis;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The listener sees the full budget at once, on the calling thread. reset then cancels any
     * earlier timer before a new one is scheduled. For example, with a 2500 ms budget and a 1000
     * ms interval, the later ticks report 1500, 500 and then 0 after clamping.
     */
    public void start() {
        remainingMillis = initialMillis;
        if (listener != null) {
            listener.onTick(remainingMillis);
        }
        reset();
        timer = new Timer();
        timer.schedule(new CountdownTask(this), initialDelayMillis, intervalMillis);
    }

    /**
     * True only after a countdown reaches zero; reset or start make it false again unless the
     * initial budget is 0.
     */
    public boolean isFinished() {
        return remainingMillis == 0;
    }
}
