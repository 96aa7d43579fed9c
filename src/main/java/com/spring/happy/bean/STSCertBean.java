/*
 * Holds temporary upload credentials: an access key id, its secret and a security token, all
 * strings in one datas object.
 */
package com.spring.happy.bean;

/**
 * Response of sts-cert: the temporary credentials for uploads.
 */
public class STSCertBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String accessKeyId;
        /**
         * This is a credential and should not be written to logs.
         */
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
