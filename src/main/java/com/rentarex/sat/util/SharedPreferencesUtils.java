/*
 * Wraps one private preferences file in a lazily created singleton built from the global context.
 * Static helpers read and write the protocol flag. setEditor stores a value according to its
 * runtime type.
 */
package com.rentarex.sat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "sat_data";
    private static final String KEY_SHOW_PROTOCOL = "sat_key_show_protocol";
    private static SharedPreferencesUtils instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized. The first call must come after Utils.init has stored the context, because
     * the instance is built from that context.
     */
    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils(Utils.getContext());
        }
        return instance;
    }

    /**
     * 是否需要显示隐私协议,同意之前一直显示
     */
    public static boolean getIsShowProtocol() {
        // Defaults to true, so the protocol keeps showing until false has been stored through
        // setIsShowProtocol.
        return getInstance().getBoolean(KEY_SHOW_PROTOCOL, true);
    }

    public static void setIsShowProtocol(boolean isShow) {
        getInstance().setEditor(KEY_SHOW_PROTOCOL, isShow);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Booleans, integers, longs and floats keep their types. Any other value, such as a Double, is
     * stored as its toString text, and null is passed on as a null string. apply writes in the
     * background and returns at once.
     */
    public void setEditor(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
