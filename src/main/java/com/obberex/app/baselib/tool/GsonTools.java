/*
 * Delegates parsing of a JSON string into the given class to GsonUtil.
 */
package com.obberex.app.baselib.tool;

/**
 * Json转对象
 */
public class GsonTools {

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }
}
