/*
 * Every method looks up the preferences again through GlobalState.appContext, so that field must
 * be set before the first read or write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in one SharedPreferences file of the application context.
 */
public class KeyValueStore {
    private static SharedPreferences prefs() {
        return GlobalState.appContext.getSharedPreferences("greathit", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply changes the in-memory values at once, so a read right afterwards sees them, and
        // writes them to disk in the background.
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
