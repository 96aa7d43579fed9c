package app.common.utils.storage;

import app.core.data.prefs.AppPrefs;

/**
 * The app's preferences under the name SP: see AppPrefs.
 */
public class SP extends AppPrefs {

    public static AppPrefs get() {
        // Returns the shared AppPrefs, not an SP object.
        return getInstance();
    }
}
