package com.live.android.erliaorio.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson with default naming: JSON keys are the Java field names.
 */
public class GsonTools {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Parses a JSON array into an ArrayList of clazz.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        return gson.fromJson(json, new ArrayListParameterizedType(clazz));
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
