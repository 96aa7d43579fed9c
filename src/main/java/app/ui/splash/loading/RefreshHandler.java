/*
 * Redraws a LoadingView on every message, then reposts message 1 after the view's refreshDelay.
 * Once the first message arrives, this forms a self-repeating redraw loop.
 */
package app.ui.splash.loading;

import android.os.Handler;
import android.os.Message;

import com.spring.happy.video.LoadingView;

public class RefreshHandler extends Handler {
    public final LoadingView view;

    public RefreshHandler(LoadingView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.view.invalidate();
        sendEmptyMessageDelayed(1, this.view.refreshDelay);
    }
}
