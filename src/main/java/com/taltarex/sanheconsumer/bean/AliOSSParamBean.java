package com.taltarex.sanheconsumer.bean;

/**
 * Upload settings from /Upload/getSts: the OSS endpoint and bucket, and the STS credentials
 * under the keys STS uses (AccessKeyId, AccessKeySecret, SecurityToken).
 */
public class AliOSSParamBean {

    private String endpoint;
    private String bucket;
    private AuthBean auth;

    public String getEndpoint() {
        return endpoint == null ? "" : endpoint;
    }

    public String getBucket() {
        return bucket == null ? "" : bucket;
    }

    public AuthBean getAuth() {
        return auth == null ? new AuthBean() : auth;
    }

    public static class AuthBean {

        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId == null ? "" : AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret == null ? "" : AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken == null ? "" : SecurityToken;
        }
    }
}
