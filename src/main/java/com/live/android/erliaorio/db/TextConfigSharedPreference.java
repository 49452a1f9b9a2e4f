package com.live.android.erliaorio.db;

/**
 * Holder of the text configuration store; the texts themselves arrive with request 1606.
 */
public class TextConfigSharedPreference {
}
