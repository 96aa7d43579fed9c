package app.storage.sdk.core.client.auth.sts;

/**
 * The OSS SDK's STS credential provider under the app's name: the temporary key, secret and security
 * token from sts-cert, which com.alibaba.sdk.android.oss.OSSClient sends with each upload.
 */
public class StsCredentialProvider {
    public final String accessKeyId;
    public final String secretKeyId;
    public final String securityToken;

    /**
     * Stored as given, with no check; the three must come from one sts-cert answer, since a token
     * only works with its own key and secret.
     */
    public StsCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
