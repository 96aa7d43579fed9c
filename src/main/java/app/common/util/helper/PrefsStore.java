package app.common.util.helper;

import app.core.data.prefs.AppPrefs;

/**
 * The app's preferences under the name PrefsStore: see AppPrefs.
 */
public class PrefsStore extends AppPrefs {
}
