package com.live.android.erliaorio.mqtt.messages.processors;

/**
 * Base of the processors for app-wide messages (system notices, call signals, kicks), which
 * arrive on the user's and the app's topics.
 */
public abstract class AbstractMessageProcessor implements MessageProcessor {
}
