package com.live.android.erliaorio.mqtt.messages.processors;

/**
 * Base of the processors for the messages of a call's room, which arrive on the room topics
 * subscribed while the call lasts.
 */
public abstract class AbstractChannelMessageProcessor implements MessageProcessor {
}
