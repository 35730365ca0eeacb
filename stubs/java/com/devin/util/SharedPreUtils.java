/*
 * Stand-in for the com.devin utility library: SharedPreUtils, typed key/value storage in the
 * app's one SharedPreferences file (named "<package>_preferences").
 */
package com.devin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.devin.UtilManager;
import com.google.gson.Gson;

public class SharedPreUtils {

    private static SharedPreferences getPreferences() {
        Context context = UtilManager.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * String, Integer, Boolean, Long and Float are stored as such; any other value (a List, a
     * bean) is stored as its JSON string.
     */
    public static void putParam(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    /**
     * The type read is the type of defaultValue; a key stored with another type throws
     * ClassCastException, as SharedPreferences does.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = getPreferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
