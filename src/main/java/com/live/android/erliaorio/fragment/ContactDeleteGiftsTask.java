/*
 * Calls deleteYesterdayGifts on the contact fragment's giftDao, on whichever thread runs this
 * Runnable.
 */
package com.live.android.erliaorio.fragment;

class ContactDeleteGiftsTask implements Runnable {

    final ContactFragment fragment;

    ContactDeleteGiftsTask(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.giftDao.deleteYesterdayGifts();
    }
}
