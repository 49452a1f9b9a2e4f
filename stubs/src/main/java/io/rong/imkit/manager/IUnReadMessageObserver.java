package io.rong.imkit.manager;

/**
 * Stand-in for RongCloud IMKit's unread observer (io.rong.imkit.manager.IUnReadMessageObserver):
 * told the total unread count of the observed conversation types whenever it changes.
 */
public interface IUnReadMessageObserver {

    void onCountChanged(int count);
}
