/*
 * Converts objects to JSON and back through one shared Gson instance with default settings.
 */
package com.rentarex.sat.util;

import com.google.gson.Gson;

/**
 * json转换
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
