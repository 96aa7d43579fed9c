package lifecycle.core.observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers an activity's subscriber methods on the app's event bus (greenrobot's default
 * EventBus) between its onStart and onStop: the screens whose isMainActivity() is true.
 */
public class ActivityObserver {

    private static final ActivityObserver instance = new ActivityObserver();

    public static ActivityObserver getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
