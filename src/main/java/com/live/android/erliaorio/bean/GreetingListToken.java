/*
 * Subclassing TypeToken keeps ArrayList<Greeting> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class GreetingListToken extends com.google.gson.reflect.TypeToken<ArrayList<Greeting>> {}
