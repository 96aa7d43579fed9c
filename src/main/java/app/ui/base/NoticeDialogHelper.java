/*
 * Fills a NoticeDialog's title, content, heading and two button labels from strings captured at
 * construction, when the dialog calls back after creating its view.
 */
package app.ui.base;

import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.dialog.NoticeDialog;

public class NoticeDialogHelper implements NoticeDialog.NoticeCreateViewListener {
    public final NoticeDialog dialog;
    public final String title;
    public final String content;
    public final String heading;
    public final String positiveText;
    public final String negativeText;

    public NoticeDialogHelper(DialogHelper dialogHelper, NoticeDialog noticeDialog, String heading, String content, String title, String positiveText, String negativeText) {
        this.dialog = noticeDialog;
        this.title = heading;
        this.content = content;
        this.heading = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    public void onCreateView() {

        // Assumes the dialog layout contains all five ids; a missing one makes the matching
        // setText throw NullPointerException.
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.dialog_notice_content);
        TextView tvHeading = dialog.findViewById(R.id.dialog_notice_title);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvHeading.setText(heading);


        TextView tvPositive = dialog.findViewById(R.id.dialog_notice_positive);
        TextView tvNegative = dialog.findViewById(R.id.dialog_notice_negative);

        tvPositive.setText(positiveText);
        tvNegative.setText(negativeText);
    }
}
