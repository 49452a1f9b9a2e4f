/*
 * Subclassing TypeToken keeps ArrayList<PushMessage.User> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class PushUserListToken extends com.google.gson.reflect.TypeToken<ArrayList<PushMessage.User>> {
}
