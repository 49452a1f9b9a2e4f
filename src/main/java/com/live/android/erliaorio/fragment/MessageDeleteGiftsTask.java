/*
 * Calls deleteYesterdayGifts on the message fragment's giftDao, on whichever thread runs this
 * Runnable.
 */
package com.live.android.erliaorio.fragment;

class MessageDeleteGiftsTask implements Runnable {

    final MessageFragment fragment;

    MessageDeleteGiftsTask(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.giftDao.deleteYesterdayGifts();
    }
}
