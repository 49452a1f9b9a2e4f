package com.live.android.erliaorio.mqtt;

import case_.if_.do_.do_.do_.catch_;
import case_.if_.do_.do_.do_.try__2;

/**
 * A callback invoked when a message arrived
 */
class TopicMessageListener implements try__2 {

    final PMChannelConnector connector;

    TopicMessageListener(PMChannelConnector connector) {
        this.connector = connector;
    }

    /**
     * Empty, so messages on the receive topic have no effect here.
     */
    @Override
    public void do__5(String s, catch_ message) throws Exception {

    }
}
