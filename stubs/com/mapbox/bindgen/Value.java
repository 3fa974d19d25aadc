/*
 * Converts JSON text to a tree of Values and back through Gson: fromJson parses the text and maps
 * each element recursively with fromElement, and toJson walks the contents with toElement. A JSON
 * number becomes a Long only when its value is whole and its text has no point or exponent, so 3
 * gives a Long while 3.0 and 3e2 give Doubles. A Gson parse failure comes back as an error result
 * rather than being thrown.
 */
package com.mapbox.bindgen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Mapbox bindgen Value (not served): a JSON-like value. The contents are null, a
 * Boolean, a Long, a Double, a String, a List of Values or a HashMap of Values by key.
 */
public class Value {
    private final Object contents;

    public Value(boolean value) {
        this.contents = value;
    }

    public Value(long value) {
        this.contents = value;
    }

    public Value(double value) {
        this.contents = value;
    }

    public Value(String value) {
        this.contents = value;
    }

    public Value(List<Value> value) {
        this.contents = value;
    }

    public Value(HashMap<String, Value> value) {
        this.contents = value;
    }

    private Value(Object contents, boolean unused) {
        this.contents = contents;
    }

    public static Value valueOf(boolean value) {
        return new Value(value);
    }

    public static Value valueOf(long value) {
        return new Value(value);
    }

    public static Value valueOf(double value) {
        return new Value(value);
    }

    public static Value valueOf(String value) {
        return new Value(value);
    }

    public static Value valueOf(List<Value> value) {
        return new Value(value);
    }

    public static Value valueOf(HashMap<String, Value> value) {
        return new Value(value);
    }

    public static Value nullValue() {
        return new Value(null, true);
    }

    public Object getContents() {
        return contents;
    }

    /** Parses JSON text; malformed text gives an error result. */
    public static Expected<String, Value> fromJson(String json) {
        try {
            return ExpectedFactory.createValue(fromElement(JsonParser.parseString(json)));
        } catch (RuntimeException e) {
            return ExpectedFactory.createError("Error parsing JSON: " + e.getMessage());
        }
    }

    public String toJson() {
        return toElement(this).toString();
    }

    private static Value fromElement(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return nullValue();
        }
        if (element.isJsonArray()) {
            List<Value> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromElement(item));
            }
            return new Value(list);
        }
        if (element.isJsonObject()) {
            HashMap<String, Value> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromElement(entry.getValue()));
            }
            return new Value(map);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return new Value(primitive.getAsBoolean());
        }
        if (primitive.isNumber()) {
            // Whole numbers stay integral, as the SDK keeps them.
            double number = primitive.getAsDouble();
            String text = primitive.getAsString();
            if (number == Math.rint(number) && !text.contains(".") && !text.contains("e") && !text.contains("E")) {
                return new Value(primitive.getAsLong());
            }
            return new Value(number);
        }
        return new Value(primitive.getAsString());
    }

    private static JsonElement toElement(Object object) {
        Object contents = object instanceof Value ? ((Value) object).contents : object;
        if (contents == null) {
            return JsonNull.INSTANCE;
        }
        if (contents instanceof Boolean) {
            return new JsonPrimitive((Boolean) contents);
        }
        if (contents instanceof Number) {
            return new JsonPrimitive((Number) contents);
        }
        if (contents instanceof String) {
            return new JsonPrimitive((String) contents);
        }
        if (contents instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) contents) {
                array.add(toElement(item));
            }
            return array;
        }
        if (contents instanceof Map) {
            JsonObject json = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) contents).entrySet()) {
                json.add(String.valueOf(entry.getKey()), toElement(entry.getValue()));
            }
            return json;
        }
        return new JsonPrimitive(String.valueOf(contents));
    }

    /** Values are equal when their contents are equal. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Value && Objects.equals(contents, ((Value) obj).contents);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contents);
    }

    /** A string value gives the bare string; other values give their contents as text. */
    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
