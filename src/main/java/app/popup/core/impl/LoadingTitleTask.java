package app.popup.core.impl;

import com.lxj.xpopup.impl.LoadingPopupView;

/** Puts a loading popup's title into its title view, once that view exists. */
public final class LoadingTitleTask implements Runnable {
    public final LoadingPopupView popup;

    public LoadingTitleTask(LoadingPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // Sets the stored title again, now that the title view exists to show it.
        popup.setTitle(popup.title);
    }
}
