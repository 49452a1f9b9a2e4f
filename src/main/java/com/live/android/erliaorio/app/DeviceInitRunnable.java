/*
 * Runs the full Umeng initialization with the application context, on the thread that
 * ErliaoApplication.onCreate starts.
 */
package com.live.android.erliaorio.app;

import com.live.android.erliaorio.analytics.UmengInit;

class DeviceInitRunnable implements Runnable {
	final ErliaoApplication application;

	DeviceInitRunnable(ErliaoApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		UmengInit.initUmeng(application.getApplicationContext());
	}
}
