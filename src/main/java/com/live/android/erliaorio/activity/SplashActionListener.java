package com.live.android.erliaorio.activity;

/**
 * The splash-screen action an exit button belongs to. SplashExitClickListener keeps it but ends
 * the process without consulting it.
 */
interface SplashActionListener {
}
