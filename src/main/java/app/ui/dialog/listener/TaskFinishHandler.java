package app.ui.dialog.listener;

import android.content.Context;
import android.view.View;

import com.spring.happy.dialog.TaskFinishDialog;

/**
 * The listener TaskFinishHelper sets on a TaskFinishDialog: the dialog's view, the text its
 * description shows, and the context that opens the task screen from "go to tasks".
 */
public class TaskFinishHandler implements TaskFinishDialog.OnTaskFinishListener {
    public final View view;
    public final String text;
    public final Context context;

    /**
     * Holds the three as given; the dialog reads them when it shows and when "go to tasks" is
     * tapped.
     */
    public TaskFinishHandler(View view, String text, Context context) {
        this.view = view;
        this.text = text;
        this.context = context;
    }
}
