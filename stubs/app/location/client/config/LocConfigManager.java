// Stand-in for Baidu location's configuration manager, under the name the app's code uses: the
// process-wide settings the app sets up once (key, package, device id, preferences). There is no
// remote configuration service: checkConfig keeps the client's own options as the configuration,
// and parseConfig reads back the check interval stored with it.
package app.location.client.config;

import android.content.SharedPreferences;

import app.location.client.SearchPhotoRequest;

public class LocConfigManager {
    public static String configKey = "loc_config";

    public boolean initialized;
    public String packageName;
    public String deviceId;
    public SharedPreferences preferences;
    /** Seconds between two configuration checks. */
    public long checkInterval = 24 * 3600;

    public static class Holder {
        public static final LocConfigManager INSTANCE = new LocConfigManager();
    }

    public void parseConfig(String config) {
        for (String part : config.split(";")) {
            if (part.startsWith("checkInterval=")) {
                try {
                    checkInterval = Long.parseLong(part.substring("checkInterval=".length()));
                } catch (NumberFormatException e) {
                    // keeps the current interval
                }
            }
        }
    }

    public void checkConfig(SearchPhotoRequest option) {
        if (preferences == null) {
            return;
        }
        String config = "checkInterval=" + checkInterval + ";counts=" + option.counts
                + ";useCache=" + option.useCache + ";filter=" + option.presenterFiltered;
        preferences.edit().putString(configKey + "_config", config).apply();
    }
}
