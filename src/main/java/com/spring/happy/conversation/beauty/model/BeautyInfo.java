package com.spring.happy.conversation.beauty.model;

import java.util.List;

/**
 * The beauty panel's settings (Tencent's beauty-panel kit under the app's names), read with Gson
 * from the JSON in pref BEAUTY_CONFIG or the asset default_beauty_data.json: the tabs and how their
 * names look. Colours are strings such as "#FFFFFF", sizes in sp, widths and heights in pixels or
 * -1/-2 for match/wrap.
 */
public class BeautyInfo {
    /**
     * beautyTabList is null when the JSON lacks it, so check it before building tabs.
     */
    private List<TabInfo> beautyTabList;
    private String beautyTabNameColorNormal;
    private String beautyTabNameColorSelect;
    /**
     * The int fields read 0 when their key is absent. 0 is neither -1 nor -2, so a missing width
     * or height becomes a zero size.
     */
    private int beautyTabNameSize;
    private int beautyTabNameWidth;
    private int beautyTabNameHeight;

    /**
     * There are no setters; every value comes only from the parsed JSON.
     */
    public List<TabInfo> getBeautyTabList() {
        return beautyTabList;
    }

    public String getBeautyTabNameColorNormal() {
        return beautyTabNameColorNormal;
    }

    public String getBeautyTabNameColorSelect() {
        return beautyTabNameColorSelect;
    }

    public int getBeautyTabNameSize() {
        return beautyTabNameSize;
    }

    public int getBeautyTabNameWidth() {
        return beautyTabNameWidth;
    }

    public int getBeautyTabNameHeight() {
        return beautyTabNameHeight;
    }
}
