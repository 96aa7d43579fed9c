/*
 * Holds the parsed recharge options. Each Data has its id, price and coin amount as strings, plus
 * firstValid; checked is the only field that can be changed.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of pay-order/exchange-list: the recharge options; checked is kept locally for the
 * selection.
 */
public class BalanceBean {

    private String status;
    private String message;
    private List<Data> datas;

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        private String id;
        private String money;
        private String goldCoin;
        private String firstValid;
        /**
         * Primitive, so every option starts unchecked; nothing here keeps just one option checked,
         * so a caller clears the others itself through setChecked.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getFirstValid() {
            return firstValid;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
