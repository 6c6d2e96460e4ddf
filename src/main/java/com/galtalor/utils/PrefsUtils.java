/*
 * Wraps one SharedPreferences file in static helpers for storing, reading, checking and removing
 * values by key. init must run first, since every other method works on the static prefs field and
 * would throw a NullPointerException while it is still null. Writes go through EditorCompat, which
 * uses the editor's apply method when reflection finds it and commit otherwise.
 */
package com.galtalor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class PrefsUtils {

    /**
     * Set once by init and shared by every static method; a later init call swaps to another file
     * for all callers.
     */
    private static SharedPreferences prefs;

    /**
     * The file is private to the app; calling init again with another name redirects every
     * following read and write.
     */
    public static void init(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public static void put(String key, Object value) {
        // The runtime type of value picks the typed setter, so storing Integer 5 and then reading
        // with a Long default does not give back the same number.
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            // Other types and null are stored as strings: an object is saved as its toString text,
            // and null goes to putString as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        EditorCompat.apply(editor);
    }

    /**
     * 从SharedPreferences中,通过key查找保存的数据
     *
     * @param key          key
     * @param defaultValue 默认值
     */
    public static Object get(String key, Object defaultValue) {
        // The type of defaultValue, not the stored value, chooses the getter, so the default must
        // match the type used in put.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(prefs.getInt(key, ((Integer) defaultValue).intValue()));
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(prefs.getFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(prefs.getLong(key, ((Long) defaultValue).longValue()));
        }

        // A null default, or one of any other type, returns null without reading the file, even if
        // the key exists.
        return null;
    }

    /**
     * @description: 判断是否储存相应的key
     */
    public static Boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 移除key相对应的value
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    private static class EditorCompat {
        /**
         * Looked up once when the class loads; null if the editor has no apply method, which sends
         * every write to commit.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            Method m = null;
            try {
                m = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // ignore
            }
            return m;
        }

        /**
         * apply writes in the background and returns at once, while the commit fallback writes at
         * once on the calling thread.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception ignored) {
                // ignore
            }
            // Reached when apply was not found or its reflective call threw, so the edit is still
            // written.
            editor.commit();
        }
    }

}
