/*
 * Marker interface with no methods; the listeners cast it to EmojiTabSelector to reach the
 * fragment.
 */
package app.chat.input;

public interface EmojiTab {
}
