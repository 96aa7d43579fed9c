/*
 * Runnable that sets the host container's LinearLayout weight to 1 so it fills the remaining
 * space.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class ExpandLayoutTask implements Runnable {
    public final ChatHost2 host;

    @Override
    public void run() {
        ((LinearLayout.LayoutParams) host.container.getLayoutParams()).weight = 1;
    }

    public ExpandLayoutTask(ChatHost2 host) {

        super();

        this.host = host;
    }
}
