/*
 * Static helpers that read and write one SharedPreferences file, named by CONFIG and fetched from
 * the application instance on every call, so all keys share one namespace. Scalar setters write
 * through apply, which updates memory at once and disk later; clean alone uses commit and reports
 * success. String lists are stored as Gson JSON text under a key: the list helpers read through
 * getDataList, change the list, then write the whole JSON back. Most methods are synchronized on
 * the class, so these read-modify-write steps do not interleave with other synchronized calls in
 * the same process; getDataList and clearList are not synchronized.
 */
package com.obberex.app.baselib.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obberex.app.baselib.activity.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SPUtils {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SPUtils() {
    }

    private static final String CONFIG = "userinfo";

    /**
     * apply updates the in-memory map before returning, so a getString right after sees the new
     * value even though the disk write is still pending.
     */
    public static synchronized void putApplyString(String key, String value) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        putApplyString(key, value);
    }

    /**
     * A NullPointerException raised while getting the preferences or reading the value yields
     * defValue; the other getters have no such catch and let it propagate.
     */
    public static synchronized String getString(String key, String defValue) {
        try {
            SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
            return settings.getString(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    public static synchronized void putInt(String key, int value) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 同时保存一个int值和一个long值
     */
    public static synchronized void putIntWLong(String intKey, int intValue, String lonKey, long longValue) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(intKey, intValue).putLong(lonKey, longValue);
        editor.apply();
    }

    public static synchronized void putLong(String key, long value) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static synchronized void putBoolean(String key, boolean value) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static synchronized boolean getBoolean(String key, boolean defValue) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        return settings.getBoolean(key, defValue);
    }

    public static synchronized int getInt(String key, int defValue) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        return settings.getInt(key, defValue);
    }

    public static synchronized long getLong(String key, long defValue) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        return settings.getLong(key, defValue);
    }


    /**
     * commit writes synchronously and returns whether the write succeeded; clear drops every key
     * in the file, list keys included.
     */
    public static synchronized boolean clean() {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        return editor.clear().commit();
    }


    public static synchronized void remove(String key) {
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 向key对应的数组中，添加一个值
     */
    public static synchronized <T> void addListValue(String key, String value) {
        // A missing key gives an empty list from getDataList, so this null check only matters if
        // the stored JSON itself is null.
        List<String> oldList = getDataList(key);
        if (oldList == null) {
            oldList = new ArrayList<>();
        }

        // Only absent values are appended, but the JSON is rewritten either way: stored ["a"] plus
        // "a" stays ["a"], plus "b" becomes ["a","b"].
        if (!oldList.contains(value)) {
            oldList.add(value);
        }
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);

        Gson gson = new Gson();
        String strJson = gson.toJson(oldList);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, strJson);
        editor.apply();
    }

    /**
     * 向key对应的数组中，添加多个值
     */
    public static synchronized void addListValue(String key, List<String> value) {
        List<String> oldList = getDataList(key);
        if (oldList == null) {
            oldList = new ArrayList<>();
        }

        // Unlike the single-value overload there is no duplicate check: ["a"] plus ["a","b"] gives
        // ["a","a","b"]; a null list throws from addAll.
        oldList.addAll(value);
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        Gson gson = new Gson();
        String strJson = gson.toJson(oldList);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, strJson);
        editor.apply();
    }

    /**
     * 从key对应的数组中，删除值为value的项
     */
    public static synchronized <T> void removeListValue(String key, String value) {
        // A null or empty value returns before anything is read or written.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        SharedPreferences settings = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        List<String> oldList = getDataList(key);

        // Walking from the end means removing index i never shifts an index not yet visited, so
        // every occurrence goes: ["a","b","a"] minus "a" gives ["b"].
        for (int i = oldList.size() - 1; i >= 0; i--) {
            String oneValue = oldList.get(i);
            if (TextUtils.isEmpty(oneValue)) {
                continue;
            }
            if (oneValue.equals(value)) {
                oldList.remove(i);
            }
        }

        Gson gson = new Gson();
        String strJson = gson.toJson(oldList);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, strJson);
        editor.apply();
    }

    /**
     * 获取对应key值的字符串数组
     */
    public static List<String> getDataList(String key) {
        // A missing key returns this fresh empty list; otherwise Gson parses the stored text, and
        // text that is not a JSON string array makes Gson throw.
        List<String> dataList = new ArrayList<>();
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        String objStrJson = sp.getString(key, null);
        if (objStrJson == null) {
            return dataList;
        }
        Gson gson = new Gson();
        return gson.fromJson(objStrJson, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 清空对应key的string数组
     */
    public static void clearList(String key) {
        // Writes "[]" instead of removing the key, so later reads parse an empty list rather than
        // taking the missing-key path.
        List<String> dataList = new ArrayList<>();
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_MULTI_PROCESS);
        Gson gson = new Gson();
        String strJson = gson.toJson(dataList);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, strJson);
        editor.apply();
    }
}
