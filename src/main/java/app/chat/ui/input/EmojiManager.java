package app.chat.ui.input;

import app.chat.input.InputManager;

/**
 * The emoji keyboard's shared input holder (InputManager) under the name the emoji pager creates
 * it by.
 */
public class EmojiManager extends InputManager {
}
