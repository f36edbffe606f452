package com.garvalio.baseframe.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient reads of org.json objects.
 */
public class JSONTools {

    /**
     * Returns an empty object when the text is not a JSON object.
     */
    public static JSONObject parseJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static int getInt(JSONObject obj, String key) {
        return obj.optInt(key);
    }

    /**
     * A nested object or array comes back as its JSON text; a missing key or null as "".
     */
    public static String getString(JSONObject obj, String key) {
        Object value = obj.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }
}
