/*
 * Holds groups of ready-made chat lines: the outer list holds the groups, and each group's
 * contentArray lists its lines.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of im/talkRepository: groups of ready-made chat lines.
 */
public class TalkRepositoryBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ContentArrayBean> contentArray;

        public List<ContentArrayBean> getContentArray() {
            return contentArray;
        }

        /**
         * Only this line class is Serializable, so single lines can go through Java serialization
         * but groups cannot.
         */
        public static class ContentArrayBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
