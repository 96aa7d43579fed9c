package app.chat.input;

/**
 * The chat screen as its input fragment holds it (ChatInputFragment.chatActivity): ChatActivity.
 */
public interface LocationWrapper extends Placeholder {
}
