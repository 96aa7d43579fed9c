package im.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a fragment's subscriber methods on the app's event bus (greenrobot's default
 * EventBus) while it lives: the messages tab and fragments whose useEventBus() is true. Adding a
 * listener that is already there (a fragment whose view is made again) leaves it as it is.
 */
public class ImManager {

    private static final ImManager instance = new ImManager();

    public static ImManager getInstance() {
        return instance;
    }

    public void addListener(Object subscriber) {
        // register throws for a subscriber that is already registered, hence this check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void removeListener(Object subscriber) {
        // Unregistering an object that was never registered only logs a warning in greenrobot.
        EventBus.getDefault().unregister(subscriber);
    }
}
