package app.chat.input.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name the messages tab uses: greenrobot's default EventBus.
 */
public class EventCenter {

    /**
     * Returns the same instance as EventBus.getDefault(), so registrations and posts made through
     * either name reach each other.
     */
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
