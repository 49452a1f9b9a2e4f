/*
 * Subclassing TypeToken keeps ArrayList<GreetUser> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class GreetUserListToken extends com.google.gson.reflect.TypeToken<ArrayList<GreetUser>> {}
