/*
 * Reports a final result as a short toast on the UI thread of the Activity in holder.context, and
 * first closes any progress dialog that DownloadProgressTask left in progressTask. holder.context
 * must be an Activity, or the cast throws ClassCastException. Nothing in this class reads itemInfo
 * or tabInfo.
 */
package app.beauty.tab;

import android.app.Activity;
import android.widget.Toast;

import app.beauty.ui.panel.tab.callback.ResultCallback;
import app.beauty.ui.panel.tab.view.ProgressDialogHolder;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;

public class ToastNotifier implements ResultCallback {
    public final ContextHolder holder;
    public ProgressDialogHolder progressTask;
    public final ItemInfo itemInfo;
    public final TabInfo tabInfo;

    public ToastNotifier(ContextHolder holder, ItemInfo itemInfo, TabInfo tabInfo) {
        this.holder = holder;
        this.itemInfo = itemInfo;
        this.tabInfo = tabInfo;
    }

    @Override
    public void showResult(final String message) {
        ((Activity)holder.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progressTask stays null when no progress update ran before the result, and then
                // only the toast appears.
                if (progressTask != null && progressTask.dialog != null) {
                    progressTask.dialog.dismiss();
                }
                Toast.makeText(holder.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
