package app.chat.room.media;

/**
 * The Gson holder under the name the IM listener of BaseApplication uses: its own shared
 * instance, made on the first message.
 */
public class IMMessageParser extends GsonHolder {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static IMMessageParser instance;
}
