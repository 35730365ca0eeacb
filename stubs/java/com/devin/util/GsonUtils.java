/*
 * Stand-in for the com.devin utility library: GsonUtils, JSON to and from objects with Gson.
 */
package com.devin.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String getJsonByObj(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * An empty string gives null, as Gson does.
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * type is the list's own type, e.g. new TypeToken&lt;List&lt;Integer&gt;&gt;(){}.getType().
     */
    public static <T> List<T> getList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
