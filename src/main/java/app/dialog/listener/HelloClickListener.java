/*
 * Handles the say-hello click. It ignores rapid repeat clicks and cancels the dialog's pending
 * dismissTask on its handler. When a listener is set, it sends the sayHello request for the main
 * activity's memberIds through its HelloPresenter, with a BlackHasHandler for the result. This
 * listener does not close the dialog itself.
 */
package app.dialog.listener;

import android.os.Handler;
import android.view.View;

import app.util.ResourceUtils;
import app.auth.ui.BlackHasHandler;
import app.auth.ui.HelloPresenter;
import app.net.client.RetrofitClient;
import com.spring.happy.MainActivity;
import com.spring.happy.MainActivity$3;
import com.spring.happy.dialog.HelloDialog;

public final class HelloClickListener implements View.OnClickListener {

    public final HelloDialog dialog;

    public HelloClickListener(HelloDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        HelloDialog dialog = this.dialog;
        int i = HelloDialog.ZERO_VALUE;

        if (!ResourceUtils.isFastClick()) {

            // Removing dismissTask stops the scheduled auto-dismiss. If either the task or the
            // handler is null, nothing is cancelled.
            if (dialog.dismissTask != null) {

                Handler handler = dialog.handler;
                if (handler != null) {
                    handler.removeCallbacks(dialog.dismissTask);
                }
            }

            HelloDialog.SayHelloListener listener = dialog.listener;
            if (listener != null) {
                // Assumes the listener is a MainActivity$3 and the activity's presenter a
                // HelloPresenter; either cast throws ClassCastException otherwise.
                MainActivity$3 observer = (MainActivity$3) listener;
                MainActivity activity = observer.this$0;

                HelloPresenter presenter = (HelloPresenter) activity.presenter;
                String mPendingHelloList = activity.memberIds;
                // Uses the ids HelloDialog wrote to memberIds as the argument of the anchor-info request that
                // sayHello sends.
                presenter.subscribe(RetrofitClient.getInstance().createApi()
                        .sayHello(mPendingHelloList), new BlackHasHandler(presenter));
            }
        }
    }
}
