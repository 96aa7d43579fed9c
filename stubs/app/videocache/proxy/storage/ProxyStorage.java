// Stand-in for AndroidVideoCache's SourceInfoStorage, under the name the app's code uses: the
// length and content type of each cached URL, kept in the app's preferences.
package app.videocache.proxy.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ProxyStorage {
    private final SharedPreferences preferences;

    public ProxyStorage(Context context) {
        preferences = context.getSharedPreferences("video-cache", Context.MODE_PRIVATE);
    }

    public void put(String url, long length, String mime) {
        preferences.edit().putLong(url + "#length", length).putString(url + "#mime", mime).apply();
    }

    public long getLength(String url) {
        return preferences.getLong(url + "#length", -1);
    }

    public String getMime(String url) {
        return preferences.getString(url + "#mime", "video/mp4");
    }
}
