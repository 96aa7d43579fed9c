package com.spring.happy.bean;

import java.util.List;

/**
 * Response of im/queryImRelated: the members this user has chatted with.
 */
public class ChatPeopleBean {

    private String status;
    private String message;
    /**
     * This is null when unfilled. Each row carries just the peer's member id.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String toMemberId;

        public String getToMemberId() {
            return toMemberId;
        }
    }
}
