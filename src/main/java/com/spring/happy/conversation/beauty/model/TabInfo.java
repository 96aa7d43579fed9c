package com.spring.happy.conversation.beauty.model;

import java.util.List;

/**
 * One tab of the beauty panel (see BeautyInfo): its name, its items and how they look. Icon sizes
 * are in dp, or -1/-2 for match/wrap.
 */
public class TabInfo {
    private long tabId;
    private String tabName;
    /**
     * tabItemList is null when the JSON omits it.
     */
    private List<ItemInfo> tabItemList;
    private int tabItemNameSize;
    private String tabItemNameColorNormal;
    private String tabItemNameColorSelect;
    /**
     * -1 and -2 equal ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT. Use them as they are;
     * only other values are dp and need converting to pixels.
     */
    private int tabItemIconWidth;
    private int tabItemIconHeight;

    /**
     * tabId and the int fields read 0 when their key is missing.
     */
    public long getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public List<ItemInfo> getTabItemList() {
        return tabItemList;
    }

    public int getTabItemNameSize() {
        return tabItemNameSize;
    }

    public String getTabItemNameColorNormal() {
        return tabItemNameColorNormal;
    }

    public String getTabItemNameColorSelect() {
        return tabItemNameColorSelect;
    }

    public int getTabItemIconWidth() {
        return tabItemIconWidth;
    }

    public int getTabItemIconHeight() {
        return tabItemIconHeight;
    }
}
