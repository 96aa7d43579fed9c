/*
 * Holds the parsed pay-generate reply; only datas has a getter, and its DatasBean exposes just
 * appid.
 */
package com.spring.happy.bean;

/**
 * Response of pay-order/wxPay-generate: the WeChat pay request.
 */
public class WeChatPayBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String appid;

        public String getAppid() {
            return appid;
        }
    }
}
