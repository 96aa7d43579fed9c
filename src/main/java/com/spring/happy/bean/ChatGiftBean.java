/*
 * Holds the parsed gift catalogue. Each Data gives the gift's id, name, image, effects and price
 * as strings; checked is the only field that can be changed.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of gift/query-all; checked is kept locally for the selection.
 */
public class ChatGiftBean {

    private String status;
    private String message;
    private List<Data> datas;

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        private String id;
        private String name;
        private String imagePath;
        private String effects;
        /**
         * price is a string, so it is parsed before any arithmetic, such as checking it against a
         * balance.
         */
        private String price;
        /**
         * Primitive, so every gift starts unchecked; nothing in this class keeps a single gift
         * selected, so callers clear the previous choice with setChecked.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getEffects() {
            return effects;
        }

        public String getPrice() {
            return price;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
