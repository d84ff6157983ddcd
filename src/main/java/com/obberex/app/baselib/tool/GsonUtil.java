/*
 * Wraps one shared Gson instance to turn objects into JSON and to read single top-level fields out
 * of a JSON object string. The field readers return an empty string instead of throwing when the
 * input cannot be parsed, the key is missing, or its value is an empty object.
 */
package com.obberex.app.baselib.tool;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GsonUtil {

    private final static String TAG = "GsonUtil";

    public static final String STATUS = "status", MSG = "msg";
    public static final String DATA = "data";
    public static final String CODE_0 = "0";

    /**
     * 单例Gson
     */
    public static final Gson gson = new Gson();

    /**
     * Returns the value as plain text: for {"a":"x"} and key a it gives x without quotes; a null
     * input, a JSON null or a nested object makes a call throw, which is caught and gives an empty
     * string.
     */
    public static String fromJSJsonString(String jSonString,
                                          String key) {
        try {
            JsonObject jsonObject = gson.fromJson(jSonString, JsonObject.class);
            JsonElement je2 = jsonObject.get(key);
            if (je2 == null || je2.toString().equals("{}"))
                return "";
            else
                return je2.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static <T> T fromJson(String jsonString, Class<T> c) {
        // Null or empty input gives null; malformed JSON makes Gson throw.
        if (null == jsonString || jsonString.length() < 1)
            return null;
        return gson.fromJson(jsonString, c);
    }

    /**
     * Returns the value's JSON text, so {"a":"x"} with key a gives "x" with its quotes, and nested
     * objects or arrays come back as JSON.
     */
    public static String fromJsonString(String jSonString,
                                        String key) {
        try {
            JsonObject jsonObject = gson.fromJson(jSonString, JsonObject.class);
            JsonElement je2 = jsonObject.get(key);
            if (je2 == null || je2.toString().equals("{}"))
                return "";
            else
                return je2.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 转出json
     *
     * @param o 对象
     * @return 对象对应的json
     */
    public static String toJsonString(Object o) {
        // A null object becomes an empty string, not the text null.
        return o == null ? "" : gson.toJson(o);
    }

    public static String toJsonString2(Object object) {
        return toJsonString(object);
    }

    public static String fromJsonString(String jSonString) {
        // Returns the object in compact form; null or empty input makes Gson return null and so
        // gives an empty string, while malformed JSON throws.
        JsonObject jsonObject = gson.fromJson(jSonString, JsonObject.class);
        return jsonObject == null ? "" : jsonObject.toString();
    }
}
