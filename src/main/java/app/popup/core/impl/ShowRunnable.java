package app.popup.core.impl;

import com.lxj.xpopup.impl.LoadingPopupView;

/** The loading popup's title task (LoadingTitleTask) under the name its caller uses. */
public final class ShowRunnable implements Runnable {
    private final LoadingTitleTask task;

    public ShowRunnable(LoadingPopupView popup) {
        // The task is made once here and run again on every run().
        task = new LoadingTitleTask(popup);
    }

    @Override
    public void run() {
        task.run();
    }
}
