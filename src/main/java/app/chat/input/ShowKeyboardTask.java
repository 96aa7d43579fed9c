/*
 * Runnable that asks the host's InputMethodManager to show the keyboard for its input field.
 */
package app.chat.input;

public class ShowKeyboardTask implements Runnable {
    public final ChatHost2 host;

    @Override
    public void run() {
        host.inputMethodManager.showSoftInput(host.inputEdit, 0);
    }

    public ShowKeyboardTask(ChatHost2 host) {

        super();

        this.host = host;
    }
}
