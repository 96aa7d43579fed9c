/*
 * Delivers an upload result. It builds the file address from BASE_URL, then "files/", then the
 * callback's url, and passes it with the upload key to the hub's load.
 */
package app.chat.room.media;

import app.text.builder.util.StringHelper;
import app.storage.sdk.core.client.model.UploadProgress;

/**
 * 文件上传结果：拼出文件地址后回调
 */
public class OssUrlRunnable implements Runnable {
    public final ClientCallback outer;
    public final UploadProgress uploadKey;

    public OssUrlRunnable(ClientCallback outer, UploadProgress uploadKey) {
        this.outer = outer;
        this.uploadKey = uploadKey;
    }

    @Override
    public void run() {
        // No separator is added: with url "a/b.png" the address is BASE_URL + "files/a/b.png".
        outer.val$hub.load(uploadKey,
                StringHelper.newBuilder(app.core.config.AppConfig.BASE_URL + "files/")
                        .append(outer.val$url).toString());
    }
}
