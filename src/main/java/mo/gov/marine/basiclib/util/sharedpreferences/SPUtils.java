/*
 * Wraps one private SharedPreferences file, opened through MSKit's context on every call. put
 * chooses the typed setter from the runtime type of the value and writes with apply. get chooses
 * the typed getter from the type of the default, so that type must match how the key was stored,
 * or SharedPreferences throws ClassCastException. getInt and getBoolean fall back to 0 and false.
 */
package mo.gov.marine.basiclib.util.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import mo.gov.marine.basiclib.MSKit;

/**
 * The app's preferences. Values are stored and read back in the boxed type of the value or
 * default given.
 */
public class SPUtils {

    private static final String FILE_NAME = "MacaoSailings";

    private static SharedPreferences sp() {
        return MSKit.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings, null and every other type are stored as their String.valueOf text, so a
            // Double, for example, is read back as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once and writes to disk in the background; a get that follows already
        // sees the new value in memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        put(key, value);
    }
}
