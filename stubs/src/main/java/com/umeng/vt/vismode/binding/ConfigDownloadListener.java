package com.umeng.vt.vismode.binding;

/**
 * Stand-in for the Umeng visual-tracking config listener (com.umeng.vt.vismode.binding): told
 * when the event configuration has been downloaded.
 */
public interface ConfigDownloadListener {
    void onConfigDownloaded();
}
