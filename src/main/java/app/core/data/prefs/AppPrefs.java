package app.core.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.spring.happy.base.BaseApplication;

/**
 * The app's default SharedPreferences, where it keeps the session (TOKEN, USERID, ...), the
 * environment (KEY_ENVIRONMENT, KEY_ENVIRONMENT_LOCAL) and its other settings. The files reach the
 * preferences through prefs, preferences or sharedPreferences, one and the same object.
 */
public class AppPrefs {

    /**
     * One per application context. It is replaced when that context changes.
     */
    static AppPrefs instance;

    final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    /**
     * Opens the preferences of the running application.
     */
    protected AppPrefs() {
        // BaseApplication.appContext must already be set, or the preferences cannot be opened.
        context = BaseApplication.appContext;
        // All three names hold the same object, so a write through one is seen through the others.
        prefs = preferences = sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The preferences of the running application; a new application (as in each test) gets its
     * own.
     */
    public static synchronized AppPrefs getInstance() {
        // Compared by identity. A new application object gets new preferences rather than the old
        // instance.
        if (instance == null || instance.context != BaseApplication.appContext) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public static AppPrefs getPrefs() {
        return getInstance();
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background. Reads through prefs see the value at once.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Returns the default when the key is missing. A key stored as another type throws
        // ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Stores a Boolean, Integer, Long or Float as such and anything else as its text; null
     * removes the key.
     */
    public void put(String key, Object value) {
        // One editor and one apply per call, so the value is written as a single change.
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as text. For example, a Double 1.5 is stored as "1.5" and
            // reads back only with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
