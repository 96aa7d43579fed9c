package com.spring.happy.bean;

/**
 * Response of the WeChat H5 pay order calls: the page to open and the order to query afterwards.
 */
public class WeChatH5Bean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Opening mwebUrl returns no result, so payment is only known after querying by orderNo.
         */
        private String mwebUrl;
        private String orderNo;

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
