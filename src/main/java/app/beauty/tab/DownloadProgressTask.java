/*
 * Shows a download percentage in a modal dialog that cannot be cancelled, shared with a
 * ToastNotifier through its progressTask field. On the first run that field is null, so the task
 * inflates the dialog layout, starts the rotation animation on the spinner image, builds and shows
 * the dialog, and keeps the holder on the notifier. Later runs reuse that holder and only rewrite
 * the tip text. ToastNotifier.showResult later dismisses the same dialog. The task creates and
 * changes views, so Android requires it to run on the UI thread.
 */
package app.beauty.tab;

import android.app.Dialog;
import android.content.Context;
import com.spring.happy.R;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.beauty.ui.panel.tab.view.ProgressDialogHolder;
import app.shared.text.helper.AppConfig;

public class DownloadProgressTask implements Runnable {
    public final ToastNotifier notifier;
    public final int progress;

    @Override
    public void run() {
        Log.i("BeautyImpl", AppConfig.newLogBuilder("onDownloadProgress, progress = ")
                .append(progress)
                .toString());
        // The progress dialog is built on the first update only
        if (notifier.progressTask == null) {
            notifier.progressTask = new ProgressDialogHolder();
            Context context = notifier.holder.context;
            View content = LayoutInflater.from(context).inflate(R.layout.file_download_progress_dialog_ext, null);
            LinearLayout container = content.findViewById(R.id.loadingLayout);
            // Inside this block the name progress means the spinner ImageView and shadows the int
            // field; the text formatting after the block sees the int field again.
            ImageView progress = content.findViewById(R.id.progressBar);
            notifier.progressTask.text = content.findViewById(R.id.tip);
            Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
            progress.startAnimation(circle_anim);
            notifier.progressTask.dialog = new Dialog(context, R.style.DialogCustomTheme);
            notifier.progressTask.dialog.setCancelable(false);
            notifier.progressTask.dialog.setContentView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (notifier.progressTask.dialog != null) {
                notifier.progressTask.dialog.setCancelable(false);
            }
            if (notifier.progressTask.dialog != null) {
                notifier.progressTask.dialog.setCanceledOnTouchOutside(false);
            }
            if (notifier.progressTask.dialog != null) {
                notifier.progressTask.dialog.show();
            }
        }
        // The text is rebuilt on every run, including the first, so a freshly shown dialog gets
        // its percentage at once; formatProgress receives a new StringBuilder, the value and a "%"
        // suffix.
        String progressText = AppConfig.formatProgress(new StringBuilder(), progress, "%");
        if (notifier.progressTask.text != null) {
            // The tip may start out as GONE; it is made visible on the first update and afterwards
            // only its text changes.
            if (notifier.progressTask.text.getVisibility() == View.GONE) {
                notifier.progressTask.text.setVisibility(View.VISIBLE);
            }
            notifier.progressTask.text.setText(progressText);
        }
    }

    /**
     * Each task carries one progress value, so every update needs its own instance.
     */
    public DownloadProgressTask(ToastNotifier notifier, int progress) {
        this.notifier = notifier;
        this.progress = progress;
    }
}
