/*
 * Typed wrapper over com.devin.util.SharedPreUtils that also keeps string lists as a Gson JSON
 * string under a single key. getList parses that string into an ArrayList. When the key is
 * missing, the empty default parses to null and is replaced with an empty list. putListItem and
 * removeListItem build on getList by reading the list, changing it and writing the JSON back.
 */
package com.lib.common.util;

import com.devin.util.SharedPreUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SpUtil {
    public static void putString(String key,String value){
        SharedPreUtils.putParam(key,value);
    }

    public static String getString(String key,String defaultValue){
        // The cast assumes a String was stored under this key; a value saved with putInt under the
        // same key fails here.
        return (String)SharedPreUtils.getParam(key,defaultValue);
    }

    public static void putInt(String key , int value){
        SharedPreUtils.putParam(key,value);
    }

    public static int getInt(String key , int defaultValue){
        return (int) SharedPreUtils.getParam(key,defaultValue);
    }

    public static void putList(String key, List<String> list) {
        SharedPreUtils.putParam(key, list);
    }

    public static void putListItem(String key, String kid) {
        List list = getList(key);
        list.add(kid);
        // Writes the list as a JSON array string, for example ["7","12"], which is the form
        // getList parses back.
        SharedPreUtils.putParam(key, new Gson().toJson(list));
    }

    public static void removeListItem(String key, String kid) {
        List list = getList(key);
        list.remove(kid);
        SharedPreUtils.putParam(key, new Gson().toJson(list));
    }

    public static List<String> getList(String key) {
        String temp = (String) SharedPreUtils.getParam(key, "");
        List<String> ret = new Gson().fromJson(temp, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (ret == null) {
            ret = new ArrayList<>();
        }
        return ret;
    }

    public static String getPushToken() {
        // Returns an empty string until a token has been stored under PUSH_TOKEN.
        return getString("PUSH_TOKEN", "");
    }
}
