/*
 * Logging helpers: printlnData has an empty body, so calls to it do nothing, while printlnDataAll
 * prints to standard output and logData logs at verbose level, both printing an empty string for
 * null.
 */
package com.live.android.erliaorio.utils;

import android.util.Log;

public class LogDataUtils {
    private static final String TAG = "LogDataUtils";

    public static void printlnData(String str){
    }

    public static void printlnDataAll(String str){
        if(str == null){
            System.out.println("");
        }else
            System.out.println(str);
    }

    public static void logData(String TAG, String logData){
        if(logData == null)
            Log.v(TAG, "");
        else
            Log.v(TAG, logData);
    }

}
