/*
 * Fills a notice dialog as a low-balance prompt once its view is created: it sets the title and
 * message, colours the message black and relabels the confirm button as a recharge action.
 */
package app.dialog.listener;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.spring.happy.R;
import com.spring.happy.dialog.NoticeDialog;

public class BalanceNoticeListener implements NoticeDialog.NoticeCreateViewListener {
    public final NoticeDialog dialog;
    public final Context context;

    /**
     * The DialogHelper argument is not kept; only the dialog and the context, which is used to
     * resolve the colour, are stored.
     */
    public BalanceNoticeListener(DialogHelper dialogHelper, NoticeDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onCreateView() {
        TextView rightButton = (TextView) dialog.findViewById(R.id.rightButton);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.details);

        title.setText("余额提醒");
        content.setText("当前余额不足，无法进行该操作");
        content.setTextColor(ContextCompat.getColor(context, R.color.black));
        ((TextView) dialog.findViewById(R.id.confirmButton)).setText("去充值");
    }
}
