/*
 * Adapts ChatPersonalActivity.playUnplayedGifts to Runnable, so gift playback can be handed to
 * anything that accepts a Runnable.
 */
package com.live.android.erliaorio.activity.message;

class ChatStaticRunnable implements Runnable {

    final ChatPersonalActivity activity;

    ChatStaticRunnable(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playUnplayedGifts();
    }
}
