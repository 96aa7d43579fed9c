/*
 * Runs a real-person verification screen: it shows the saved profile photo, fetches temporary
 * storage credentials that build an OssUploader, and lets the user take a camera photo after a
 * consent screen and a permission check. The captured file is uploaded, and the returned path is
 * sent with the current profile photo to a face-verify API. showStsCert, onStsCertStart and
 * onStsCertFinish are view callbacks: the first receives the credentials, and the other two open
 * the result screen with a true or false outcome. onActivityResult routes by request code, and
 * uploads need showStsCert to have run first, since uploader stays null until then.
 */
package com.spring.happy.userinfo;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.event.ImageSendSuccessEvent;

import java.io.File;
import java.util.List;

import app.common.util.toast.ToastUtils;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequestBuilder;
import app.util.ResourceUtils;
import app.auth.handler.AuthRealDialogClickListener;
import app.auth.handler.BaseView;
import app.auth.handler.AuthRealSubmitClickListener;
import app.auth.handler.AuthRealBottomCallback;
import app.auth.handler.STSCertHandler;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.dialog.listener.DialogListener;
import app.chat.room.media.AppUtils;
import app.chat.room.media.OssUploader;
import app.net.client.RetrofitClient;
import app.award.ui.RequestCallback;
import app.award.ui.STSCertView2;
import app.storage.sdk.core.client.model.UploadProgress;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import net.http.core.result.HttpResult;

public final class AuthRealActivity extends BasePageActivity implements STSCertView2 {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The three credential fields start empty and are filled only by showStsCert, which also
     * persists them and builds uploader from them.
     */
    public String accessKeyId = "";

    public String accessKeySecret = "";

    public String securityToken = "";

    public LinearLayout actionLayout;

    public TextView statusText;

    public RoundedImageView avatarView;

    /**
     * Starts as the stored PHOTO preference, is replaced by the uploaded path after a picked image
     * is uploaded, and is sent as the second argument of the face-verify request.
     */
    public String currentAvatar = "";

    /**
     * Upload path of the captured verification photo, set only when the camera upload returns a
     * non-empty path and then passed to the result screen.
     */
    public String authAvatar = "";

    /**
     * fileName and filePath are set together by launchCamera and read back when the camera returns
     * with request code 10008, so they must not change between those two steps.
     */
    public String fileName = "";

    public String filePath = "";

    public ProgressBar progressBar;

    /**
     * Stays null until showStsCert runs; both upload branches in onActivityResult check it before
     * use.
     */
    public OssUploader uploader;

    @Override
    public BasePresenter createPresenter() {
        return new BaseView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_real;
    }

    @Override
    public void initView() {
        titleView.setText("真人认证");
        String phtoo = getPreference("PHOTO", "");
        currentAvatar = phtoo;
        actionLayout = findViewById(R.id.layout_action);
        avatarView = findViewById(R.id.iv_avater);
        statusText = findViewById(R.id.tv_status);
        progressBar  = findViewById(R.id.pb_loading);
        // The credential request starts as soon as the view is built, so uploader is normally
        // ready before the user reaches the camera step.
        HttpResult<STSCertBean> stsCert = ((BaseView) presenter).requestDataSource.getSTSCert();

        BaseView authRealPresenter = (BaseView) presenter;
        STSCertView2 stsCertView = ((BaseView) presenter).view;
        STSCertHandler stsCertHandler = new STSCertHandler(authRealPresenter, stsCertView);
        ((BaseView) presenter).subscribe(stsCert, stsCertHandler);

        ((ImageRequestBuilder<Drawable>) ImageLoader.with(this).load(currentAvatar).
                placeholder(R.drawable.default_avatar)).into(avatarView);

        // Tapping the action area and tapping the status text are separate entry points: the
        // status text opens the bottom dialog, whose done button leads to the capture flow.
        actionLayout.setOnClickListener(new AuthRealSubmitClickListener(this));
        AuthRealBottomDialog dialog = new AuthRealBottomDialog(this);
        dialog.setOnDoneClickListener(new AuthRealBottomDialog.OnDoneClickListener() {
            @Override
            public void onDoneClick() {
                // The consent flag decides the path: if it is already granted, the permission
                // check runs directly; otherwise the consent screen opens, and its OK result is
                // checked again under request code 10007.
                Boolean isAuthRealGrant = getBoolean("AUTH_REAL_GRANT", Boolean.FALSE);
                if(isAuthRealGrant) {
                    checkPermissionsAndCapture();
                } else {
                    Intent intent = new Intent(AuthRealActivity.this, AuthRealGrantActivity.class);
                    startActivityForResult(intent, 10007);
                }
            }
        });
        statusText.setOnClickListener(new AuthRealDialogClickListener(this, dialog));
    }

    @Override
    public void showStsCert(STSCertBean.DatasBean data) {
        // Each value is both kept in a field and saved under its own preference key before the
        // uploader is built from the same three strings.
        accessKeyId = data.getAccessKeyId();
        accessKeySecret = data.getAccessKeySecret();
        securityToken = data.getSecurityToken();
        saveString("STS_KEY_ID", accessKeyId);
        saveString("STS_KEY_SECRET", accessKeySecret);
        saveString("STS_SECURITY_TOKEN", securityToken);

        uploader = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public void onStsCertFinish() {
        // Both result-opening callbacks clear the loading indicator that the camera upload shows,
        // then open the same result screen under 10009. This one passes authResult false, while
        // onStsCertStart passes true.
        hideLoading();
        Intent authResultIntent = new Intent(this, AuthRealResultActivity.class);
        authResultIntent.putExtra("authAvatar",authAvatar);
        authResultIntent.putExtra("currentAvatar",currentAvatar);
        authResultIntent.putExtra("authResult",false);

        startActivityForResult(authResultIntent, 10009);
    }

    @Override
    public void onStsCertStart() {
        hideLoading();
        Intent intent = new Intent(this, AuthRealResultActivity.class);
        intent.putExtra("authAvatar",authAvatar);
        intent.putExtra("currentAvatar",currentAvatar);
        intent.putExtra("authResult",true);
        startActivityForResult(intent, 10009);
    }

    /**
     * hasCameraPermission comes from the base activity; when it is false, an explanation dialog
     * comes first. CAMERA and WRITE_EXTERNAL_STORAGE are requested only after the user confirms,
     * and the camera opens only if every requested permission is granted.
     */
    public final void checkPermissionsAndCapture() {
        if (!hasCameraPermission) {
            showPermissionList(new String[]{getString(R.string.permission_camera)}, new String[]{"您当前正在进行真人认证，该功能需要打开手机摄像头才能使用，如拒绝该权限，将无法使用该功能"}, new DialogListener() {
                @Override
                public void onConfirm() {

                    PermissionHelper permissionHelper = new PermissionHelper(AuthRealActivity.this);
                    permissionHelper.requirePermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionHelper.request(new PermissionCallback() {


                        @Override
                        public void onPermissionGranted(List<String> requestPermissions, boolean isAllGranted) {
                            // A partial grant is treated like a denial: the same toast is shown
                            // and no capture starts.
                            if (isAllGranted)
                                launchCamera();
                            else
                                ToastUtils.showToast("无法进行真人认证");
                        }

                        @Override
                        public void onPermissionDenied(List<String> requestPermissions, boolean isAllGranted) {
                            ToastUtils.showToast("无法进行真人认证");
                        }


                    });
                }

                @Override
                public void onCancel() {
                    ToastUtils.showToast("无法进行真人认证");
                }
            });
        } else {
            launchCamera();
        }
    }

    /**
     * Reserves a MediaStore image entry and asks the camera app to write the photo into it. The
     * local filePath is what gets uploaded later, so it has to name the same file.
     */
    public final void launchCamera() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // On Android 10 and later the folder is DCIM/<app name> under external storage; below that
        // it is <app name> directly under external storage.
        File fileDir = new File(Environment.getExternalStorageDirectory(), sdkVersion >= Build.VERSION_CODES.Q ? "DCIM/" + AppUtils.getAppName(this) : String.valueOf(AppUtils.getAppName(this)));
        logDebug("fileDir=" + fileDir.getAbsolutePath() + ",name=" + fileDir.getName() + ",exists=" + fileDir.exists() + ",Environment.getExternalStorageDirectory()=" + Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // With a current time of 123456 ms the name is IMG_123456.jpg, so each capture gets a
        // fresh file.
        fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        filePath = fileDir.getAbsolutePath() + "/" + fileName;

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            logDebug("QQ mFilePath=" + filePath);
        }
        // On Android 10 and later the entry is located by RELATIVE_PATH, which matches the fileDir
        // folder; earlier versions use the DATA column with the full filePath.
        contentValues.put(sdkVersion >= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA, sdkVersion >= Build.VERSION_CODES.Q ? "DCIM/" +
                AppUtils.getAppName(this) : filePath);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri imgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, 10008);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode , Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK results are handled, so a cancelled camera, consent or result screen does
        // nothing.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 10007:{

                    // The consent screen's OK result alone is not enough; the stored flag must
                    // also now be true before capture starts.
                    Boolean isAuthRealGrant = getBoolean("AUTH_REAL_GRANT", Boolean.FALSE);
                    if(isAuthRealGrant) {
                        checkPermissionsAndCapture();
                    }
                    break;
                }
                case 188: {
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        // Assumes the selection holds at least one item, and only the first one is
                        // used.
                        LocalMedia media = selectList.get(0);
                        String path = media.getPath();
                        int w = media.getCropImageWidth();
                        int h = media.getCropImageHeight();
                        int pictureW = media.getWidth();
                        int pictureH = media.getHeight();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and later the selector path is treated as a content
                            // URI and resolved to a file path. A cropped image's cut path then
                            // takes precedence over both forms.
                            path = ResourceUtils.getPathFromUri(this, Uri.parse(path));
                        }

                        if (media.isCut()) {
                            path = media.getCutPath();
                        }
                        if(uploader!=null){
                            progressBar.setVisibility(View.VISIBLE);
                            uploader.upload(path, new RequestCallback<Object, Object>() {
                                @Override
                                public void load(Object t, String path) {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showToast("上传成功");
                                    ((ImageRequestBuilder<Drawable>) ImageLoader.with(AuthRealActivity.this).load(path).placeholder(R.drawable.default_avatar)).into(avatarView);
                                    // The uploaded path becomes the profile photo used as the
                                    // second argument of the next face-verify request.
                                    currentAvatar = path;


                                    new ImageSendSuccessEvent();
                                }

                                @Override
                                public void onError(String str) {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showToast("上传失败,请稍后重试");
                                }

                                @Override
                                public void onPayInfo(UploadProgress request, long currentSize, long totalSize) {
                                    logDebug("progress=" + (1.0 * currentSize / totalSize));
                                    // Integer division gives tenths: 150 of 1000 bytes yields 1500
                                    // / 1000 = 1, while 250 of 1000 yields 2.
                                    long progress = 10 * currentSize / totalSize;
                                    // the bar is hidden once a tenth of the file is sent
                                    if (progress == 1) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }

                    }

                    break;
                }

                case 10009:{
                    // Any OK return from the result screen closes this screen as well.
                    onBackPressed();
                    break;
                }
                case 10008:{
                    // Without credentials there is no uploader, so the user sees the failure toast
                    // and no upload starts.
                    if (uploader == null) {
                        ToastUtils.showToast("上传失败,请稍后重试");
                        break;
                    }
                    showLoading();
                    uploader.upload(filePath, new RequestCallback<Object, Object>() {
                        @Override
                        public void load(Object t, String path) {

                            // An empty returned path ends the flow here with loading hidden and no
                            // verification request.
                            if (TextUtils.isEmpty(path)) {
                                hideLoading();
                                return;
                            }
                            authAvatar = path;
                            BaseView authRealPresenter = (BaseView) presenter;
                            String photoPath = currentAvatar;
                            // Sends the captured photo's upload path together with the current
                            // profile photo. The loading indicator stays visible here, while both
                            // result-opening callbacks above call hideLoading.
                            HttpResult<BlackHasBean> realAuthResult = RetrofitClient.getInstance().getApi().updateFaceFaceVerifyInfo(path, photoPath);
                            STSCertView2 stsCertView = authRealPresenter.view;
                            authRealPresenter.subscribe(realAuthResult, new AuthRealBottomCallback(authRealPresenter, stsCertView));
                        }

                        @Override
                        public void onError(String str) {
                            hideLoading();
                            ToastUtils.showToast("上传失败,请稍后重试");
                        }

                        @Override
                        public void onPayInfo(UploadProgress request, long currentSize, long totalSize) {
                            logDebug("progress=" + (1.0 * currentSize / totalSize));
                            long progress = 10 * currentSize / totalSize;
                        }
                    });


                    break;
                }
                default:
                    break;
            }
        }

    }

}
