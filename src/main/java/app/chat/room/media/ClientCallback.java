package app.chat.room.media;

import app.award.ui.RequestCallback;
import app.storage.sdk.core.client.callback.OssCallback;

/**
 * The completion callback of one OssUploader.upload: the caller's callback (val$hub) and the
 * object key the file is stored under (val$url), which its runnables hand the result to.
 */
public abstract class ClientCallback implements OssCallback {
    public final RequestCallback val$hub;
    public final String val$url;

    /**
     * Subclasses supply the OssCallback methods. Both fields are set once and read by them.
     */
    public ClientCallback(RequestCallback hub, String url) {
        this.val$hub = hub;
        this.val$url = url;
    }
}
