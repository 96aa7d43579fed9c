package messaging.bus.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name the chat screen and the gift dialog use: greenrobot's
 * default EventBus.
 */
public class MessageBus {

    /**
     * The same instance as EventBus.getDefault(), so both names reach the same subscribers.
     */
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
