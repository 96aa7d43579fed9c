package event.core.dispatch;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands what the IM listener receives (server signals' bodies, chat messages) to the app's event
 * bus, greenrobot's default EventBus, whose subscribers take them by type.
 */
public class MessageDispatcher {

    private static final MessageDispatcher instance = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Object event) {
        // Delivered to subscribers of the event's type; when none exist, greenrobot posts a
        // NoSubscriberEvent instead.
        EventBus.getDefault().post(event);
    }
}
