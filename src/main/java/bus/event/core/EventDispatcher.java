package bus.event.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name the gift panel uses: greenrobot's default EventBus.
 */
public class EventDispatcher {

    /**
     * The same default bus on every call, so posts reach subscribers registered through
     * EventBus.getDefault().
     */
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
