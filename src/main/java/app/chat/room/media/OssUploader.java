/*
 * Uploads local files to object storage with a shared static client built from temporary STS
 * credentials. initialize must run before upload; until it does, upload only reports onError("").
 * upload checks the stored USERID and the file, builds an object key, then starts an asynchronous
 * put. Its progress, success and failure are each wrapped in a Runnable and posted to handler, so
 * the caller's RequestCallback runs on the handler's thread. Started tasks are kept in
 * pendingUploads.
 */
package app.chat.room.media;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.spring.happy.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.core.data.prefs.AppPrefs;
import app.common.util.toast.ToastUtils;
import app.award.ui.RequestCallback;
import app.shared.text.helper.AppConfig;
import app.storage.sdk.core.client.appendobject.OssTask;
import app.storage.sdk.core.client.auth.sts.StsCredentialProvider;
import app.storage.sdk.core.client.model.BaseRequest;
import app.storage.sdk.core.client.model.HttpResponse;
import app.storage.sdk.core.client.model.PutResult;
import app.storage.sdk.core.client.model.UploadProgress;
import app.storage.sdk.core.client.callback.DialogViewBinder;
import app.storage.sdk.core.client.callback.OssCallback;

public class OssUploader {

    public static OssUploader instance;

    /**
     * Static, so each initialize call replaces the client used by every upload.
     */
    public static OSSClient ossClient;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the instance,
     * which is the first thread to call initialize.
     */
    public Handler handler;
    public List<OssTask> pendingUploads;

    //构造函数
    public OssUploader() {
        // 初始化成员变量
        handler = new Handler();
        pendingUploads = new ArrayList<>();
    }

    /**
     * The instance is created only once, but the credential provider and client are rebuilt on
     * every call, so the newest credentials are the ones used.
     */
    public static OssUploader initialize(String accessKeyId, String accessKeySecret, String securityToken) {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        StsCredentialProvider provider = new StsCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时时间
        config.setSocketTimeout(15 * 1000);     // socket超时时间
        config.setMaxConcurrentRequest(5);      // 最大并发请求数
        config.setMaxErrorRetry(2);             // 失败后最大重试次数

        ossClient = new OSSClient(BaseApplication.appContext, "https://oss-cn-shenzhen.aliyuncs.com", provider, config);

        return instance;
    }

    public void upload(final String filePath, final RequestCallback callBack) {
        // A missing or empty USERID stops the upload before the file is checked.
        String guestId = AppPrefs.getInstance().prefs.getString("USERID", "");
        if (TextUtils.isEmpty(guestId)) {
            callBack.onError("");
            ToastUtils.show("无法上传:(");
            return;
        }
        if (AppConfig.isAllowedFile(filePath)) {
            // The suffix keeps the dot, so "photo.jpg" gives ".jpg". The key is assembled from
            // "app/", the user id, "/", the current millis and that suffix.
            String suffix = filePath.substring(filePath.lastIndexOf("."));
            String objectKey = AppConfig.buildKey("app/", guestId, "/")
                    .append(System.currentTimeMillis())
                    .append(suffix)
                    .toString();
            // Bucket and key are fixed here; the same objectKey is also handed to the
            // ClientCallback below.
            UploadProgress uploadConfig = new UploadProgress("example-bucket", objectKey, filePath);
            uploadConfig.progressCallback = new DialogViewBinder<UploadProgress>() {
                @Override
                public void onProgress(UploadProgress request, long currentSize, long totalSize) {
                    // Posting moves the progress report onto the handler's thread instead of the
                    // thread that calls onProgress.
                    handler.post(new UploadProgressNotifier(callBack, request, currentSize, totalSize));
                }
            };
            // When the client is null the callback gets onError("") and nothing is uploaded.
            if (ossClient == null) {
                callBack.onError("");
                ToastUtils.show("未初始化ossClient，无法上传:(");
                ToastUtils.textColor = Color.RED;
                ToastUtils.backgroundColor = Color.WHITE;
            } else {
                // The runnables below receive this callback object, which was built with callBack
                // and objectKey.
                final OssTask<PutResult> task = ossClient.asyncPutObject(uploadConfig, new ClientCallback(callBack, objectKey) {
                    @Override
                    public void onSuccess(BaseRequest req, HttpResponse res) {
                        UploadProgress uploadConfig = (UploadProgress) req;
                        PutResult putResult = (PutResult) res;
                        // 上传成功
                        handler.post(new OssUrlRunnable(this, uploadConfig));
                    }

                    @Override
                    public void onFailure(BaseRequest req, ClientException clientException, ServiceException serviceException) {
                        UploadProgress uploadConfig = (UploadProgress) req;
                        // 请求异常
                        if (serviceException != null) {
                            // 服务异常
                            String message = serviceException.getMessage();
                            String errorCode = serviceException.getErrorCode();
                            String errorDetails = AppConfig.formatError(
                                    " [errorCode]=",
                                    errorCode,
                                    ",[message]=",
                                    message);
                            handler.post(new SoundStopRunnable(this, errorDetails));
                        }
                        if (clientException != null) {
                            // 客户端异常
                            String message = clientException.getMessage();
                            handler.post(new SoundPlayRunnable(this, message));
                        }
                    }
                });
                // 添加任务到列表
                pendingUploads.add(task);
            }
        } else {
            // Reached when AppConfig.isAllowedFile rejects the path; no key is built and nothing
            // is posted.
            callBack.onError("");
            ToastUtils.show("无法上传，内容不存在:(");
        }
    }


}
