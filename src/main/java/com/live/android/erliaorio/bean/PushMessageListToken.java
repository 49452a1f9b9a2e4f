/*
 * Subclassing TypeToken keeps ArrayList<PushMessage> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class PushMessageListToken extends com.google.gson.reflect.TypeToken<ArrayList<PushMessage>> {}
