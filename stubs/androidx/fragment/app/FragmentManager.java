// Stand-in for AndroidX Fragment's FragmentManager: hands on to the platform's
// android.app.FragmentManager, one FragmentManager for each platform one.
package androidx.fragment.app;

import java.util.Map;
import java.util.WeakHashMap;

public class FragmentManager extends support.fragment.core.FragmentStackManager {
    private static final Map<android.app.FragmentManager, FragmentManager> MANAGERS = new WeakHashMap<>();

    final android.app.FragmentManager platform;

    private FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    static FragmentManager of(android.app.FragmentManager platform) {
        FragmentManager manager = MANAGERS.get(platform);
        if (manager == null) {
            manager = new FragmentManager(platform);
            MANAGERS.put(platform, manager);
        }
        return manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * A platform fragment that was added without a Fragment.Host gives null here, even when it
     * holds the tag.
     */
    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = platform.findFragmentByTag(tag);
        return fragment instanceof Fragment.Host ? ((Fragment.Host) fragment).owner : null;
    }
}
