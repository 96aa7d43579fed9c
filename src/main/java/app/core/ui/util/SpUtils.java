package app.core.ui.util;

import app.core.data.prefs.AppPrefs;

/**
 * The app's preferences under the name SpUtils: see AppPrefs.
 */
public class SpUtils extends AppPrefs {
}
