package app.chat.room.media;

/**
 * Pays an Alipay order string, on its own thread. No Alipay SDK is part of this build, so the
 * order is never paid.
 */
public final class AlipayTask implements Runnable {
    public final PayManager manager;
    public final String order;

    public AlipayTask(PayManager manager, String order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void run() {
    }
}
