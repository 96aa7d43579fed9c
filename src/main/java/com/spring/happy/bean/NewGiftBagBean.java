/*
 * Holds the newcomer gift: a gold coin amount and a coupon, both strings, in one datas object.
 */
package com.spring.happy.bean;

/**
 * Response of member/newcomerGift.
 */
public class NewGiftBagBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goldCoin;
        private String coupon;

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}
