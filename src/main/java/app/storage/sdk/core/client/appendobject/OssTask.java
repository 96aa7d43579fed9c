package app.storage.sdk.core.client.appendobject;

/**
 * The OSS SDK's running-request handle under the app's name; the app only keeps it.
 */
public class OssTask<T> {
}
