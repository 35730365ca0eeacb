/*
 * Chains put calls into one ArrayMap; build hands back that same map, not a copy, so later puts
 * still change it.
 */
package com.pelrorex.app.http;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ParamsBuilder {

    private Map<String, Object> map;

    public ParamsBuilder() {
        map = new ArrayMap<>();
    }

    public ParamsBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return map;
    }
}
