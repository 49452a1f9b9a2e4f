/*
 * Gson target for the envelope of each incoming MQTT message: action selects the processor, data
 * carries the raw JSON body handed to it, and messageTime holds the send time.
 */
package com.live.android.erliaorio.mqtt.messages;

import java.io.Serializable;

import com.google.gson.JsonElement;

public class Payload implements Serializable {
	private String action = "";		//行为
	private JsonElement data;	//消息体 Json
	private long messageTime;		//消息发送时间

	public String getAction() {
		return action;
	}
	public JsonElement getData() {
		return data;
	}
	public long getMessageTime() {
		return messageTime;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setData(JsonElement data) {
		this.data = data;
	}
	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}
}
