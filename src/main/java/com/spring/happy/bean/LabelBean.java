/*
 * Holds the labels of one dictionary type, each with an id, name, color, type and order id. Only
 * the checked flag can be changed, and it records whether the user has selected that label.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of system-dict/type: the labels of one dictionary type; checked is kept locally for the
 * selection.
 */
public class LabelBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serializable, so a row can be written with Java serialization, for example into a Bundle.
     * Its fields are all Strings and a boolean, which serialize without extra work.
     */
    public static class DatasBean implements Serializable {
        private String id;
        private String name;
        private String color;
        private String type;
        private String orderId;
        /**
         * False until setChecked is called.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }

        public String getOrderId() {
            return orderId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
