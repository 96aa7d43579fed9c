// Stand-in for the Alibaba OSS SDK (com.alibaba.sdk.android.oss): the upload client. It puts the file
// to the file host of the API server stand-in (stubs/server: PUT <server>oss/<bucket>/<key>, which
// serves it back at <server>files/<key>), the server's base URL read from the Java system property
// "stubs.server"; the endpoint given to the constructor is not used. The STS credentials go with the
// request and the server checks them. The SDK's request, result, callback and task types are named
// by the app under its own names (app.storage.sdk.core.client.*), so this client works on those.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.storage.sdk.core.client.appendobject.OssTask;
import app.storage.sdk.core.client.auth.sts.StsCredentialProvider;
import app.storage.sdk.core.client.callback.OssCallback;
import app.storage.sdk.core.client.model.PutResult;
import app.storage.sdk.core.client.model.UploadProgress;

public class OSSClient {
    private final StsCredentialProvider credentials;
    private final ClientConfiguration config;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, StsCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.credentials = credentialProvider;
        this.config = conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, conf.maxConcurrentRequest), r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
    }

    /** Uploads on a background thread; progress and the result are reported on that thread. */
    public OssTask<PutResult> asyncPutObject(UploadProgress request, OssCallback callback) {
        // Unlike the SDK's task, the OssTask returned here is new and has no link to the running
        // upload.
        executor.execute(() -> put(request, callback));
        return new OssTask<>();
    }

    private void put(UploadProgress request, OssCallback callback) {
        String server = System.getProperty("stubs.server");
        if (server == null || server.isEmpty()) {
            callback.onFailure(request, new ClientException("the system property stubs.server (the server's base URL) is not set", null), null);
            return;
        }
        File file = new File(request.uploadFilePath);
        if (!file.isFile()) {
            callback.onFailure(request, new ClientException("no such file: " + request.uploadFilePath, null), null);
            return;
        }
        StringBuilder url = new StringBuilder(server.endsWith("/") ? server : server + "/").append("oss/")
                .append(URLEncoder.encode(request.bucketName, StandardCharsets.UTF_8));
        for (String segment : request.objectKey.split("/")) {
            url.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        for (int attempt = 0; ; attempt++) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(url.toString()).openConnection();
                http.setConnectTimeout(config.connectionTimeout);
                http.setReadTimeout(config.socketTimeout);
                http.setRequestMethod("PUT");
                http.setDoOutput(true);
                http.setFixedLengthStreamingMode(file.length());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                http.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
                // The SDK signs each request into an Authorization header; this stub sends only
                // the key id and token, unsigned.
                http.setRequestProperty("x-oss-access-key-id", credentials.accessKeyId);
                http.setRequestProperty("x-oss-security-token", credentials.securityToken);
                long total = file.length(), sent = 0;
                byte[] buffer = new byte[16 * 1024];
                try (InputStream in = new FileInputStream(file); OutputStream out = http.getOutputStream()) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (request.progressCallback != null) request.progressCallback.onProgress(request, sent, total);
                    }
                }
                int status = http.getResponseCode();
                if (status == 200) {
                    callback.onSuccess(request, new PutResult(status, http.getHeaderField("ETag")));
                } else {
                    InputStream error = http.getErrorStream();
                    String message = error == null ? "HTTP " + status : new String(error.readAllBytes(), StandardCharsets.UTF_8);
                    callback.onFailure(request, null, new ServiceException(message, http.getHeaderField("x-oss-error-code")));
                }
                http.disconnect();
                return;
            } catch (IOException e) {
                if (attempt >= config.maxErrorRetry) {
                    callback.onFailure(request, new ClientException(e.toString(), e), null);
                    return;
                }
            }
        }
    }
}
