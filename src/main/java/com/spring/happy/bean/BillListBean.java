/*
 * Holds one parsed page of recharge records, each with its coin amount and creation time.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of pay-order/page-query: one page of recharge records.
 */
public class BillListBean {

    private String status;
    private String message;
    private List<Data> datas;

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        private String goldCoin;
        /**
         * Here createTime is a String, unlike the Long used by BillBean and CallRecordBean.
         */
        private String createTime;

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
