package app.base.common.data.local.prefs;

import android.content.SharedPreferences;

/**
 * Holds the preferences file that the emoji pages keep their last position in.
 */
public class PrefsHelper {

    /**
     * This stays null until something assigns it, so readers must not run before then.
     */
    public static SharedPreferences sharedPreferences;
}
