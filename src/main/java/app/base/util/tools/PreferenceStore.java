package app.base.util.tools;

import app.core.data.prefs.AppPrefs;

/**
 * The app's preferences under the name PreferenceStore: see AppPrefs.
 */
public class PreferenceStore extends AppPrefs {
}
