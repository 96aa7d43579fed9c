/*
 * Builds and shows a TaskFinishDialog for a task name, wiring a TaskFinishHandler with the dialog,
 * name and activity, and attaching PopupOptions that turn off closing by back press or outside
 * tap.
 */
package app.dialog.listener;

import android.app.Activity;

import com.spring.happy.dialog.TaskFinishDialog;

import app.popup.core.options.PopupOptions;
import app.ui.dialog.listener.TaskFinishHandler;

/**
 * 显示任务完成对话框的工具类
 */
public class TaskFinishHelper {
    
    public static TaskFinishHelper instance;
    
    /**
     * 显示任务完成对话框
     */
    public void show(Activity activity, String taskName) {
        TaskFinishDialog dialog = new TaskFinishDialog(activity);
        // The dialog shows the text and opens the task screen from this activity.
        dialog.setOnTaskFinishListener(new TaskFinishHandler(dialog, taskName, activity));
        
        PopupOptions config = new PopupOptions();
        config.mode = 1;
        config.enabled = false;
        // One chained assignment sets both dismiss flags to the same Boolean.FALSE.
        config.dismissOnBack = config.dismissOnOutside = Boolean.FALSE;
        
        dialog.popupInfo = config;
        dialog.show();
    }
}
