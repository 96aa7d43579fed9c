/*
 * Lets the member whose id is stored under the USERID preference view and edit a profile. initView
 * sends the detail and upload-credential requests and builds option lists from fixed ranges and
 * the city.json asset; the detail reply then fills text fields, the voice signature, photo and
 * video grids and hobby chips. Picker choices are shown at once and saved through
 * UserInfoPresenter.saveInfo, while child screens started for a result are applied by request code
 * in onActivityResult. Upload credentials are shared state for the avatar upload and the child
 * screens, and voicePlaying, voiceProgressValue and progressTimer carry voice playback state
 * across handlers.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.CityJsonBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.widget.UserInfoBirthdayDialog;
import com.spring.happy.widget.UserInfoBottomDialog;
import com.spring.happy.widget.UserInfoLocationDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

import app.app.ChatHost;
import app.beauty.ui.panel.tab.util.StringUtils;
import app.common.util.toast.ToastUtils;
import app.common.util.log.Logger;
import app.pay.image.PayResultCallback;
import app.chat.room.media.AudioManager;
import app.chat.room.media.OssUploader;
import app.auth.handler.AnchorPhotoAdapter;
import app.auth.handler.AnchorVideoAdapter;
import app.auth.handler.UserInfoPresenter;
import app.auth.handler.UserInfoPresenter.UserInfoCallback;
import app.auth.handler.AnchorDetailCallback;
import app.auth.handler.UserInfoPresenter.StsCertCallback;
import app.auth.handler.UserInfoPresenter.LabelCallback;
import app.auth.handler.PhotoUploadCallback;
import app.auth.handler.LabelSelectListener;
import app.auth.handler.VoiceProgressTask;
import app.award.ui.UserProfileView;
import app.award.ui.RequestCallback;
import app.storage.sdk.core.client.model.UploadProgress;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.popup.core.config.DialogConfig;
import app.image.loader.ImageLoader;
import app.net.client.RetrofitClient;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.util.ResourceUtils;

/**
 * Serves as the UserProfileView for UserInfoPresenter and as the click listener for the views
 * wired in initView; every request casts presenter to UserInfoPresenter, so createPresenter must
 * keep returning that type.
 */
public class UserInfoEditActivity extends BaseActivity implements UserProfileView, View.OnClickListener {
    public AnchorPhotoAdapter photoAdapter;
    public AnchorVideoAdapter videoAdapter;
    public RoundedImageView avatarImage;
    public ImageView photoWallIcon;
    public ImageView videoListIcon;
    public ImageView playVoiceIcon;
    /**
     * Filled in initView with 150cm through 199cm, 50 entries; the height handler in onClick
     * relies on each entry starting with exactly three digits.
     */
    public List<String> heightOptions = new ArrayList<>();
    /**
     * Filled with 40kg through 99kg, 60 entries, each starting with exactly two digits, which the
     * weight handler's substring depends on.
     */
    public List<String> weightOptions = new ArrayList<>();
    /**
     * Null until onStsCertLoaded builds it; while null, a picked avatar is not uploaded and the
     * credentials are requested again.
     */
    public OssUploader uploadManager;
    /**
     * Read from the USERID preference in initView and sent as memberId for the detail request.
     */
    public String userId;
    /**
     * Each label cache stays null until showLabels stores a fetched list; a null cache is what
     * makes showLabelPicker fetch instead of opening a dialog.
     */
    public List<LabelBean.DatasBean> educationLabels;
    public List<LabelBean.DatasBean> maritalStatusLabels;
    public List<LabelBean.DatasBean> occupationLabels;
    public List<LabelBean.DatasBean> incomeLabels;
    public List<LabelBean.DatasBean> housingLabels;
    /**
     * Province names in file order; districtNames holds, at the same index, that province's city
     * names, and the location dialog receives the two lists together.
     */
    public List<String> cityNames = new ArrayList<>();
    public List<List<String>> districtNames = new ArrayList<>();
    /**
     * Each name list is rebuilt in the same order as its label cache, so a dialog position taken
     * from a name list indexes the matching bean in the cache.
     */
    public List<String> maritalStatusNames = new ArrayList<>();
    public List<String> occupationNames = new ArrayList<>();
    public List<String> educationNames = new ArrayList<>();
    public TextView authText;
    public ArrayList<CityJsonBean> cityList;
    /**
     * The list taken from the detail bean in onAnchorDetailLoaded; the hobby editor result clears
     * and refills it, so it has to be set before that result arrives.
     */
    public List<AnchorDetailBean.DatasBean.HobbiesListBean> hobbies;
    public List<String> incomeNames = new ArrayList<>();
    public List<String> housingNames = new ArrayList<>();
    /**
     * Pixel values for 10dp and 3dp, set in onAnchorDetailLoaded and reused as chip margin and
     * padding when chips are rebuilt from the hobby editor result.
     */
    public int hobbyPaddingH;
    public int hobbyPaddingV;
    public ImageView voiceIcon;
    /**
     * Playable voice URL from the loaded detail; consulted only when voiceSignBean holds no fresh
     * recording.
     */
    public String voiceUrl;
    public TextView voiceStatusText;
    /**
     * Replaced with a new Timer by each playVoice call and cancelled on pause, stop or completion;
     * it is non-null whenever voicePlaying is true.
     */
    public Timer progressTimer;
    public TextView voiceDurationText;
    public ProgressBar voiceProgressBar;
    /**
     * Zero makes the next playVoice reset the progress bar; stop and completion set it back to
     * zero, while a pause leaves it unchanged.
     */
    public int voiceProgressValue;
    public String voiceDuration;
    public AudioManager audioManager;
    /**
     * Result of the voice sign screen; once set it takes priority over voiceUrl when the play icon
     * is tapped.
     */
    public UserInfoUpdateBean.DatasBean voiceSignBean;
    public RelativeLayout authLayout;
    public TextView housingText;
    /**
     * Type of the last label save, read by onUpdateFailed to know which field to restore; the
     * empty initial value means no label has been saved.
     */
    public String pendingLabelKey = "";
    /**
     * The detail as loaded, kept so onUpdateFailed can put a label field back to its loaded value.
     */
    public AnchorDetailBean.DatasBean anchorDetail;
    /**
     * Upload credentials: they keep their initial values until onStsCertLoaded runs, and are
     * forwarded as intent extras to the photo wall, video list and voice sign screens.
     */
    public String accessKeyId = "";
    public String accessKeySecret = "";
    public String securityToken = "";
    /**
     * Backing lists handed to the photo and video adapters in initView; the detail reply and the
     * editor results later replace the adapters' data.
     */
    public List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoList = new ArrayList<>();
    public List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videoList = new ArrayList<>();
    /**
     * Scratch reference used while copying each returned hobby label into a HobbiesListBean.
     */
    public LabelBean.DatasBean tempHobby;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the contract used for the registration made in the constructor.
     */
    public ActivityResultContracts.StartActivityForResult resultContract;

    public UserInfoEditActivity() {
        // Registration happens in the constructor because the Activity Result API accepts
        // callbacks only before the activity is started; a returned intent has its userNickname
        // extra copied into the nickname field, which initView has bound by then.
        registerForActivityResult(resultContract = new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        if (data != null) {
                            String userNickname = data.getStringExtra("userNickname");
                            nicknameText.setText(userNickname);
                        }
                    }
                });
    }

    /**
     * 标签选择后更新显示并提交
     */
    public static void onLabelSelected(UserInfoEditActivity activity, String position, String name, String labelType,
                                       TextView target, List<LabelBean.DatasBean> labels) {
        // Shows the choice at once and then saves it; position arrives as a string index into
        // labels, so position "2" with labelType "income" sends {"income": id of labels.get(2)}.
        // The key is recorded so onUpdateFailed can restore the loaded value if the save fails.
        target.setText(name);
        target.setTextColor(ContextCompat.getColor(activity, R.color.user_info_text_color_indian_red));
        HashMap<String, String> labelParam = new HashMap<>();
        labelParam.put(labelType, labels.get(Integer.valueOf(position)).getId());
        ((UserInfoPresenter) activity.presenter).saveInfo(labelParam);
        activity.pendingLabelKey = labelType;
    }

    @Override
    public void onUserInfoUpdated(UserInfoUpdateBean.DatasBean bean, boolean isSexChange) {
        ToastUtils.showToast("更新成功");


        // Refreshes the avatar and the photo-verified badge from the returned bean; that badge's
        // visibility is what onClick checks before allowing a new avatar pick.
        ImageLoader.with(this).load(bean.getPhoto()).into(avatarImage);
        photoVerifiedIcon.setVisibility(bean.getPhotoHasVerify() ? View.VISIBLE : View.GONE);

    }

    /**
     * 处理标签列表的 UI 选择器视图构造
     */
    @Override
    public void showLabels(List<LabelBean.DatasBean> labelBeans, String flag) {
        // Stores the list in the matching cache and rebuilds its name list in the same order; the
        // flag "hobbies" or any unmatched flag leaves labelNames empty, so the dialog opens with
        // no entries while the listener still receives labelBeans.
        List<String> labelNames = new ArrayList<>();
        switch (flag) {
            case "education":
                this.educationLabels = labelBeans;
                educationNames.clear();
                for (LabelBean.DatasBean labelBean : labelBeans) {
                    educationNames.add(labelBean.getName());
                }
                labelNames = educationNames;
                break;
            case "maritalStatus":
                maritalStatusLabels = labelBeans;
                maritalStatusNames.clear();
                for (LabelBean.DatasBean labelBean : labelBeans) {
                    maritalStatusNames.add(labelBean.getName());
                }
                labelNames = maritalStatusNames;
                break;
            case "occupation":
                occupationLabels = labelBeans;
                occupationNames.clear();
                for (LabelBean.DatasBean labelBean : labelBeans) {
                    occupationNames.add(labelBean.getName());
                }
                labelNames = occupationNames;
                break;
            case "income":
                incomeLabels = labelBeans;
                incomeNames.clear();
                for (LabelBean.DatasBean labelBean : labelBeans) {
                    incomeNames.add(labelBean.getName());
                }
                labelNames = incomeNames;
                break;
            case "housing":
                housingLabels = labelBeans;
                housingNames.clear();
                for (LabelBean.DatasBean labelBean : labelBeans) {
                    housingNames.add(labelBean.getName());
                }
                labelNames = housingNames;
                break;
            case "hobbies":
                break;
        }
        // Assigning a fresh DialogConfig to popupInfo before show() is what lets the popup
        // display.
        DialogConfig dialogConfig = new DialogConfig();
        // The listener gets the same flag and bean list that produced the names, keeping dialog
        // positions and bean indexes aligned.
        BasePopupView basePopupViewBottomPopupView = new UserInfoBottomDialog(this, labelNames,
                new LabelSelectListener(this, flag, labelBeans));
        basePopupViewBottomPopupView.popupInfo = dialogConfig;
        basePopupViewBottomPopupView.show();

    }

    @Override
    public void onUserInfoSaved(UserInfoUpdateBean.DatasBean bean) {
        ToastUtils.showToast("更新成功");
    }

    @Override
    public void showSaveProgress(boolean isLoading) {

    }

    @Override
    public void onStsCertLoaded(STSCertBean.DatasBean certBean) {
        // Copies the three credential parts into fields before building the uploader, since the
        // photo, video and voice screens read those fields when they are opened later.
        accessKeyId = certBean.getAccessKeyId();
        accessKeySecret = certBean.getAccessKeySecret();
        securityToken = certBean.getSecurityToken();
        uploadManager = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    public TextView constellationText;
    public TextView weightText;
    public TextView occupationText;
    public TextView maritalStatusText;
    public TextView incomeText;
    public TextView hobbyEditText;
    public TextView educationText;
    public TextView locationText;
    public TextView heightText;
    public TextView signatureText;
    public TextView sexText;
    public TextView birthdayText;
    public TextView nicknameText;
    public TextView videoLinkText;
    public TextView photoLinkText;
    public RecyclerView videoRecycler;
    public RecyclerView photoRecycler;
    public TextView photoVerifiedIcon;
    public FlexboxLayout hobbyLayout;

    @Override
    public void showFollowState(boolean isFollow) {

    }

    @Override
    public BasePresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_info_activity_my_info;
    }

    @Override
    public void initView() {
        // Order matters: views are bound and listeners attached first, then the user id is read,
        // the detail, credential and empty update requests are sent, and finally the option lists,
        // city lists and grids are built; the reply handlers use the adapters and lists created
        // here, so these must exist by the time replies arrive.
        titleView.setText("个人资料");
        authLayout = findViewById(R.id.auth_background);
        photoVerifiedIcon = findViewById(R.id.icon_has_auth);
        avatarImage = findViewById(R.id.icon_has_avatar);
        authText = findViewById(R.id.real_auth_text);
        voiceStatusText = findViewById(R.id.my_info_voice_status_text_view);
        photoLinkText = findViewById(R.id.img_advance_text_view);
        videoLinkText = findViewById(R.id.video_advance_text_view);
        nicknameText = findViewById(R.id.my_info_nickname_text_view);
        sexText = findViewById(R.id.my_info_sex_val_text_view);
        birthdayText = findViewById(R.id.my_info_birthday_text_view);
        constellationText = findViewById(R.id.my_info_constellation_text_view);
        heightText = findViewById(R.id.my_info_height_text_view);
        weightText = findViewById(R.id.my_info_weight_text_view);
        locationText = findViewById(R.id.my_info_location_text_view);
        signatureText = findViewById(R.id.my_info_personal_signature_text_view);
        educationText = findViewById(R.id.my_info_education_text_view);
        occupationText = findViewById(R.id.my_info_occupation_text_view);
        hobbyEditText = findViewById(R.id.my_info_hobby_label_text_view);
        incomeText = findViewById(R.id.my_info_income_text_view);
        maritalStatusText = findViewById(R.id.my_info_marital_status_text_view);
        housingText = findViewById(R.id.my_info_housing_text_view);
        playVoiceIcon = findViewById(R.id.prepare_plan_voice_play_icon);
        videoListIcon = findViewById(R.id.prepare_plan_video_play_icon);
        photoWallIcon = findViewById(R.id.prepare_plan_photo_play_icon);
        videoRecycler = findViewById(R.id.my_info_edit_video_list);
        photoRecycler = findViewById(R.id.my_info_edit_photo_list);
        voiceProgressBar = findViewById(R.id.info_voice_sign_progress_bar);
        voiceIcon = findViewById(R.id.prepare_plan_voice_play);
        voiceDurationText = findViewById(R.id.prepare_plan_voice_sign_second);
        hobbyLayout = findViewById(R.id.my_info_hobby_flexbox_layout);

        avatarImage.setOnClickListener(this);
        voiceStatusText.setOnClickListener(this);
        photoLinkText.setOnClickListener(this);
        videoLinkText.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        sexText.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        heightText.setOnClickListener(this);
        weightText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        signatureText.setOnClickListener(this);
        educationText.setOnClickListener(this);
        occupationText.setOnClickListener(this);
        hobbyEditText.setOnClickListener(this);
        incomeText.setOnClickListener(this);
        maritalStatusText.setOnClickListener(this);
        housingText.setOnClickListener(this);
        playVoiceIcon.setOnClickListener(this);
        videoListIcon.setOnClickListener(this);
        photoWallIcon.setOnClickListener(this);
        videoRecycler.setOnClickListener(this);
        photoRecycler.setOnClickListener(this);
        voiceProgressBar.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);
        // A method reference to the same handler, so these two views behave as if this were passed
        // directly.
        authText.setOnClickListener(this::onClick);
        authLayout.setOnClickListener(this::onClick);
        audioManager = AudioManager.getInstance();
        this.userId = getPreference("USERID", "");
        UserInfoPresenter detailPresenter = (UserInfoPresenter) presenter;
        Logger.log(5, "BasePresenter", "targetId=" + userId);
        detailPresenter.subscribe(detailPresenter.model.getMemberDetail(RetrofitClient.fields("memberId", userId)),
                new AnchorDetailCallback(detailPresenter, detailPresenter.view));
        requestStsCert();
        UserInfoPresenter infoPresenter = (UserInfoPresenter) presenter;
        // Sends an update carrying no fields, its reply handled by UserInfoCallback like any other
        // update.
        infoPresenter.subscribe(infoPresenter.model.updateMemberInfo(java.util.Collections.emptyMap()),
                new UserInfoCallback(infoPresenter, infoPresenter.view));
        String subLabel = "cm";
        for (int i = 0; i < 50; i++) {
            // Evaluation runs left to right, so i + 150 is added as numbers before the join: i = 0
            // gives "150cm" and i = 49 gives "199cm".
            heightOptions.add(i + 150 + subLabel);
        }
        for (int i = 0; i < 60; i++) {
            // Same pattern: i = 0 gives "40kg" and i = 59 gives "99kg".
            weightOptions.add(i + 40 + "kg");
        }

        StringBuilder stringBuffer = new StringBuilder();
        try {
            // Lines are joined without separators, which does not affect JSON; if the asset cannot
            // be read, the text stays empty.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("city.json")));
            String line = "";

            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = stringBuffer.toString();//获取assets目录下的json文件数据

        ArrayList<CityJsonBean> jsonBean = new ArrayList<>();

        try {
            // An empty or malformed text makes the JSONArray constructor throw, leaving cityList
            // empty and the location dialog without provinces; a non-object element gives null
            // from optJSONObject, and the resulting exception stops parsing while keeping the
            // entries already read.
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cityData = jsonArray.optJSONObject(i);
                CityJsonBean entity = gson.fromJson(cityData.toString(), CityJsonBean.class);
                jsonBean.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cityList = jsonBean;
        // No handler covers this loop, so each province entry must have a non-null city list.
        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            String cityName = cityList.get(i).getName();//省份名称
            cityNames.add(cityName);//添加省份
            List<CityJsonBean.CityBean> cityBeanList = cityList.get(i).getCityList();//该省份的所有地市
            ArrayList<String> nameList = new ArrayList<>();//该省所有地市的数据
            for (int j = 0; j < cityBeanList.size(); j++) {//遍历该省份的所有地市
                String cityNameStr = cityBeanList.get(j).getName();//地市名称
                nameList.add(cityNameStr);//添加该省所有地市
            }
            //添加城市数据
            districtNames.add(nameList);
        }

        // Both grids use four columns, and each adapter wraps the field list declared for it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoAdapter = new AnchorPhotoAdapter(R.layout.user_info_item_anchor_photo, photoList);
        photoRecycler.setAdapter(photoAdapter);
        GridLayoutManager videoGridLayoutManager1 = new GridLayoutManager(this, 4);
        videoRecycler.setLayoutManager(videoGridLayoutManager1);
        videoAdapter = new AnchorVideoAdapter(R.layout.user_info_item_anchor_video, videoList);
        videoRecycler.setAdapter(videoAdapter);

        // Any cell tap, including the placeholder cell appended after loading, opens the whole
        // photo wall screen rather than acting on that item; the video grid does the same with the
        // video screen.
        photoAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                openPhotoWall();
            }
        };
        videoAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                openVideoList();
            }
        };
    }

    public final void showLabelPicker(List<LabelBean.DatasBean> cachedLabels, List<String> nameList, String labelType) {
        // With a cache, the picker opens straight away; without one, this only requests the list
        // through LabelCallback with the same type string that showLabels uses as its flag to fill
        // the cache and open the dialog.
        if (null == cachedLabels) {
            UserInfoPresenter labelPresenter = (UserInfoPresenter) presenter;
            labelPresenter.subscribe(labelPresenter.model.getLabelList(labelType),
                    new LabelCallback(labelPresenter, labelPresenter.view, labelType));
        } else {
            DialogConfig dialogConfig = new DialogConfig();
            BasePopupView basePopupViewBottomPopupView = new UserInfoBottomDialog(this, nameList,
                    new LabelSelectListener(this, labelType, cachedLabels));
            basePopupViewBottomPopupView.popupInfo = dialogConfig;
            basePopupViewBottomPopupView.show();
        }
    }


    public final void setTextOrPlaceholder(String value, TextView target, String unit) {
        // TextUtils.isEmpty covers null and "", and "0" also counts as unset; otherwise "172" with
        // unit "cm" becomes "172cm" in the filled color.
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            setPlaceholderText(target);
        } else {
            target.setText(value + unit);
            target.setTextColor(ContextCompat.getColor(this, R.color.user_info_text_color_indian_red));
        }
    }


    public final void setPlaceholderText(TextView target) {
        // Placeholder text in the hint color; the filled color comes from setTextOrPlaceholder and
        // onLabelSelected.
        target.setText("待完善");
        target.setTextColor(ContextCompat.getColor(this, R.color.user_info_text_hint_color));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; codes 10001 to 10006 match the launches for nickname,
        // signature, hobbies, photos, videos and voice sign, and those branches update views and
        // fields without calling the presenter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    if (null != data) {
                        showLoading();
                        // Only the first picked item is used; on Android 10 and later its path is
                        // resolved from a URI to a file path, and a cropped path, when present,
                        // replaces both.
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String compressPath = localMedia.getPath();
                        localMedia.getCropImageWidth();
                        localMedia.getCropImageHeight();
                        localMedia.getWidth();
                        localMedia.getHeight();
                        //必须大于等于Android10 才生效
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            String pathFromUri = ResourceUtils.getPathFromUri(this, Uri.parse(compressPath));
                            compressPath = pathFromUri;
                        }
                        if (localMedia.isCut()) {
                            compressPath = localMedia.getCutPath();
                        }

                        // If credentials have not loaded yet, nothing is uploaded, the loading
                        // indicator is hidden and the credentials are requested again.
                        if (null != uploadManager) {
                            // On success the returned url is saved as the photo field through
                            // PhotoUploadCallback; on error the loading indicator is hidden here
                            // and the message is shown.
                            uploadManager.upload(compressPath, new RequestCallback() {

                                @Override
                                public void onError(String error) {
                                    hideLoading();
                                    ToastUtils.showToast(error);
                                }

                                @Override
                                public void load(Object result, String url) {
                                    HashMap<String, String> singleParam = new HashMap<>();
                                    singleParam.put("photo", url);
                                    UserInfoPresenter uploadPresenter = (UserInfoPresenter) presenter;
                                    uploadPresenter.subscribe(uploadPresenter.model.updateMemberInfo(singleParam),
                                            new PhotoUploadCallback(uploadPresenter, uploadPresenter.view, true));
                                }

                                @Override
                                public void onPayInfo(UploadProgress ossUploadProgres, long currentSize, long totalSize) {

                                    // Multiplying by 1.0 forces double division, so 512 of 2048
                                    // logs 0.25 rather than 0; a zero total logs NaN or Infinity
                                    // without throwing.
                                    logDebug("progress=" + (currentSize * 1.0 / totalSize));
                                }
                            });
                        } else {
                            hideLoading();
                            ToastUtils.showToast("上传失败");
                            requestStsCert();
                        }

                    }
                }
                break;
                case 10001: {
                    if (null != data) {
                        String userNickname = data.getStringExtra("userNickname");
                        nicknameText.setText(userNickname);
                    }
                }
                break;
                case 10002: {
                    if (null != data) {
                        String userSignature = data.getStringExtra("userSignature");
                        signatureText.setText(userSignature);
                    }
                }
                break;
                case 10003: {
                    if (null != data) {
                        List<LabelBean.DatasBean> hobbiesList = (List<LabelBean.DatasBean>) data.getSerializableExtra("hobbyLabel");
                        // Chips and the hobbies list are cleared together and rebuilt in the
                        // returned order, so chip i always matches hobbies.get(i).
                        hobbyLayout.removeAllViews();
                        hobbies.clear();
                        for (int i = 0; i < hobbiesList.size(); i++) {
                            TextView label = new TextView(UserInfoEditActivity.this);
                            label.setTextColor(ContextCompat.getColor(UserInfoEditActivity.this, R.color.user_info_color_white));
                            RelativeLayout.LayoutParams marginParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            marginParams1.setMargins(hobbyPaddingH, 0, 0, 0);
                            label.setLayoutParams(marginParams1);
                            label.setPadding(hobbyPaddingH, hobbyPaddingV, hobbyPaddingH, hobbyPaddingV);
                            label.setBackground(getDrawable(R.drawable.user_info_bg_label_default));
                            GradientDrawable drawable = (GradientDrawable) label.getBackground();
                            // Colors arrive without the leading #, so "FF8800" becomes "#FF8800";
                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // value.
                            drawable.setColor(Color.parseColor("#" + hobbiesList.get(i).getColor()));
                            label.setText(hobbiesList.get(i).getName());
                            label.setTextSize(12f);
                            label.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openHobbyLabel();
                                }
                            });
                            hobbyLayout.addView(label);
                            // Copying each label into the detail bean's hobby type keeps one
                            // element type in hobbies, whether it came from the detail or from the
                            // editor.
                            AnchorDetailBean.DatasBean.HobbiesListBean hobbiesListBean = new AnchorDetailBean.DatasBean.HobbiesListBean();
                            tempHobby = hobbiesList.get(i);
                            hobbiesListBean.setColor(tempHobby.getColor());
                            hobbiesListBean.setId(tempHobby.getId());
                            hobbiesListBean.setName(tempHobby.getName());
                            hobbiesListBean.setType(tempHobby.getType());
                            hobbiesListBean.setOrderId(tempHobby.getOrderId());
                            hobbies.add(hobbiesListBean);
                        }

                    }
                }

                break;
                case 10004: {
                    if (null != data) {
                        // This local photoList is not the field of the same name; each returned
                        // item is copied field by field into the adapter's item type, keeping its
                        // placeholder flag, and no extra placeholder is appended here.
                        List<PhotoListBean.DatasBean> photoList = (List<PhotoListBean.DatasBean>) data.getSerializableExtra("userPhotoList");
                        List<AnchorDetailBean.DatasBean.PhotoVOListBean> replacePhotoList = new ArrayList<>();
                        for (PhotoListBean.DatasBean datasBean : photoList) {
                            AnchorDetailBean.DatasBean.PhotoVOListBean photoVOListBean = new AnchorDetailBean.DatasBean.PhotoVOListBean();
                            photoVOListBean.setCreateTime(datasBean.getCreateTime());
                            photoVOListBean.setHeight(datasBean.getHeight());
                            photoVOListBean.setId(datasBean.getId());
                            photoVOListBean.setIsVerify(datasBean.getIsVerify());
                            photoVOListBean.setMemberId(datasBean.getMemberId());
                            photoVOListBean.setPhotoPath(datasBean.getPhotoPath());
                            photoVOListBean.setWidth(datasBean.getWidth());
                            photoVOListBean.setPlaceHolder(datasBean.isPlaceHolder());
                            replacePhotoList.add(photoVOListBean);
                        }
                        photoAdapter.replaceData(replacePhotoList);
                    }
                }
                break;
                case 10005: {
                    if (null != data) {
                        // Same conversion for videos, carrying counts, city, description, cover
                        // URL and video path.
                        List<VideoListBean.DatasBean> videoList = (List<VideoListBean.DatasBean>) data.getSerializableExtra("userVideoList");
                        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> replaceVideoList = new ArrayList<>();
                        for (VideoListBean.DatasBean datasBean : videoList) {
                            AnchorDetailBean.DatasBean.VideoDetailVOListBean videoDetailVOListBean = new AnchorDetailBean.DatasBean.VideoDetailVOListBean();
                            videoDetailVOListBean.setId(datasBean.getId());
                            videoDetailVOListBean.setIsVerify(datasBean.getIsVerify());
                            videoDetailVOListBean.setMemberId(datasBean.getMemberId());
                            videoDetailVOListBean.setPlaceHolder(datasBean.isPlaceHolder());
                            videoDetailVOListBean.setBrowseTotal(datasBean.getBrowseTotal());
                            videoDetailVOListBean.setCity(datasBean.getCity());
                            videoDetailVOListBean.setCommentTotal(datasBean.getCommentTotal());
                            videoDetailVOListBean.setLikeTotal(datasBean.getLikeTotal());
                            videoDetailVOListBean.setDescribe(datasBean.getDescribe());
                            videoDetailVOListBean.setIsVerify(datasBean.getIsVerify());
                            videoDetailVOListBean.setVideoFirstPhotoUrl(datasBean.getVideoFirstPhotoUrl());
                            videoDetailVOListBean.setVideoPath(datasBean.getVideoPath());

                            replaceVideoList.add(videoDetailVOListBean);
                        }
                        videoAdapter.replaceData(replaceVideoList);
                    }
                }
                break;
                case 10006: {
                    if (null != data) {
                        // Stores the new recording so the play icon uses it instead of voiceUrl;
                        // the status text set below is what onClick checks to block re-recording
                        // while it reads 审核中.
                        voiceSignBean = (UserInfoUpdateBean.DatasBean) data.getSerializableExtra("userVoiceSign");
                        voiceIcon.setColorFilter(ContextCompat.getColor(this, R.color.user_info_text_hint_color));
                        voiceProgressBar.setProgress(100);
                        voiceDuration = voiceSignBean.getVoiceSignatureDuration();
                        // Duration is shown with a '' suffix, so "15" becomes 15''.
                        voiceDurationText.setText(voiceDuration + "''");
                        voiceDurationText.setVisibility(View.VISIBLE);
                        Boolean voiceSignatureHasVerify = voiceSignBean.getVoiceSignatureHasVerify();
                        voiceStatusText.setText(voiceSignatureHasVerify ? "审核中" : "重新录制");
                        voiceStatusText.setTextColor(voiceSignatureHasVerify ? ContextCompat.getColor(this, R.color.user_info_text_color_orange) : ContextCompat.getColor(this, R.color.user_info_text_hint_color));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Branches that open the avatar picker, the voice, hobby, photo or video screens stop
        // voice playback first, so audio and the progress timer do not keep running behind another
        // screen.
        switch (view.getId()) {
            case R.id.icon_has_avatar:
            case R.id.auth_background: {
                // A visible photo-verified badge blocks a new avatar while the current one is
                // under review.
                if (photoVerifiedIcon.isShown()) {
                    ToastUtils.showToast("审核中*^_^*");
                } else {
                    stopVoicePlayback();
                    checkPickerPermissions(this, true);
                }
            }
            break;
            case R.id.my_info_nickname_text_view: {
                Intent intent = new Intent(this, NicknameEditActivity.class);
                String nickname = nicknameText.getText().toString();
                intent.putExtra("userNickname", nickname);
                startActivityForResult(intent, 10001);
            }
            break;
            case R.id.my_info_birthday_text_view: {
                DialogConfig dialogConfig = new DialogConfig();
                // Only the birthday dialog is made cancelable; the other pickers keep the default
                // config.
                dialogConfig.cancelable = Boolean.TRUE;
                BasePopupView basePopupViewBottomPopupView = new UserInfoBirthdayDialog(this, new PayResultCallback() {
                    @Override
                    public void onPayResult(String birthdayValue, String constellation) {
                        {
                            // The dialog supplies both the date text and the constellation, and
                            // both are saved in a single request.
                            birthdayText.setText(birthdayValue);
                            constellationText.setVisibility(View.VISIBLE);
                            constellationText.setText(constellation);
                            HashMap<String, String> birthdayParam = new HashMap<>();
                            birthdayParam.put("birthday", birthdayValue);
                            birthdayParam.put("constellation", constellation);
                            ((UserInfoPresenter) presenter).saveInfo(birthdayParam);

                        }
                    }
                });
                basePopupViewBottomPopupView.popupInfo = dialogConfig;
                basePopupViewBottomPopupView.show();
            }
            break;
            case R.id.my_info_height_text_view: {
                DialogConfig dialogConfig = new DialogConfig();
                BasePopupView basePopupViewBottomPopupView = new UserInfoBottomDialog(this, heightOptions, new PayResultCallback() {
                    @Override
                    public void onPayResult(String data, String resultInfo) {
                        heightText.setText(resultInfo);
                        HashMap<String, String> heightParam = new HashMap<>();
                        // Entries look like "172cm", so the first three characters give "172";
                        // this holds for every heightOptions entry from 150 to 199.
                        heightParam.put("height", resultInfo.substring(0, 3));
                        ((UserInfoPresenter) presenter).saveInfo(heightParam);
                    }
                });
                basePopupViewBottomPopupView.popupInfo = dialogConfig;
                basePopupViewBottomPopupView.show();
            }
            break;
            case R.id.my_info_weight_text_view: {
                DialogConfig dialogConfig = new DialogConfig();
                BasePopupView basePopupViewBottomPopupView = new UserInfoBottomDialog(this, weightOptions, new PayResultCallback() {
                    @Override
                    public void onPayResult(String data, String resultInfo) {
                        weightText.setText(resultInfo);
                        HashMap<String, String> weightParam = new HashMap<>();
                        // Entries look like "65kg", so two characters give "65"; every
                        // weightOptions entry from 40 to 99 has exactly two digits.
                        weightParam.put("weight", resultInfo.substring(0, 2));
                        ((UserInfoPresenter) presenter).saveInfo(weightParam);
                    }
                });
                basePopupViewBottomPopupView.popupInfo = dialogConfig;
                basePopupViewBottomPopupView.show();
            }
            break;
            case R.id.my_info_location_text_view: {
                DialogConfig dialogConfig = new DialogConfig();
                BasePopupView basePopupViewBottomPopupView = new UserInfoLocationDialog(this, cityNames, districtNames, new PayResultCallback() {
                    @Override
                    public void onPayResult(String city, String area) {
                        // Displayed as province and city separated by a space, and saved under the
                        // two keys nativeProvince and nativeCity.
                        locationText.setText(city + " " + area);
                        HashMap<String, String> cityParam = new HashMap<>();
                        cityParam.put("nativeProvince", city);
                        cityParam.put("nativeCity", area);
                        ((UserInfoPresenter) presenter).saveInfo(cityParam);

                    }
                });
                basePopupViewBottomPopupView.popupInfo = dialogConfig;
                basePopupViewBottomPopupView.show();
            }
            break;
            case R.id.my_info_personal_signature_text_view: {
                Intent intent = new Intent(this, SelfSignatureEditActivity.class);
                String signature = signatureText.getText().toString();
                intent.putExtra("userSignature", signature);
                startActivityForResult(intent, 10002);
            }
            break;
            case R.id.my_info_education_text_view:
                // Each label field passes its own cache, name list and type string; the type
                // string is the same flag under which showLabels fills that cache.
                showLabelPicker(educationLabels, educationNames, "education");
                break;
            case R.id.my_info_occupation_text_view:
                showLabelPicker(occupationLabels, occupationNames, "occupation");
                break;
            case R.id.my_info_hobby_label_text_view:
                openHobbyLabel();
                break;
            case R.id.my_info_income_text_view:
                showLabelPicker(incomeLabels, incomeNames, "income");
                break;
            case R.id.my_info_marital_status_text_view:
                showLabelPicker(maritalStatusLabels, maritalStatusNames, "maritalStatus");
                break;
            case R.id.my_info_housing_text_view:
                showLabelPicker(housingLabels, housingNames, "housing");
                break;
            case R.id.prepare_plan_voice_play_icon:
            case R.id.my_info_voice_status_text_view:
                // A playing voice is paused first, then the under-review check decides whether the
                // recorder opens; since voicePlaying is already false after the pause, the later
                // stopVoicePlayback does nothing in that case.
                if (voicePlaying) {
                    if (null != audioManager.mediaPlayer) {
                        audioManager.mediaPlayer.pause();
                    }
                    voicePlaying = false;
                    voiceIcon.setImageResource(R.drawable.voice_sign_record_play);
                    progressTimer.cancel();
                }
                if (voiceStatusText.getText().toString().equals("审核中")) {
                    ToastUtils.showToast("审核中*^_^*");
                    return;
                }
                stopVoicePlayback();
                Intent intent = new Intent(this, VoiceSignActivity.class);
                // The recorder receives the upload credentials, which still hold their initial
                // values if onStsCertLoaded has not run.
                intent.putExtra("ali_key_id", accessKeyId);
                intent.putExtra("ali_key_secret", accessKeySecret);
                intent.putExtra("ali_security_token", securityToken);
                startActivityForResult(intent, 10006);
                break;
            case R.id.prepare_plan_video_play_icon:
            case R.id.video_advance_text_view:
                openVideoList();
                break;
            case R.id.prepare_plan_photo_play_icon:
            case R.id.img_advance_text_view:
                openPhotoWall();
                break;
            case R.id.prepare_plan_voice_play:
                // Acts as a toggle: a tap while playing pauses and returns, leaving
                // voiceProgressValue as is, so the next playVoice does not reset the bar.
                if (voicePlaying) {
                    if (null != audioManager.mediaPlayer) {
                        audioManager.mediaPlayer.pause();
                    }
                    voicePlaying = false;
                    voiceIcon.setImageResource(R.drawable.voice_sign_record_play);
                    progressTimer.cancel();
                    return;
                }
                // A fresh recording from the voice sign screen wins over the loaded URL; with
                // neither there is nothing to play.
                String voicePath = "";
                if (null != voiceSignBean) {
                    voicePath = voiceSignBean.getVoiceSignatureUrl();
                } else {
                    if (TextUtils.isEmpty(voiceUrl)) {
                        return;
                    }
                    voicePath = voiceUrl;
                }
                playVoice(voicePath);
                break;
            case R.id.real_auth_text:
                startActivityOfClass(AuthRealActivity.class);
                break;
            default:
                break;
        }

    }


    public boolean voicePlaying = false;

    public final void playVoice(String voicePath) {
        // The flag is set before play starts, so a tap during preparation already takes the pause
        // branch; the bar resets only when voiceProgressValue is 0.
        voicePlaying = true;
        if (voiceProgressValue == 0) {
            voiceProgressBar.setProgress(0);
        }
        voiceIcon.setImageResource(R.drawable.voice_sign_record_pause);
        audioManager.play(voicePath, new AudioManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion resets the flag, icon and counter, and cancels whichever timer
                // progressTimer holds at that moment.
                voicePlaying = false;
                voiceIcon.setImageResource(R.drawable.voice_sign_record_play);
                voiceProgressValue = 0;
                progressTimer.cancel();
            }
        });

        // Playback is reached only when voicePlaying is false, and each path that clears it also
        // cancels the timer, so the previous Timer is already cancelled when this one replaces it;
        // VoiceProgressTask runs on the Timer's thread every second after a one-second delay.
        progressTimer = new Timer();
        progressTimer.schedule(new VoiceProgressTask(this), 1000, 1000);
    }

    @Override
    public void onAnchorDetailLoaded(AnchorDetailBean.DatasBean datasBean) {
        // Fills every field from the detail and keeps the bean for onUpdateFailed; values under
        // review in verifyVO take precedence, so a pending avatar photo is shown instead of the
        // approved one.
        this.anchorDetail = datasBean;
        AnchorDetailBean.DatasBean.VerifyVOBean verifyVOBean = datasBean.getVerifyVO();
        String authenticate = datasBean.getAuthenticate();
        GradientDrawable drawable = (GradientDrawable) authText.getBackground();
        // Only authenticate "1" changes the badge; any other value leaves its layout text and
        // background.
        if ("1".equals(authenticate)) {
            authText.setText("认证成功");
            drawable.setColor(Color.TRANSPARENT);
        }
        Boolean photoHasVerify = verifyVOBean.getPhotoHasVerify();
        photoVerifiedIcon.setVisibility(photoHasVerify ? View.VISIBLE : View.GONE);
        String photoUrl = verifyVOBean.getPhoto();
        if (TextUtils.isEmpty(photoUrl)) {
            ImageLoader.with(this).load(datasBean.getPhoto()).into(avatarImage);
        } else {
            ImageLoader.with(this).load(photoUrl).into(avatarImage);
        }
        // Three voice cases: a URL present and under review shows 审核中; nothing under review but an
        // approved signature makes that signature the playable voiceUrl with a re-record prompt;
        // otherwise the duration is hidden.
        voiceUrl = verifyVOBean.getVoiceSignatureUrl();
        Boolean voiceSignatureHasVerify = verifyVOBean.getVoiceSignatureHasVerify();
        if (!TextUtils.isEmpty(voiceUrl) && voiceSignatureHasVerify) {
            voiceIcon.setColorFilter(ContextCompat.getColor(UserInfoEditActivity.this, R.color.user_info_text_hint_color));
            voiceProgressBar.setProgress(100);
            voiceDuration = verifyVOBean.getVoiceSignatureDuration();
            voiceDurationText.setText(voiceDuration + "''");
            voiceDurationText.setVisibility(View.VISIBLE);
            voiceStatusText.setText(voiceSignatureHasVerify ? "审核中" : "重新录制");
            voiceStatusText.setTextColor(voiceSignatureHasVerify ?
                    ContextCompat.getColor(this, R.color.user_info_text_color_orange) :
                    ContextCompat.getColor(this, R.color.user_info_text_hint_color));
        } else if (!voiceSignatureHasVerify && !TextUtils.isEmpty(datasBean.getVoiceSignature())) {

            voiceUrl = datasBean.getVoiceSignature();
            voiceIcon.setColorFilter(ContextCompat.getColor(UserInfoEditActivity.this, R.color.user_info_text_hint_color));
            voiceProgressBar.setProgress(100);
            voiceDuration = verifyVOBean.getVoiceSignatureDuration();
            voiceDurationText.setText(datasBean.getVoiceSignatureDuration() + "''");
            voiceDurationText.setVisibility(View.VISIBLE);
            voiceStatusText.setText("重新录制");
            voiceStatusText.setTextColor(ContextCompat.getColor(this, R.color.user_info_text_hint_color));
        } else {
            voiceDurationText.setVisibility(View.INVISIBLE);

        }
        nicknameText.setText(datasBean.getNickname());
        sexText.setText(datasBean.getSex().equals("1") ? "男" : "女");
        Date birthday = new Date(Long.valueOf(datasBean.getBirthday()));
        Calendar cal = Calendar.getInstance();
        cal.setTime(birthday);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        birthday = new Date(Long.valueOf(datasBean.getBirthday()));
        cal = Calendar.getInstance();
        cal.setTime(birthday);
        // The birthday arrives as epoch milliseconds in a string; Calendar.MONTH is zero-based, so
        // adding 1 gives 1 to 12.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        final String[] ConstellationArr = ChatHost.activity;
        final int[] CutoffDayArr = ChatHost.zodiacCutoffDays;
        // A day before its month's cutoff takes the previous entry, otherwise its own month's:
        // month 1 gives (1 + 10) % 12 = 11 before the cutoff and 0 on or after it, month 3 gives 1
        // or 2, so the index always lies in 0 to 11.
        final int index = day < CutoffDayArr[month - 1]
                ? (month + 10) % 12
                : month - 1;

        String constellation = ConstellationArr[index];
        constellationText.setText(constellation);
        // Formatted in the default time zone, the same one Calendar.getInstance used above, so
        // date and constellation agree.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        birthdayText.setText(sdf.format(new Date(Long.valueOf(datasBean.getBirthday()))));
        setTextOrPlaceholder(datasBean.getHeight(), heightText, "cm");
        setTextOrPlaceholder(datasBean.getWeight(), weightText, "kg");
        // When both parts are empty the join is a single space, which trim turns into "" and so
        // the placeholder.
        setTextOrPlaceholder((StringUtils.nonNull(datasBean.getNativeProvince()) + " " + StringUtils.nonNull(datasBean.getNativeCity())).trim(), locationText, "");
        setTextOrPlaceholder(datasBean.getSignature(), signatureText, "");

        // For each label type the first value is shown; an empty list shows the placeholder.
        if (datasBean.getMaritalStatusV().size() > 0) {
            setTextOrPlaceholder(datasBean.getMaritalStatusV().get(0).getName(), maritalStatusText, "");
        } else {
            setPlaceholderText(maritalStatusText);
        }
        if (datasBean.getEducationV().size() > 0) {
            setTextOrPlaceholder(datasBean.getEducationV().get(0).getName(), educationText, "");
        } else {
            setPlaceholderText(educationText);
        }
        if (datasBean.getOccupationV().size() > 0) {
            setTextOrPlaceholder(datasBean.getOccupationV().get(0).getName(), occupationText, "");
        } else {
            setPlaceholderText(occupationText);
        }
        if (datasBean.getIncomeV().size() > 0) {
            setTextOrPlaceholder(datasBean.getIncomeV().get(0).getName(), incomeText, "");
        } else {
            setPlaceholderText(incomeText);
        }
        if (datasBean.getHousingV().size() > 0) {
            setTextOrPlaceholder(datasBean.getHousingV().get(0).getName(), housingText, "");
        } else {
            setPlaceholderText(housingText);
        }
        if (datasBean.getHobbiesList().size() > 0) {
            // Hobbies appear as chips below, so this field reads as an edit prompt whenever any
            // exist.
            hobbyEditText.setText("编辑");
            hobbyEditText.setTextColor(ContextCompat.getColor(this, R.color.user_info_text_color_indian_red));
        } else {
            setPlaceholderText(hobbyEditText);
        }

        List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoVOListBeans = datasBean.getPhotoVOList();
        // The detail's list is reversed in place before the adapter takes it; with fewer than 8
        // items a placeholder cell is appended, so 5 photos show 6 cells and 8 photos show 8.
        Collections.reverse(photoVOListBeans);
        photoAdapter.data(photoVOListBeans);
        int photoListSize = photoVOListBeans.size();
        if (photoListSize < 8) {
            AnchorDetailBean.DatasBean.PhotoVOListBean photoVOListBean = new AnchorDetailBean.DatasBean.PhotoVOListBean();
            photoVOListBean.setPlaceHolder(true);
            photoAdapter.addItem(photoVOListBean);
        }
        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videoDetailVOListBeans = datasBean.getVideoDetailVOList();
        // Same order and placeholder rule for videos.
        Collections.reverse(videoDetailVOListBeans);
        videoAdapter.data(videoDetailVOListBeans);
        int videoListSize = videoDetailVOListBeans.size();
        if (videoListSize < 8) {
            AnchorDetailBean.DatasBean.VideoDetailVOListBean videoDetailVOListBean = new AnchorDetailBean.DatasBean.VideoDetailVOListBean();
            videoDetailVOListBean.setPlaceHolder(true);
            videoAdapter.addItem(videoDetailVOListBean);
        }

        hobbies = datasBean.getHobbiesList();
        // Padding is computed here, so chips rebuilt later from the hobby editor result reuse
        // these pixel values.
        hobbyPaddingH = ResourceUtils.dpToPx(this, 10);
        hobbyPaddingV = ResourceUtils.dpToPx(this, 3);
        for (int i = 0; i < hobbies.size(); i++) {
            // Same chip construction as the hobby editor branch in onActivityResult; tapping any
            // chip opens the hobby editor.
            TextView label = new TextView(UserInfoEditActivity.this);
            label.setTextColor(ContextCompat.getColor(UserInfoEditActivity.this, R.color.user_info_color_white));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(hobbyPaddingH, 0, 0, 0);
            label.setLayoutParams(layoutParams);
            label.setPadding(hobbyPaddingH, hobbyPaddingV, hobbyPaddingH, hobbyPaddingV);
            label.setBackground(getDrawable(R.drawable.user_info_bg_label_default));
            GradientDrawable labelDrawable = (GradientDrawable) label.getBackground();
            labelDrawable.setColor(Color.parseColor("#" + hobbies.get(i).getColor()));
            label.setText(hobbies.get(i).getName());
            label.setTextSize(12f);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHobbyLabel();
                }
            });
            hobbyLayout.addView(label);
        }
    }


    public final void openHobbyLabel() {
        // Stops playback, then sends the current hobbies as a Serializable extra; the edited list
        // comes back under request code 10003.
        stopVoicePlayback();
        Intent intent = new Intent(this, HobbyLabelActivity.class);
        intent.putExtra("hobbyLabel", (Serializable) hobbies);
        startActivityForResult(intent, 10003);
    }

    public final void openPhotoWall() {
        // The photo editor gets the upload credentials and reports back with request code 10004.
        stopVoicePlayback();
        Intent intent = new Intent(this, PhotoWallActivity.class);
        intent.putExtra("ali_key_id", accessKeyId);
        intent.putExtra("ali_key_secret", accessKeySecret);
        intent.putExtra("ali_security_token", securityToken);
        startActivityForResult(intent, 10004);
    }

    public final void openVideoList() {
        // The video editor gets the upload credentials and reports back with request code 10005.
        stopVoicePlayback();
        Intent intent = new Intent(this, VideoShowListActivity.class);
        intent.putExtra("ali_key_id", accessKeyId);
        intent.putExtra("ali_key_secret", accessKeySecret);
        intent.putExtra("ali_security_token", securityToken);
        startActivityForResult(intent, 10005);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here ends audio and the progress timer whenever the screen leaves view.
        stopVoicePlayback();
    }

    public final void stopVoicePlayback() {
        // Acts only while playing, which is also when progressTimer is non-null; resetting
        // voiceProgressValue makes the next play start the bar at 0.
        if (voicePlaying) {
            audioManager.stopPlayer();
            voicePlaying = false;
            voiceProgressValue = 0;
            progressTimer.cancel();
        }
    }

    @Override
    public void onUpdateFailed() {
        // Restores only the field of the last label save, using values from the loaded detail
        // rather than any later successful save; other fields such as height or birthday keep the
        // text already shown, and with no label saved yet nothing happens, not even the toast.
        if (pendingLabelKey != "") {
            switch (pendingLabelKey) {
                case "income":
                    if (anchorDetail.getIncomeV().size() > 0) {
                        setTextOrPlaceholder(anchorDetail.getIncomeV().get(0).getName(), incomeText, "");
                    } else {
                        setPlaceholderText(incomeText);
                    }
                    break;
                case "education":
                    if (anchorDetail.getEducationV().size() > 0) {
                        setTextOrPlaceholder(anchorDetail.getEducationV().get(0).getName(), educationText, "");
                    } else {
                        setPlaceholderText(educationText);
                    }
                    break;
                case "housing":
                    if (anchorDetail.getHousingV().size() > 0) {
                        setTextOrPlaceholder(anchorDetail.getHousingV().get(0).getName(), housingText, "");
                    } else {
                        setPlaceholderText(housingText);
                    }
                    break;
                case "occupation":
                    if (anchorDetail.getOccupationV().size() > 0) {
                        setTextOrPlaceholder(anchorDetail.getOccupationV().get(0).getName(), occupationText, "");
                    } else {
                        setPlaceholderText(occupationText);
                    }
                    break;
                case "maritalStatus":
                    if (anchorDetail.getMaritalStatusV().size() > 0) {
                        setTextOrPlaceholder(anchorDetail.getMaritalStatusV().get(0).getName(), maritalStatusText, "");
                    } else {
                        setPlaceholderText(maritalStatusText);
                    }
                    break;
            }
            ToastUtils.showToast("更新失败:(");
        }
    }

    /** Asks for the upload credentials; their callback builds the upload manager. */
    private void requestStsCert() {
        // Called from initView and again when an avatar upload finds no upload manager.
        UserInfoPresenter stsPresenter = (UserInfoPresenter) presenter;
        stsPresenter.subscribe(RetrofitClient.getInstance().getApiService().getSTSCert(),
                new StsCertCallback(stsPresenter, stsPresenter.view));
    }
}
