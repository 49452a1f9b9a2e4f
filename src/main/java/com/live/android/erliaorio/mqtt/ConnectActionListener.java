package com.live.android.erliaorio.mqtt;

import case_.if_.do_.do_.do_.byte__2;

/**
 * Both callback methods are empty, so subscribe results are ignored.
 */
class ConnectActionListener implements case_.if_.do_.do_.do_.if__2 {

    final PMChannelConnector connector;

    ConnectActionListener(PMChannelConnector connector) {
        this.connector = connector;
    }

    @Override
    public void do__6(byte__2 token) {

    }

    @Override
    public void do__5(byte__2 token, Throwable throwable) {

    }
}
