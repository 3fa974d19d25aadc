package com.mapbox.maps.extension.style.utils;

import com.mapbox.bindgen.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK v11 style-extension TypeUtils (not served): turns plain Java
 * values into {@link Value}s.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * Values stay as they are; booleans, whole numbers, other numbers and strings become the
     * matching Value; lists, arrays and maps are turned element by element. Anything else throws.
     */
    public static Value wrapToValue(Object value) {
        if (value instanceof Value) {
            return (Value) value;
        }
        if (value instanceof Boolean) {
            return Value.valueOf((Boolean) value);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Value.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number) {
            return Value.valueOf(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            return Value.valueOf((String) value);
        }
        if (value instanceof List) {
            List<Value> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(wrapToValue(item));
            }
            return Value.valueOf(list);
        }
        if (value instanceof Object[]) {
            List<Value> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(wrapToValue(item));
            }
            return Value.valueOf(list);
        }
        if (value instanceof Map) {
            HashMap<String, Value> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), wrapToValue(entry.getValue()));
            }
            return Value.valueOf(map);
        }
        throw new IllegalArgumentException("Can not map value, type is not supported: "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
