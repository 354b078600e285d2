/*
 * Wraps org.json's opt accessors so that a missing key gives a default rather than a
 * JSONException. Strings default to null, numbers to 0, and objects and arrays to null.
 */
package com.qiyukf.nimlib.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    public static String getString(JSONObject obj, String key) {
        Object value = obj.opt(key);
        // The JSONObject.NULL check matters: without it, a JSON null would come back as the text
        // "null".
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public static int getInt(JSONObject obj, String key) {
        return obj.optInt(key);
    }

    public static long getLong(JSONObject obj, String key) {
        return obj.optLong(key);
    }

    public static double getDouble(JSONObject obj, String key) {
        // The explicit 0 matters, because optDouble without a fallback returns NaN.
        return obj.optDouble(key, 0);
    }

    public static JSONObject getJsonObject(JSONObject obj, String key) {
        return obj.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject obj, String key) {
        return obj.optJSONArray(key);
    }

    public static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            // Malformed text gives null, so callers must check for it.
            return null;
        }
    }

    public static JSONArray getJsonArrayAt(JSONArray arr, int index) {
        return arr.optJSONArray(index);
    }
}
