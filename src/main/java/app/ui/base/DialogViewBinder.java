/*
 * Reusable create-view listener for a NoticeDialog that writes a fixed title and content into the
 * dialog's tv_title and tv_content views when onCreateView is called.
 */
package app.ui.base;

import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.dialog.NoticeDialog;

public class DialogViewBinder implements NoticeDialog.NoticeCreateViewListener {
    public final NoticeDialog dialog;
    public final String title;
    public final String content;

    // 构造函数直接注入所有值
    public DialogViewBinder(DialogHelper dialogHelper, NoticeDialog dialog, String title, String content) {
        // The DialogHelper argument is not kept.
        this.dialog = dialog;
        this.title = title;
        this.content = content;
    }

    /**
     * The views come from the dialog itself, so the dialog must already have its layout at this
     * point.
     */
    @Override
    public void onCreateView() {
        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        TextView titleView = dialog.findViewById(R.id.tv_title);
        TextView contentView = dialog.findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
    }


}
