/*
 * A Runnable that, when run, passes its stored text to the onError method of the callback's hub.
 */
package app.chat.room.media;

/**
 * 将字符串结果转交给回调
 */
public class SoundPlayRunnable implements Runnable {
    public final ClientCallback outer;
    public final String text;

    public SoundPlayRunnable(ClientCallback outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void run() {
        outer.val$hub.onError(text);
    }
}
