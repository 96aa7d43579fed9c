package com.spring.happy.conversation.beauty.model;

/**
 * One item of a beauty-panel tab (see BeautyInfo), such as a filter: its name and its icons when
 * shown normal and selected.
 */
public class ItemInfo {
    /**
     * itemId reads 0 when the key is missing.
     */
    private long itemId;
    private String itemName;
    /**
     * The icons are strings from the JSON, not resource ids, and are null when their key is
     * absent.
     */
    private String itemIconNormal;
    private String itemIconSelect;

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIconNormal() {
        return itemIconNormal;
    }

    public String getItemIconSelect() {
        return itemIconSelect;
    }
}
