/*
 * Wraps one private SharedPreferences file, opened through the application context, for per-item
 * lock flags, string values, a rated flag and generic booleans. Every write goes through apply, so
 * it is saved asynchronously.
 */
package com.norletor.adventure.toolUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norletor.adventure.R;

public class SharedP {

    private static final String filename = "new tips as guide v3 shared data eee";
    private final SharedPreferences SP;

    public SharedP(Context context) {
        // Going through the application context keeps this object from holding on to an Activity.
        this.SP = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int id, boolean locked) {
        SharedPreferences.Editor editor = SP.edit();
        // The id becomes its decimal string, so id 5 is stored under key "5". Lock keys therefore
        // share one namespace with the keys used by setString and setBoolean.
        editor.putBoolean(id + "", locked);
        editor.apply();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        // A missing key returns "00" rather than null.
        return SP.getString(key, "00");
    }

    public boolean getLocked(int id) {
        // An id that was never set reads as locked until setLocked stores false.
        return SP.getBoolean(id + "", true);
    }

    public void setIsRated(boolean isRated, Context context) {
        SharedPreferences.Editor editor = SP.edit();
        // The key comes from a string resource, which is why a Context is required here.
        editor.putBoolean(context.getString(R.string.saved_is_rated_key), isRated);
        editor.apply();
    }

    public boolean getIsRated(Context context) {
        return SP.getBoolean(context.getString(R.string.saved_is_rated_key), false);
    }

    /**
     * The context argument is not used; only key and defValue affect the result.
     */
    public boolean getBoolean(String key, boolean defValue, Context context) {
        return SP.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value, Context context) {
        SP.edit().putBoolean(key, value).apply();
    }
}
