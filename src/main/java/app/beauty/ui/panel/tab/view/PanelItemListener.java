package app.beauty.ui.panel.tab.view;

import com.spring.happy.conversation.beauty.model.TabInfo;

import app.beauty.tab.adapter.ItemAdapter;

/**
 * Ties the beauty panel's item row to the panel and the tab shown: ItemAdapter stores a chosen item
 * under this tab and has the panel apply it.
 */
public class PanelItemListener implements ItemAdapter.Adapter {
    public final BeautyPanel panel;
    public final int tabIndex;
    public final TabInfo tabInfo;

    /**
     * tabIndex must match tabInfo's place in the panel's tab list, because choices are stored by
     * index.
     */
    public PanelItemListener(BeautyPanel panel, int tabIndex, TabInfo tabInfo) {
        this.panel = panel;
        this.tabIndex = tabIndex;
        this.tabInfo = tabInfo;
    }
}
