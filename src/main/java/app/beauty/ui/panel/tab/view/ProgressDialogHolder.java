package app.beauty.ui.panel.tab.view;

import android.app.Dialog;
import android.widget.TextView;

/**
 * The beauty panel's download progress dialog and its text, built by DownloadProgressTask.
 */
public class ProgressDialogHolder {
    /**
     * Both fields are null until DownloadProgressTask fills them.
     */
    public Dialog dialog;
    public TextView text;
}
