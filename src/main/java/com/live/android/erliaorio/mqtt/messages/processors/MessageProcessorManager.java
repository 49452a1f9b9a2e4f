/*
 * Routes raw MQTT message strings to processors by action. dispatchMessage queues each message on
 * a single background thread. There it is parsed into a Payload, and its data is handed to every
 * registered processor whose getMessageAction equals the payload's action. The processor list is
 * built once, in the private constructor of the shared instance, and is only read afterwards.
 */
package com.live.android.erliaorio.mqtt.messages.processors;

import com.live.android.erliaorio.mqtt.messages.Payload;
import com.live.android.erliaorio.mqtt.messages.processors.app.AppBroadcastMsgProcessor;
import com.live.android.erliaorio.mqtt.messages.processors.app.KickMsgProcessor;
import com.live.android.erliaorio.mqtt.messages.processors.app.SignalMsgProcessor;
import com.live.android.erliaorio.mqtt.messages.processors.channel.RoomBroadcastMsgProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 消息管理类
 */
public final class MessageProcessorManager {

    private static final String TAG = MessageProcessorManager.class.getCanonicalName();

    private static final MessageProcessorManager INSTANCE = new MessageProcessorManager();

    /**
     * A single worker thread means messages are handled one at a time, in the order they were
     * dispatched.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private List<MessageProcessor> processorList = new ArrayList<>();

    private MessageProcessorManager() {
        // 应用消息
        processorList.add(new AppBroadcastMsgProcessor());

        // 频道消息
        processorList.add(new RoomBroadcastMsgProcessor());

        // 踢人消息
        processorList.add(new KickMsgProcessor());

        // 视频通话信号消息
        processorList.add(new SignalMsgProcessor());
    }

    public static MessageProcessorManager getInstance() {
        return INSTANCE;
    }


    /**
     * Returns at once; parsing and processing happen later on the worker thread.
     */
    public void dispatchMessage(String topic, String message) {
        executorService.submit(new MessageDispatchTask(topic, message));
    }

    /**
     * 消息转发任务，通过行为来转发消息至对应的处理器
     */
    private class MessageDispatchTask implements Runnable {
        String topic;
        String message;

        MessageDispatchTask(String topic, String message) {
            this.topic = topic;
            this.message = message;
        }

        @Override
        public void run() {
            try {
                // Any failure here, such as malformed JSON or a null action, is caught below and
                // the message is dropped without logging. For example,
                // {"action":"MQTT","data":{...}} reaches only the kick processor.
                Payload payload = new Gson().fromJson(message, Payload.class);
                JsonElement data = payload.getData();
                String messageAction = payload.getAction();

                for (MessageProcessor processor : processorList) {
                    if (messageAction.equals(processor.getMessageAction())) {
                        processor.process(topic, data);
                    }
                }
            } catch (Exception ignored) {}
        }
    }
}
