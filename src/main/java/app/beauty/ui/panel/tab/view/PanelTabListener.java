package app.beauty.ui.panel.tab.view;

import app.beauty.tab.adapter.TabAdapter;

/**
 * Ties the beauty panel's tab row to the panel: TabAdapter hands a chosen tab to this panel.
 */
public class PanelTabListener implements TabAdapter.TabListener {
    public final BeautyPanel panel;

    /**
     * This holds only the panel; one instance serves every tab.
     */
    public PanelTabListener(BeautyPanel panel) {
        this.panel = panel;
    }
}
