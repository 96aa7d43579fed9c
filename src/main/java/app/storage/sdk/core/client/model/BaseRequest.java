package app.storage.sdk.core.client.model;

/**
 * The OSS SDK's request type under the app's name: what OssCallback reports on.
 */
public abstract class BaseRequest {
}
