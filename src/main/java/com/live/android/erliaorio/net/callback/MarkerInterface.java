package com.live.android.erliaorio.net.callback;

/**
 * 标志接口
 *
 */
public interface MarkerInterface {
}
