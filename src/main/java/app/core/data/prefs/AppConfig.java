package app.core.data.prefs;

/**
 * The app's preferences under the name AppConfig: see AppPrefs.
 */
public class AppConfig extends AppPrefs {
}
