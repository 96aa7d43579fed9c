package com.spring.happy.bean;

/**
 * Response of pay-order/queryOrderInfo: 0 open, 1 paid, 2 cancelled, 3 checked, 4 no such order, 5
 * confirmed by hand.
 */
public class WeChatH5PayResultBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * This is the order state listed above, held as text such as "1". It is not the response
         * status at the top.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
