package com.spring.happy.bean;

import java.util.List;

/**
 * The beauty panel's saved settings (pref BEAUTY_CONFIG); the filter tab is the second one.
 */
public class BeautyConfigBean {

    private List<BeautyTabListBean> beautyTabList;

    public List<BeautyTabListBean> getBeautyTabList() {
        return beautyTabList;
    }

    public static class BeautyTabListBean {
        /**
         * This is an int, so it reads 0 when nothing sets it. That equals selecting the first
         * filter.
         */
        private int currentSelectFilterIndex;

        public int getCurrentSelectFilterIndex() {
            return currentSelectFilterIndex;
        }
    }
}
