package events.bus.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name the chat send callback uses: greenrobot's default EventBus.
 */
public class EventBusUtil {

    public static EventBus getDefault() {
        // This is the same instance as EventBus.getDefault() everywhere, so registrations made
        // elsewhere apply.
        return EventBus.getDefault();
    }
}
