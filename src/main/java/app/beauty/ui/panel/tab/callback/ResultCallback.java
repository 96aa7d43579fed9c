package app.beauty.ui.panel.tab.callback;

/**
 * The outcome of a beauty-panel item download, as a message to show.
 */
public interface ResultCallback {
    /**
     * The same method reports every outcome; message is text meant for the user.
     */
    void showResult(String message);
}
