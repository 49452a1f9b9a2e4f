/*
 * Reports every MediaPlayer error as handled, so errors never trigger the completion listener.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.media.MediaPlayer;

final class ErrorSuppressingListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
