/*
 * Shows a centered task-result popup from a fixed layout, with an icon chosen by the stored
 * gender, a done button and a go-to-task button. Gender is read once from AppConfig preferences
 * when the dialog is built. The listener set through setOnTaskFinishListener is treated as a
 * TaskFinishHandler. onCreate copies the handler's text into the description view inside the
 * handler's own view, and the go-to-task button starts TaskActivity from the handler's context.
 * Both buttons then dismiss the popup.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;
import com.spring.happy.common.TaskActivity;

import app.core.data.prefs.AppConfig;
import app.image.loader.DialogViewBinder;
import app.ui.dialog.listener.TaskFinishHandler;

public class TaskFinishDialog extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public TextView doneView;
    public TextView gotoTaskView;
    public OnTaskFinishListener listener;
    public ImageView iconView;
    /**
     * Read when the dialog is constructed, so a preference change made while the dialog exists is
     * not seen. A missing key yields "1".
     */
    public final String gender = AppConfig.getInstance().preferences.getString("GENDER", "1");

    public interface OnTaskFinishListener {
    }

    public TaskFinishDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_task_finish;
    }

    public void setOnTaskFinishListener(OnTaskFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        TextView textView = (TextView) findViewById(R.id.tvDesc);
        this.doneView = (TextView) findViewById(R.id.tvDone);
        this.gotoTaskView = (TextView) findViewById(R.id.tvGotoTask);
        this.iconView = (ImageView) findViewById(R.id.iv_icon);

        // "1" selects the man icon. Any other stored value, including unexpected ones, selects the
        // woman icon.
        if ("1".equals(gender)) {
            DialogViewBinder.create(context).load(R.drawable.icon_fail_man).into(iconView);
        } else {
            DialogViewBinder.create(context).load(R.drawable.icon_fail_woman).into(iconView);
        }

        this.doneView.setOnClickListener(this);
        this.gotoTaskView.setOnClickListener(this);
        // The listener must be set before onCreate for the description to be filled. Any other
        // OnTaskFinishListener implementation would throw ClassCastException at the cast below.
        if (this.listener != null) {
            // The listener is always a TaskFinishHandler; fill the description from its captured values
            TaskFinishHandler handler = (TaskFinishHandler) this.listener;
            ((TextView) handler.view.findViewById(R.id.tvDesc)).setText(handler.text);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tvDone falls straight through to dismiss. tvGotoTask first opens the task screen and
        // then dismisses. Any other id returns and leaves the popup open.
        if (id != R.id.tvDone) {
            if (id != R.id.tvGotoTask) {
                return;
            }
            if (this.listener != null) {
                // The listener is always a TaskFinishHandler; open the task screen with its context
                TaskFinishHandler handler = (TaskFinishHandler) this.listener;
                // The activity is started from the handler's context, not from this popup's own
                // context field.
                handler.context.startActivity(new Intent(handler.context, TaskActivity.class));
            }
        }
        dismiss();
    }
}
