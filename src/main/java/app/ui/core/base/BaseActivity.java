/*
 * Base screen for a presenter/view setup. onCreate runs preCreate, inflates the subclass layout,
 * caches permission flags, installs the toolbar with an up button, builds the presenter and then
 * calls initView. The BaseView callbacks cover the loading popup, error toasts, the recharge
 * dialog and a sign-out sequence that ends at LoginActivity. While resumed, the screen registers
 * itself as application.currentActivity. The image picker is reached through permission dialogs
 * that pick whether the camera button appears. onDestroy detaches the presenter's view and
 * disposes its disposables.
 */
package app.ui.core.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.common.util.toast.ToastUtils;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.popup.core.config.DialogConfig;
import app.popup.core.impl.ShowRunnable;
import app.chat.room.media.MessageHub;
import app.pay.image.PictureImageEngine;
import app.dialog.listener.DialogListener;
import app.net.client.RetrofitClient;
import app.ui.base.ActivityStack;
import app.ui.base.BasePresenter;
import app.misc.home.base.BaseView;
import app.ui.base.DialogHelper;
import lifecycle.core.observer.ActivityObserver;

public abstract class BaseActivity<T extends BasePresenter>
        extends DialogHelper
        implements BaseView {
    public static final int requestCode = 0;
    /**
     * Set in onCreate from getSupportActionBar, so it stays null when neither the layout toolbar
     * nor the theme supplies an action bar.
     */
    public ActionBar actionBar;
    /**
     * Looked up by id in onCreate; null when the layout has no tvTitle view, and likewise for
     * subtitleView with tvSubTitle.
     */
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Created lazily by showLoading and set back to null by hideLoading.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Built by createPresenter during onCreate, before initView runs.
     */
    public T presenter;
    /**
     * A snapshot taken in onCreate; the picker flows set it to true when camera is granted, and
     * nothing here sets it back to false.
     */
    public boolean hasCameraPermission;
    public boolean hasAudioPermission;

    /**
     * str must be non-null because contains is called on it. Only a message containing the "user
     * does not exist" text triggers the full sign-out, which matches onLoginExpired except for
     * that method's own toast. The error toast is shown in every case, including after sign-out
     * has started.
     */
    @Override
    public void showError(int i, String str) {
        if (str.contains("用户不存在")) {
            MobclickAgent.onProfileSignOff();
            MessageHub.getInstance(BaseActivity.this).sendReady();
            RetrofitClient.clearInstance();
            // The kept conversation list goes with the user data; logout2 starts LoginActivity with
            // CLEAR_TASK and NEW_TASK, so no earlier screen stays reachable after logging out.
            ActivityStack.conversations.clear();
            clearUserData();
            logout2();
        }

        ToastUtils.showToast(str);
    }
    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            DialogConfig config = new DialogConfig();
            config.cancelable = false;
            config.dismissOnTouchOutside = false;

            // This local shadows the field until the assignment below, so the popup is stored only
            // after it is fully configured.
            LoadingPopupView loadingPopup = new LoadingPopupView(this, 0);
            loadingPopup.title = null;
            if (loadingPopup.tv_title != null)
                loadingPopup.post(new ShowRunnable(loadingPopup));
            loadingPopup.popupInfo = config;

            this.loadingPopup = loadingPopup;
        }

        // The isShown check makes repeated calls harmless while the popup is already visible.
        if (!loadingPopup.isShown())
            loadingPopup.show();

    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    /**
     * Left empty so subclasses override only the BaseView callbacks they need; the same holds for
     * showToast, showVersion, showEmpty and hideKeyboard below.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showRechargeDialog(){
        NoticeDialog noticeDialog = new NoticeDialog(BaseActivity.this, new DialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(BaseActivity.this, WalletActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        // Texts are set from the create-view callback, when the dialog's views can be found by id:
        // a balance-reminder title, an insufficient-balance message in red, and a go-recharge
        // confirm label.
        noticeDialog.setOnCreateViewListener(new NoticeDialog.NoticeCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView noticeTitle = noticeDialog.findViewById(R.id.tvTitle);
                TextView noticeContent = noticeDialog.findViewById(R.id.noticeContent);
                noticeTitle.setText("余额提醒");
                noticeContent.setText("当前余额不足，无法进行该操作");
                noticeContent.setTextColor(ContextCompat.getColor(BaseActivity.this,R.color.red));
                TextView tvSure = noticeDialog.findViewById(R.id.tv_sure);
                tvSure.setText("去充值");
            }
        });
        DialogConfig config = new DialogConfig();
        config.type = 1;
        config.cancelable = false;
        config.animated = false;
        noticeDialog.popupInfo = config;
        noticeDialog.show();
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showVersion(VersionBean.DatasBean version) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideKeyboard() {
    }

    /**
     * 个别页面在super.onCreate()之前需要额外的处理
     */
    public void preCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        preCreate();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        hasCameraPermission = PermissionHelper.hasPermission(this, Manifest.permission.CAMERA);
        PermissionHelper
                .hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hasAudioPermission = PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO);

        // A toolbar is installed only when the layout contains R.id.toolbar; otherwise
        // getSupportActionBar returns whatever the theme provides, possibly null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tvTitle);
        subtitleView = findViewById(R.id.tvSubTitle);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            logDebug("supportActionBar != null");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Blanks the action bar's own title; the layout's tvTitle view, if present, is held
            // separately in titleView.
            actionBar.setTitle("");
        } else {
            logDebug("supportActionBar == null");
        }

        presenter = createPresenter();
        initView();

        application = ((BaseApplication) getApplicationContext());
    }

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public abstract void initView();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        logDebug("onOptionsItemSelected==" + (item.getItemId() == android.R.id.home));
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
            if (presenter.disposables != null) {
                presenter.disposables.dispose();
            }
        }
    }


    /**
     * instanceof is true for MainActivity and any subclass of it.
     */
    public boolean isMainActivity() {
        return this instanceof MainActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isMainActivity()) {
            ActivityObserver.getInstance().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isMainActivity()) {
            ActivityObserver.getInstance().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (application != null && equals(application.currentActivity)) {
            application.currentActivity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (application != null) {
            application.currentActivity = this;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean netCon = false;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        netCon = true;
                        break;
                    }
                }
            }
        }
        if (!netCon) {
            ToastUtils.showToast("网络无连接");
        }
    }

    @Override
    public void onLoginExpired() {
        MobclickAgent.onProfileSignOff();
        ToastUtils.showToast("登录已失效，请重新登录");
        MessageHub.getInstance(BaseActivity.this).sendReady();

        RetrofitClient.clearInstance();
        ActivityStack.conversations.clear();
        clearUserData();
        logout2();
    }

    /**
     * Picks a flow from the storage and camera grants; pickerContext is used to request
     * permissions, while the checks use this activity. Storage granted, camera missing: a camera
     * intro dialog. Camera granted, storage missing: a storage intro dialog. Both missing: a
     * combined list dialog. Both granted: the picker opens directly with the camera button.
     */
    public void checkPickerPermissions(final Context pickerContext, boolean isEnableCrop) {
        String title;
        String msg;
        DialogListener listener;
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            title = getString(R.string.permission_talkin_camera);
            msg = getString(R.string.permission_open_camera);
            // Camera granted after confirm: the picker opens with the camera button. A denial or a
            // cancel still opens the picker, without the camera button, since storage is already
            // available.
            listener = new DialogListener() {
                @Override
                public void onConfirm() {
                    PermissionHelper permissionHelper = new PermissionHelper(pickerContext);
                    permissionHelper.requestPermissions(Manifest.permission.CAMERA);
                    permissionHelper.setCallback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean all) {
                            hasCameraPermission = true;
                            openImagePicker(true, isEnableCrop);
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean never) {
                            openImagePicker(false, isEnableCrop);
                        }
                    });

                }

                @Override
                public void onCancel() {
                    openImagePicker(false, isEnableCrop);
                }
            };
        } else if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)
                && !PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            title = getString(R.string.permission_store);
            msg = getString(R.string.permission_photo_album);
            // A storage denial shows an intro saying the album cannot be opened, and no picker.
            // Cancel opens the picker with the camera button, because only camera is known to be
            // granted.
            listener = new DialogListener() {
                @Override
                public void onConfirm() {
                    PermissionHelper permissionHelper = new PermissionHelper(pickerContext);
                    permissionHelper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionHelper.setCallback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean all) {
                            openImagePicker(true, isEnableCrop);
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean never) {
                            showPermissionIntro(getString(R.string.intro_open_permission),
                                    "没有相关权限，无法打开相册", null);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    openImagePicker(true, isEnableCrop);
                }
            };
        } else if (!PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            // Requests both storage permissions and camera in one call. The early return skips the
            // single intro dialog shown at the end.
            showPermissionList(new String[]{getString(R.string.permission_store), getString(R.string.permission_talkin_camera)},
                    new String[]{getString(R.string.permission_photo_album), getString(R.string.permission_open_camera)},
                    new DialogListener() {
                @Override
                public void onConfirm() {
                    PermissionHelper permissionHelper = new PermissionHelper(pickerContext);
                    permissionHelper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    permissionHelper.setCallback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean all) {
                            // withCamera stays true only for a full grant. For example, granted =
                            // [READ, WRITE] without CAMERA opens the picker without the camera
                            // button. granted = [CAMERA] sets the flag, shows the intro and
                            // returns without opening the picker.
                            boolean withCamera = true;
                            if (all) {
                                hasCameraPermission = true;
                            } else {
                                // 只拿到相机权限时，存储权限缺失，无法打开相册
                                if (granted.contains(Manifest.permission.CAMERA)) {
                                    hasCameraPermission = true;
                                    showPermissionIntro(getString(R.string.intro_open_permission),
                                            "没有相关权限，无法打开相册", null);
                                    return;
                                } else {
                                    withCamera = false;
                                }
                            }
                            openImagePicker(withCamera, isEnableCrop);
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean never) {
                            // Only a denial that includes write-storage shows the intro. A denial
                            // of camera alone does nothing here; the partial grant is handled in
                            // onGranted.
                            if (denied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showPermissionIntro(getString(R.string.intro_open_permission),
                                        "没有相关权限，无法打开相册", null);
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        } else {
            openImagePicker(true, isEnableCrop);
            return;
        }
        // Shared end of the two branches where exactly one permission is missing; the other two
        // branches return before reaching it.
        showPermissionIntro(title, msg, listener);
    }


    /**
     * 打开相册选择一张图片
     */
    public final void openImagePicker(boolean withCamera, boolean isEnableCrop) {
        // Opens a single-image gallery with a 1:1 starting crop that can be freely resized.
        // Results return to onActivityResult under PictureConfig.CHOOSE_REQUEST. openVideoPicker
        // uses the same code, so a handler cannot tell the two apart by request code alone.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//显示图片
                .imageEngine(PictureImageEngine.getInstance())
                .isWeChatStyle(true)
                .maxSelectNum(1) //选择的最大数量 多选模式有效
                .minSelectNum(1) //最小选择数量 多选模式有效
                .selectionMode(PictureConfig.SINGLE) //多选or单选
                .isPreviewImage(true) //是否可预览图片
                .isCamera(withCamera) //是否显示拍照按钮
                .isEnableCrop(isEnableCrop) //是否裁剪
                .isCompress(true) //是否压缩
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(false) //显示uCrop工具栏
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropFrame(true)//裁剪话是否显示框架
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void openVideoPicker() {
        // Lists only videos between 6 and 30 seconds and always shows the camera button, whatever
        // hasCameraPermission holds.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//显示视频
                .imageEngine(PictureImageEngine.getInstance())
                .isWeChatStyle(true)
                .maxSelectNum(1) //选择的最大数量 多选模式有效
                .selectionMode(PictureConfig.SINGLE) //多选or单选
                .videoMinSecond(6) //显示多少S以上的视频
                .videoMaxSecond(30) //显示多少S以内的视频
                .isCamera(true) //是否显示拍照按钮
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Starts MainActivity with the tab index stored under the extra key switch2Index.
     */
    public void switchToMainTab(int switch2Index) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("switch2Index", switch2Index);
        startActivity(intent);
    }


    public final void logout2() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                super.onRecvMessageModified(msg);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        });
        // IM logout runs asynchronously. Its success callback uninitialises the SDK, and errors
        // are ignored.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().unInitSDK();
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // LoginActivity is started right away rather than from the logout callback, so navigation
        // does not wait for the IM result.
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //为Activity设置不同的启动模式，在此设置以新的任务栈开启
        startActivity(intent);
    }

    /**
     * A plain start with no extras or flags, limited to BaseActivity subclasses by the parameter
     * type.
     */
    public void startActivityOfClass(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
}
