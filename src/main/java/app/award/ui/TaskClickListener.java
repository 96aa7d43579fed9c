/*
 * Opens the task activity through the main tab fragment's navigateTo helper.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.common.TaskActivity;

/**
 * 任务中心 click listener
 */
public final class TaskClickListener implements View.OnClickListener {
    public final MainTabFragment taskActivity;

    @Override
    public final void onClick(View it) {
        // The fragment is held from construction and used only when the click happens.
        this.taskActivity.navigateTo(TaskActivity.class);
    }

    public TaskClickListener(MainTabFragment taskActivity) {
        super();
        this.taskActivity = taskActivity;
    }
}
