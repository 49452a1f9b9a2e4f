/*
 * Result callback that ErliaoApplication.unsubscribeChannels passes to
 * MqttChannelManager.unsubscribeAll. Success and failure each only write a fixed log line, and no
 * application state changes.
 */
package com.live.android.erliaorio.app;

import com.live.android.erliaorio.mqtt.managers.ModuleManager;
import com.live.android.erliaorio.utils.LogDataUtils;

class UnsubscribeCallback implements ModuleManager.ActionCallback {
	final ErliaoApplication application;

	UnsubscribeCallback(ErliaoApplication application) {
		this.application = application;
	}

	@Override
	public void onFail(ModuleManager.Action action, Exception ex) {
			LogDataUtils.printlnDataAll("MqttChannelManager.unsubscribeAll.onFail");
	}

	@Override
	public void onSuccess(ModuleManager.Action action) {
			LogDataUtils.printlnDataAll("MqttChannelManager.unsubscribeAll.onsuccess");
	}
}
