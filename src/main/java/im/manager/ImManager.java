package im.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a fragment's subscriber methods on the app's event bus (greenrobot's default
 * EventBus) while its view exists: the messages tab and fragments whose useEventBus() is true.
 */
public class ImManager {

    private static final ImManager instance = new ImManager();

    public static ImManager getInstance() {
        return instance;
    }

    public void addListener(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void removeListener(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
