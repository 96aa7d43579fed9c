package events.bus.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name the chat settings use: greenrobot's default EventBus.
 */
public class AppEventBus {

    public static EventBus getEventBus() {
        // This is the same instance as EventBus.getDefault() everywhere, so registrations made
        // elsewhere apply.
        return EventBus.getDefault();
    }
}
