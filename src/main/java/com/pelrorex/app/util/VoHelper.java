/*
 * Converts any object to another class by a Gson round trip through JSON, so fields map by their
 * JSON names, and unmatched ones are dropped or left at defaults.
 */
package com.pelrorex.app.util;

import com.google.gson.Gson;

public class VoHelper {
    public static <T> T parse2Vo(Object o, Class<T> clazz) {
        Gson gson = new Gson();
        String json = gson.toJson(o);
        return gson.fromJson(json, clazz);
    }
}
