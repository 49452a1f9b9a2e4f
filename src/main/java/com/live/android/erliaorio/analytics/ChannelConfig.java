/*
 * Holds the app's distribution channel, read once from the application instance when the class is
 * initialized.
 */
package com.live.android.erliaorio.analytics;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.CommTool;

public class ChannelConfig {

    public final static String CHANNEL = CommTool.getChannel(ErliaoApplication.getInstance());
}
