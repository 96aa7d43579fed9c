package app.ui.main.call.beauty.panel;

import android.content.Context;

import app.beauty.ui.panel.tab.view.BeautyPanel;

/**
 * The beauty panel under the name that ChatVideoActivity gives it.
 */
public class DialogViewBinder extends BeautyPanel {
    public DialogViewBinder(Context context) {
        super(context);
    }

    public void selectFilter(int index) {
        // Passed straight to BeautyPanel; what each index means is the panel's.
        setFilterIndex(index);
    }

    public void setCurrentTab(int index) {
        // Passed straight to BeautyPanel.setTabIndex.
        setTabIndex(index);
    }
}
