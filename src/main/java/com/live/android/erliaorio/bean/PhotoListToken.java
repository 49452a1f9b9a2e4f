/*
 * Subclassing TypeToken keeps ArrayList<Photo> at runtime for Gson list parsing.
 */
package com.live.android.erliaorio.bean;

import java.util.ArrayList;

class PhotoListToken extends com.google.gson.reflect.TypeToken<ArrayList<Photo>> {}
