package app.core.storage.prefs;

import app.core.data.prefs.AppPrefs;

/**
 * The app's preferences under the name PreferenceHelper: see AppPrefs.
 */
public class PreferenceHelper extends AppPrefs {
}
