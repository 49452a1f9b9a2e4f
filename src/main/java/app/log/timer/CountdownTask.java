package app.log.timer;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CountdownTimer owner;
    /** The timer this task was scheduled on; a reset or a new start replaces the owner's. */
    final Timer timer;

    CountdownTask(CountdownTimer owner) {
        this.owner = owner;
        this.timer = owner.timer;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, not the caller's.
        owner.remainingMillis -= owner.intervalMillis;
        // Clamping keeps isFinished() exact. For example, 2500 counted by 1000 gives 1500, 500,
        // then 0.
        if (owner.remainingMillis <= 0) {
            owner.remainingMillis = 0;
            timer.cancel();
        }
        if (owner.listener != null) {
            owner.listener.onTick(owner.remainingMillis);
        }
    }
}
