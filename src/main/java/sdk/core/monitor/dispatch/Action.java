/*
 * Single no-argument callback that Dispatcher runs as its pending action.
 */
package sdk.core.monitor.dispatch;

public interface Action {
    void run();
}
