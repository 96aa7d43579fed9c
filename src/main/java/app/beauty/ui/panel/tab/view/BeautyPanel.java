package app.beauty.ui.panel.tab.view;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;
import com.tencent.liteav.beauty.TXBeautyManager;

import app.beauty.tab.ContextHolder;
import app.beauty.tab.TabCallback;
import app.beauty.tab.adapter.ItemAdapter;
import app.beauty.tab.adapter.TabAdapter;

/**
 * The beauty panel (Tencent's beauty-panel kit under the app's names): a bottom dialog with a row
 * of the chosen tab's items (ItemAdapter) above the row of tabs (TabAdapter), read from BeautyInfo.
 * Its beauty manager is the TRTC stand-in's, which filters no video, so applying an item only keeps
 * the choice.
 */
public class BeautyPanel extends Dialog {
    /** The filters are the second tab. */
    public static final int FILTER_TAB = 1;

    public TabCallback callback;
    public BeautyInfo beautyInfo;
    public TXBeautyManager beautyManager;
    public TabInfo currentTab;
    public int currentTabIndex;
    /**
     * These arrays stay empty until setBeautyInfo gives them one slot per tab. Indexing them
     * before that throws.
     */
    public int[] selectedItemPositions = new int[0];
    public ItemInfo[] selectedItems = new ItemInfo[0];
    public TabAdapter tabAdapter;
    public final ItemAdapter itemAdapter;
    public final LinearLayout tabRow;
    public final LinearLayout itemRow;

    public BeautyPanel(Context context) {
        super(context);
        // A do-nothing callback means callback is never null before a caller replaces it.
        callback = new ContextHolder(context);
        tabRow = new LinearLayout(context);
        itemRow = new LinearLayout(context);
        itemAdapter = new ItemAdapter(context);
        // Every change rebuilds the item row from scratch, so no item views are reused.
        itemAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                fill(itemRow, itemAdapter);
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(scroller(context, itemRow));
        content.addView(scroller(context, tabRow));
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        this.beautyInfo = beautyInfo;
        int tabs = beautyInfo.getBeautyTabList().size();
        // New arrays reset every tab's choice to position 0 with no item chosen.
        selectedItemPositions = new int[tabs];
        selectedItems = new ItemInfo[tabs];
        tabAdapter = new TabAdapter(getContext(), beautyInfo);
        // The listener is set before fill, because binding the first tab already reports a
        // selection.
        tabAdapter.listener = new PanelTabListener(this);
        // binding the first tab selects it, which shows its items
        fill(tabRow, tabAdapter);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }

    /** Chooses the filter at this position of the filter tab and applies it. */
    public void setFilterIndex(int index) {
        // This needs at least two tabs and a valid index; otherwise get throws
        // IndexOutOfBoundsException.
        TabInfo filterTab = beautyInfo.getBeautyTabList().get(FILTER_TAB);
        ItemInfo filter = filterTab.getTabItemList().get(index);
        // The choice is stored before it is applied, so showing the filter tab later marks this
        // position.
        selectedItemPositions[FILTER_TAB] = index;
        selectedItems[FILTER_TAB] = filter;
        applyItem(filterTab, filter);
    }

    /** Shows the tab at this position, as a tap on it does. */
    public void setTabIndex(int index) {
        // Call this only after setBeautyInfo: tabAdapter is null before then, and getChildAt
        // returns null for an index with no tab.
        tabAdapter.selectTab(index, (TextView) tabRow.getChildAt(index));
    }

    public void showTab(TabInfo tabInfo, int tabIndex) {
        // Each shown tab gets its own listener, so item choices are stored under that tab's index.
        itemAdapter.tabAdapter = new PanelItemListener(this, tabIndex, tabInfo);
        itemAdapter.setTab(tabInfo, selectedItemPositions[tabIndex]);
    }

    /** Applies an item to the beauty manager: the TRTC stand-in's takes no settings. */
    public void applyItem(TabInfo tabInfo, ItemInfo itemInfo) {
    }

    private static HorizontalScrollView scroller(Context context, LinearLayout row) {
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(row);
        return scroller;
    }

    private static void fill(LinearLayout row, BaseAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }
}
