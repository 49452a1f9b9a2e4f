/*
 * Result callback that ErliaoApplication.subscribeChannels passes to
 * MqttChannelManager.subscribeAll. Success and failure each only write a fixed log line, and no
 * application state changes.
 */
package com.live.android.erliaorio.app;

import com.live.android.erliaorio.mqtt.managers.ModuleManager;
import com.live.android.erliaorio.utils.LogDataUtils;

class SubscribeCallback implements ModuleManager.ActionCallback {
	final ErliaoApplication application;

	SubscribeCallback(ErliaoApplication application) {
		this.application = application;
	}

	@Override
	public void onFail(ModuleManager.Action action, Exception ex) {
			LogDataUtils.printlnDataAll("MqttChannelManager.subscribeAll.onFail");
	}

	@Override
	public void onSuccess(ModuleManager.Action action) {
			LogDataUtils.printlnDataAll("MqttChannelManager.subscribeAll.onsuccess");
	}
}
