/*
 * Subclassing TypeToken keeps ArrayList<Friend> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class FriendListToken extends com.google.gson.reflect.TypeToken<ArrayList<Friend>> {}
