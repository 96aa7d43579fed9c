/*
 * Shows one anchor's profile page. On start it reads the target id from the intent, sizes a square
 * photo banner and asks the presenter for the anchor's detail, received gifts, blacklist state and
 * follow state. The presenter is built with this activity as its view, and the overridden view
 * methods fill the header, profile fields and gift and video grids, and store the followed and
 * blacklisted flags. The popup opened from the back icon reads those flags to choose its follow
 * and block requests. View methods such as onInfoLoaded then flip the flags and show toasts, and
 * scrolling fades the toolbar in.
 */
package com.spring.happy.anchor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.common.ReportActivity;
import com.spring.happy.common.VideoPlayActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.widget.CustomBubbleAttachPopup;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.util.toast.ToastUtils;
import app.shared.text.helper.AppConfig;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.popup.core.config.DialogConfig;
import app.popup.core.listener.OptionListener;
import app.anchor.detail.InfoCallback;
import app.anchor.detail.AnchorPagePresenter;
import app.anchor.detail.FollowCallback;
import app.anchor.detail.ImageBannerAdapter;
import app.anchor.detail.LabelCallback;
import app.anchor.detail.PersonalDetailView;
import app.anchor.detail.LikeCallback;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.chat.room.media.StatusBarUtils;
import app.core.util.ui.screen.display.DisplayUtils;

public class AnchorInfoActivity extends BaseActivity implements PersonalDetailView, View.OnClickListener {
    public TextView titleText;
    public NestedScrollView scrollView;
    public Toolbar toolbar;
    public Banner bannerView;
    public TextView backIcon;
    public TextView nicknameText;
    public TextView ageText;
    public TextView cityText;
    public TextView idText;
    public TextView genderText;
    public TextView signatureText;
    public FlexboxLayout hobbiesLayout;
    public TextView heightText;
    public TextView housingText;
    public TextView maritalStatusText;
    public TextView incomeText;
    public TextView educationText;
    public FlexboxLayout giftLayout;
    public FlexboxLayout videoLayout;
    public TextView chatButton;
    public LinearLayout giftButton;
    public LinearLayout reportButton;
    public LinearLayout blockButton;
    public ImageView giftTitleIcon;
    public ImageView videoTitleIcon;
    /**
     * Anchor id taken from the TARGET_ID intent extra; every presenter request and every launched
     * screen is keyed by it.
     */
    public String targetId;
    /**
     * Current follow state. setFollowState sets it and onInfoLoaded flips it. The options popup
     * reads it to pick the label and the "type" value of the next follow request.
     */
    public boolean followed;
    /**
     * Current blacklist state. setVoiceEnabled sets it and the block or unblock result methods
     * overwrite it. Option 1 of the popup reads it to choose between the remove and add blacklist
     * requests.
     */
    public boolean blacklisted;
    public ImageBannerAdapter photoAdapter;
    public ImageView emptyPhotoImage;
    /**
     * The banner adapter is built over this list in initView; showAnchorDetail later refills the
     * adapter's own data list in place.
     */
    public List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoList = new ArrayList<>();
    public ActionBar actionBar2;
    /**
     * Scroll distance clamped to the fade threshold; it drives the alpha of the toolbar background
     * and title.
     */
    public int scrollOffset = 0;
    /**
     * Popup position of the follow or unfollow option; positions 1 to 3 are matched as plain
     * numbers in onClick.
     */
    public static final int ACTION_FOLLOW = 0;
    /**
     * Avatar URL, set only when the anchor has no gallery photos; it is passed as c2c_face_url
     * when the chat screen opens.
     */
    public String photoUrl;
    public AnchorInfoActivity() {
        new ArrayList<>();
        // labelNames is declared further down; showLabels clears and refills it on each call.
        labelNames = new ArrayList<>();
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets this activity as its view. initView and onClick cast the presenter
        // field back to AnchorPagePresenter, which holds because this is the only presenter
        // created here.
        return new AnchorPagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_detail_new;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("TARGET_ID");
        // The user id from preferences, empty when unset, is sent with the anchor id to
        // checkVoiceEnabled.
        String userId = getPreference("USERID", "");
        toolbar = findViewById(R.id.toolbar_avatar);
        titleText = findViewById(R.id.text_toolbar_title);
        backIcon = findViewById(R.id.icon_back);
        // Uses the icon font so that the back icon's text shows as a glyph. The gender view and
        // the video play button load the same font later.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "font/iconfont.ttf");
        backIcon.setTypeface(iconFont);
        nicknameText = findViewById(R.id.text_nickname);
        ageText = findViewById(R.id.text_age);
        cityText = findViewById(R.id.text_city);
        idText = findViewById(R.id.text_id);
        bannerView = findViewById(R.id.banner_photos);
        scrollView = findViewById(R.id.scroll_view);
        LinearLayout linearLayout = findViewById(R.id.layout_gender);
        genderText = findViewById(R.id.text_gender);
        signatureText = findViewById(R.id.text_signature);
        maritalStatusText = findViewById(R.id.text_marital_status);
        educationText = findViewById(R.id.text_education);
        heightText = findViewById(R.id.text_height);
        housingText = findViewById(R.id.text_housing);
        incomeText = findViewById(R.id.text_income);
        hobbiesLayout = findViewById(R.id.layout_hobbies);
        giftLayout = findViewById(R.id.layout_gift);
        videoLayout = findViewById(R.id.layout_video);
        giftTitleIcon = findViewById(R.id.icon_gift_title);
        videoTitleIcon = findViewById(R.id.icon_video_title);
        chatButton = findViewById(R.id.text_chat);
        giftButton = findViewById(R.id.layout_give_gift);
        reportButton = findViewById(R.id.layout_report);
        blockButton = findViewById(R.id.layout_block);
        emptyPhotoImage = findViewById(R.id.image_empty);
        // Sets the banner to a square whose side is the screen width. On a 1080px-wide screen it
        // becomes 1080x1080.
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        int screenWidth = DisplayUtils.ResourceUtils.getScreenWidth(this);
        params.height = screenWidth;
        params.width = screenWidth;
        bannerView.setLayoutParams(params);
        photoAdapter = new ImageBannerAdapter(this, photoList);
        bannerView.setAdapter(photoAdapter);
        ((AnchorPagePresenter) presenter).loadAnchorDetail(targetId);
        ((AnchorPagePresenter) presenter).loadGiftList(targetId, "1");
        ((AnchorPagePresenter) presenter).checkVoiceEnabled(targetId, userId);
        ((AnchorPagePresenter) presenter).checkFollowState(targetId);
        // Fade the toolbar and its title in while the first 170dp scroll out of view
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The previous scrollY. It gates updates, so the fade only recomputes while the last
            // position was still under the threshold.
            public int lastScrollY = 0;
            // The 170dp fade distance in pixels. At a density of 3 it is 510px.
            public int thresholdPx = DisplayUtils.ResourceUtils.dpToPx(AnchorInfoActivity.this, 170.0F);
            // White with its alpha byte masked off. The scroll handler ORs in an alpha computed
            // from the scroll offset.
            public int backgroundColor = (ContextCompat.getColor(getApplicationContext(), R.color.white)) & 0x00FFFFFF;
            public int titleColor = ContextCompat.getColor(getApplicationContext(), R.color.black) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the view has passed the threshold, later events leave the colours at full
                // opacity. On the way back up, the first event below the threshold is still
                // skipped because lastScrollY holds the old large value, and fading resumes on the
                // next event.
                if (lastScrollY < thresholdPx) {
                    scrollY = Math.min(thresholdPx, scrollY);
                    scrollOffset = scrollY > thresholdPx ? thresholdPx : scrollY;
                    // Linear alpha from 0 to 255. With a threshold of 510px and scrollY 255, the
                    // alpha is 255*255/510 = 127, so the toolbar is half opaque.
                    int backgroundAlpha = scrollOffset * 255 / thresholdPx;
                    int toolbarColor = backgroundColor | backgroundAlpha << 24;
                    toolbar.setBackgroundColor(toolbarColor);
                    int titleAlpha = scrollOffset * 255 / thresholdPx;
                    int textColor = titleColor | titleAlpha << 24;
                    titleText.setTextColor(textColor);
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent, matching a scroll offset of 0, so nothing shows before the
        // first scroll.
        toolbar.setBackgroundColor(0);
        titleText.setTextColor(0);
        actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
            actionBar2.setDisplayShowHomeEnabled(true);
        }

        StatusBarUtils.setTransparentStatusBar(this);
        // Adds status-bar padding to the toolbar, because the status bar is now transparent and
        // the toolbar sits under it.
        StatusBarUtils.applyStatusBarPadding(this, toolbar);
        videoTitleIcon.setOnClickListener(this);
        giftTitleIcon.setOnClickListener(this);
        // The back, chat, gift, report and block views all route to onClick, as do the two section
        // title icons. Only the ids with a matching branch there do anything.
        backIcon.setOnClickListener(this::onClick);
        chatButton.setOnClickListener(this::onClick);
        giftButton.setOnClickListener(this::onClick);
        reportButton.setOnClickListener(this::onClick);
        blockButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent;
        if (viewId == R.id.icon_back) {
            // The back icon opens an options bubble instead of finishing the activity. The current
            // blacklist and follow flags are passed in so the popup can show the matching options.
            BasePopupView popup = new CustomBubbleAttachPopup(AnchorInfoActivity.this, blacklisted, followed,
                    new OptionListener() {
                @Override
                public void onOptionSelected(int position, String value) {
                    switch (position) {
                        case ACTION_FOLLOW: {
                            AnchorPagePresenter anchorPresenter = (AnchorPagePresenter) presenter;
                            // The request sends the opposite of the current state: "0" when
                            // already followed, "1" when not; the flag itself is flipped in
                            // onInfoLoaded.
                            anchorPresenter.subscribe(anchorPresenter.apiService.favoriteSet(app.net.client.RetrofitClient.fields("memberId", targetId, "type", followed ? "0" : "1")),
                                    new InfoCallback(anchorPresenter, anchorPresenter.view));
                            break;
                        }
                        case 1:
                            // When the anchor is already blacklisted, the request removes it and
                            // LikeCallback handles the result. Otherwise the anchor is added
                            // through the blacklist request with a blackId field, and
                            // FollowCallback handles that result.
                            if (blacklisted == true) {
                                AnchorPagePresenter anchorPresenter = (AnchorPagePresenter) presenter;
                                anchorPresenter.subscribe(anchorPresenter.apiService.removeBlackList(targetId),
                                        new LikeCallback(anchorPresenter, anchorPresenter.view));
                            } else {
                                AnchorPagePresenter anchorPresenter = (AnchorPagePresenter) presenter;
                                anchorPresenter.subscribe(anchorPresenter.apiService.blacklist(app.net.client.RetrofitClient.fields("blackId", targetId)),
                                        new FollowCallback(anchorPresenter, anchorPresenter.view));
                            }
                            break;
                        case 2: {
                            AnchorPagePresenter anchorPresenter = (AnchorPagePresenter) presenter;
                            // Requests the "accusationType" label list; LabelCallback handles the
                            // reply.
                            anchorPresenter.subscribe(anchorPresenter.apiService.getLabelList("accusationType"),
                                    new LabelCallback(anchorPresenter, anchorPresenter.view));
                            break;
                        }
                        case 3:
                            // Option 3 only shows a "share" toast.
                            ToastUtils.show("分享");
                            break;
                    }
                }
            });
            DialogConfig config = new DialogConfig();
            // Non-modal, and anchored to the back icon, so the bubble appears next to it.
            config.modal = false;
            config.targetView = backIcon;
            popup.popupInfo = config;
            popup.show();
        }  else if (viewId == R.id.layout_report) {
            intent = new Intent(this, ChatActivity.class);
            // The report layout opens a one-to-one chat. The conversation id is "c2c_" plus the
            // anchor id, for example c2c_1001. The nickname shown on screen and the avatar URL are
            // passed along with an empty draft.
            intent.putExtra("conversationID", AppConfig.newBuilder("c2c_").append(targetId).toString());
            intent.putExtra("c2c_user_id", targetId);
            intent.putExtra("c2c_show_name", nicknameText.getText().toString());
            intent.putExtra("c2c_face_url", photoUrl);
            intent.putExtra("c2c_draft_text", "");
            startActivity(intent);
        }  else if (viewId == R.id.icon_gift_title) {
            // The gift section title icon opens the full list of received gifts for this anchor.
            Intent intent2 = new Intent(this, GiftReceivedActivity.class);
            intent2.putExtra("anchor_id", targetId);
            startActivity(intent2);
        }
    }

    @Override
    public void onCommonSuccess() {
        // Marks the anchor as blacklisted and shows a "blocked" toast.
        blacklisted = true;
        ToastUtils.show("已拉黑");
    }

    @Override
    public void onVoiceStopped() {
        blacklisted = false;
        // Resets the flag to not blacklisted and shows a "block failed" toast.
        ToastUtils.show("拉黑失败");
    }

    @Override
    public void onPhotosLoaded() {
    }

    @Override
    public void onRefreshRequested() {
        // Clears the flag and shows an "unblocked" toast.
        blacklisted = false;
        ToastUtils.show("已解除");
    }

    @Override
    public void onInfoLoaded() {
        // Toggles the follow flag and shows "followed" or "unfollowed" according to the new value.
        followed = !followed;
        ToastUtils.show(followed ? "已关注" : "已取消");
    }

    @Override
    public void onVoiceFailed() {
        blacklisted = true;
        // Restores the flag to blacklisted and shows an "unblock failed" toast.
        ToastUtils.show("解除失败");
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void refreshCount() {
    }

    @Override
    public void setVoiceEnabled(boolean b) {
        // The value passed in becomes the blacklist flag that the options popup reads.
        blacklisted = b;
    }

    @Override
    public void setFollowState(boolean b) {
        followed = b;
    }

    public View createVideoItemView(String str, String str2) {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_video_item, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.icon_video_play)).setTypeface(Typeface.createFromAsset(getAssets(), "font/iconfont.ttf"));
        RoundedImageView imageView = (RoundedImageView) inflate.findViewById(R.id.image_video_photo);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        // Four tiles fit across the screen after 55dp of total spacing. On a 1080px screen where
        // 55dp comes to 165px, each tile is (1080-165)/4 = 228px wide.
        int screenWidth = (DisplayUtils.ResourceUtils.getScreenWidth(this) - DisplayUtils.ResourceUtils.dpToPx(this, 55.0f)) / 4;
        layoutParams.width = screenWidth;
        inflate.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        layoutParams2.width = screenWidth - DisplayUtils.ResourceUtils.dpToPxInt(this, 5);
        // A portrait thumbnail at a 2:3 ratio. With a 228px tile the image is 342px tall and 5dp
        // narrower than the tile.
        layoutParams2.height = (screenWidth * 3) / 2;
        imageView.setLayoutParams(layoutParams2);
        // Without a cover image, the video URL itself is handed to the image loader as the
        // thumbnail source.
        if (TextUtils.isEmpty(str)) {
            str = str2;
        }
        ((ImageRequest) ImageLoader.with(this).load(str).placeholder((int) R.drawable.ic_place_holder_16_9))
        .into(imageView);
        ((RelativeLayout) inflate.findViewById(R.id.layout_play_video)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnchorInfoActivity.this, VideoPlayActivity.class);
                // The play button always plays the video URL, whatever was used as the thumbnail.
                intent.putExtra("video_url", str2);
                AnchorInfoActivity.this.startActivity(intent);
            }
        });
        return inflate;
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> list) {
        labelNames.clear();
        for (LabelBean.DatasBean labelBean : list) {
            labelNames.add(labelBean.getName());
        }
        // Turns the label names into the array that the bottom list popup shows, in the order the
        // server sent them.
        String[] reportItems = (String[]) labelNames.toArray(new String[labelNames.size()]);
        DialogConfig config = new DialogConfig();
        config.modal = true;
        Objects.requireNonNull(config);
        BottomListPopupView popupView = new BottomListPopupView(this, 0, 0);
        OptionListener listener = new OptionListener() {
            @Override
            public void onOptionSelected(int index, String title) {
                // The chosen label's text is sent to ReportActivity as report_type; its index is
                // not used.
                Intent intent = new Intent(AnchorInfoActivity.this, ReportActivity.class);
                intent.putExtra("report_type", title);
                startActivity(intent);
            }
        };
        popupView.title = null;
        popupView.data = reportItems;
        popupView.iconIds = null;
        // A position of -1 leaves every row unchecked.
        popupView.checkedPosition = -1;
        popupView.selectListener = listener;
        popupView.popupInfo = config;

        popupView.show();
    }

    @Override
    public void showGiftList(List<AnchorGiftReceivedBean.DatasBean> list) {
        // Shows at most the first four gifts. Both loops end up adding min(size, 4) tiles. Tiles
        // are appended without clearing giftLayout, and the title icon is hidden when the list is
        // empty.
        if (list.size() > 0) {
            giftTitleIcon.setVisibility(View.VISIBLE);
            if (list.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    AnchorGiftReceivedBean.DatasBean bean = list.get(i);
                    giftLayout.addView(createGiftItemView(bean.getImagePath(), bean.getNumber()));
                }
                return;
            }
            for (AnchorGiftReceivedBean.DatasBean record : list) {
                giftLayout.addView(createGiftItemView(record.getImagePath(), record.getNumber()));
            }
            return;
        }
        giftTitleIcon.setVisibility(View.GONE);
    }

    public View createGiftItemView(String url, String sum) {
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_gift_item, null);
        TextView giftCountText = (TextView) inflateView.findViewById(R.id.text_gift_number);
        ImageView giftIconImage = (ImageView) inflateView.findViewById(R.id.image_gift_icon);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
        // Uses the same four-across width as the video tiles. The icon is a square 5dp smaller
        // than the tile.
        int width = (DisplayUtils.ResourceUtils.getScreenWidth(this) - DisplayUtils.ResourceUtils.dpToPx(this, 55.0f)) / 4;
        params.width = width;
        inflateView.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams = giftIconImage.getLayoutParams();
        layoutParams.width = width - DisplayUtils.ResourceUtils.dpToPxInt(this, 5);
        layoutParams.height = width - DisplayUtils.ResourceUtils.dpToPxInt(this, 5);
        giftIconImage.setLayoutParams(layoutParams);
        ImageLoader.with(this).load(url).into(giftIconImage);
        // The count is shown with an "x " prefix, for example "x 12".
        giftCountText.setText("x " + sum);
        return inflateView;
    }

    /**
     * Reusable buffer of report label names, filled in showLabels.
     */
    public List<String> labelNames;

    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean anchorInfo) {
        List<AnchorDetailBean.DatasBean.PhotoVOListBean> photos = anchorInfo.getPhotoVOList();
        ImageBannerAdapter imageBannerAdapter = photoAdapter;
        // Refills the adapter's own list in place and then notifies it, so the banner keeps the
        // adapter it was given in initView.
        imageBannerAdapter.mDatas.clear();
        imageBannerAdapter.mDatas.addAll(photos);
        imageBannerAdapter.notifyDataSetChanged();
        if (photos.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            emptyPhotoImage.setVisibility(View.GONE);
        } else {
            // With no gallery photos, the banner is hidden and the single profile photo is shown
            // instead. That URL is also remembered for the chat screen.
            bannerView.setVisibility(View.GONE);
            emptyPhotoImage.setVisibility(View.VISIBLE);
            photoUrl = anchorInfo.getPhoto();
            ImageLoader.with(this).load(photoUrl).into(emptyPhotoImage);
        }
        // The age gets a "years old" suffix, for example "25岁", and the ID line gets an "ID
        // number" prefix.
        ageText.setText(anchorInfo.getAge() + "岁");
        nicknameText.setText(anchorInfo.getNickname());
        titleText.setText(anchorInfo.getNickname());
        idText.setText(AppConfig.newBuilder("ID号：").append(anchorInfo.getId()).toString());

        for (AnchorDetailBean.DatasBean.HobbiesListBean record : anchorInfo.getHobbiesList()) {
            String name = record.getName();
            // Adds one chip per hobby with 5dp top and right margins. The hobbies layout is not
            // cleared first.
            CheckBox tagTextView = new Chip(this, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(0, DisplayUtils.ResourceUtils.dpToPx(this, 5.0f), DisplayUtils.ResourceUtils.dpToPx(this, 5.0f), 0);
            tagTextView.setLayoutParams(layoutParams);
            tagTextView.setText(name);
            hobbiesLayout.addView(tagTextView);
        }
        cityText.setText(anchorInfo.getCity());
        heightText.setText(anchorInfo.getHeight() + "cm");

        List<AnchorDetailBean.DatasBean.HousingVBean> housings = anchorInfo.getHousingV();
        // Each of these profile fields shows the name of the first list entry. An empty list shows
        // "保密", meaning private.
        housingText.setText(housings.size() > 0 ? housings.get(0).getName() : "保密");

        List<AnchorDetailBean.DatasBean.MaritalStatusVBean> maritalStatuss = anchorInfo.getMaritalStatusV();
        maritalStatusText.setText(maritalStatuss.size() > 0 ? maritalStatuss.get(0).getName() : "保密");

        List<AnchorDetailBean.DatasBean.IncomeVBean> incomes = anchorInfo.getIncomeV();
        incomeText.setText(incomes.size() > 0 ? incomes.get(0).getName() : "保密");

        List<AnchorDetailBean.DatasBean.EducationVBean> educations = anchorInfo.getEducationV();
        educationText.setText(educations.size() > 0 ? educations.get(0).getName() : "保密");

        // Sex "1" (male) selects the ic_male glyph in blue; any other value, including null, gets
        // ic_female in red.
        if ("1".equals(anchorInfo.getSex())) {
            genderText.setText(getString(R.string.ic_male));
            genderText.setTextColor(Color.BLUE);
        } else {
            genderText.setText(getString(R.string.ic_female));
            genderText.setTextColor(Color.RED);
        }
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "font/iconfont.ttf");
        genderText.setTypeface(iconFont);
        signatureText.setText(anchorInfo.getSignature());

        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videos = anchorInfo.getVideoDetailVOList();
        // Same rule as the gift grid: up to four video tiles are added, the early returns end the
        // method there, and the title icon is hidden only when there are no videos.
        if (videos.size() > 0) {
            videoTitleIcon.setVisibility(View.VISIBLE);

            if (videos.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    AnchorDetailBean.DatasBean.VideoDetailVOListBean video = videos.get(i);
                    View itemView = createVideoItemView(video.getVideoFirstPhotoUrl(), video.getVideoPath());
                    videoLayout.addView(itemView);
                }
                return;

            }
            for (AnchorDetailBean.DatasBean.VideoDetailVOListBean video : videos) {
                View itemView = createVideoItemView(video.getVideoFirstPhotoUrl(),  video.getVideoPath());
                videoLayout.addView(itemView);

            }
            return;
        }
        videoTitleIcon.setVisibility(View.GONE);
    }
}
