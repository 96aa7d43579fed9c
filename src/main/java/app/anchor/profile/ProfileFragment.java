/*
 * Shows the signed-in user's own profile screen. initView binds the views, wires click handlers,
 * reads the stored user id and nickname, and attaches a banner adapter over bannerList. initData
 * then builds one menu tile per entry in menuIconIds, taking each label from menuTitles, which
 * initView fills, so it depends on initView having run first. lazyLoad requests banners and
 * onResume requests member details for targetUserId, both through the AppConfig presenter, while
 * showBanners and showAnchorDetail put that data into the views. A scroll listener fades the
 * toolbar and title in, and taps open the detail, wallet, auth, settings and relation screens.
 */
package app.anchor.profile;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.common.RelationActivity;
import com.spring.happy.common.SettingActivity;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.common.WebViewActivity;
import com.spring.happy.userinfo.AuthCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.image.loader.ImageLoader;
import app.common.util.log.Logger;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.chat.room.media.StatusBarUtils;
import app.misc.home.presenter.BannerView;
import app.adapter.BannerImageAdapter;
import app.misc.home.presenter.feed.DialogViewBinder;
import app.misc.home.presenter.feed.AppConfig;
import app.misc.home.presenter.feed.AnchorDetailObserver;
import app.util.ResourceUtils;

public class ProfileFragment
    extends BaseFragment2
    implements BannerView, View.OnClickListener {

    /**
     * Starting value for the scroll listener's lastScrollY.
     */
    public static final int INITIAL_SCROLL_Y = 0;

    public ConstraintLayout personalDetailLayout;
    public ImageView avatarImage;
    public TextView verifyBadge;
    public TextView nicknameText;
    public TextView userIdText;
    public TextView signatureText;
    public ImageView settingButton;
    public TextView fansText;
    public TextView favoriteText;
    public TextView moneyText;
    /**
     * Passed to BannerImageAdapter in initView; the banner click listener reads entries from this
     * list by position.
     */
    public List<BannerBean.DatasBean> bannerList = new ArrayList<>();
    public Banner banner;
    public BannerImageAdapter bannerAdapter;
    public LinearLayout relationFansLayout;
    public LinearLayout relationFollowLayout;
    public RelativeLayout walletLayout;
    public RelativeLayout authLayout;

    public FlexboxLayout tagContainer;
    /**
     * Order must match the titles added to menuTitles in initView, because initData pairs icons
     * and titles by index; each id is also handed to that tile's click listener.
     */
    public int[] menuIconIds = new int[] {
        R.drawable.ic_wallet, R.drawable.ic_block_list, R.drawable.ic_comment,
        R.drawable.ic_income_detail, R.drawable.icon_mine_share
    };
    /**
     * Filled in initView with five titles, one per icon.
     */
    public List<String> menuTitles = new ArrayList<>();

    /**
     * Read from the "USERID" preference; sent as memberId in onResume's detail request and as
     * TARGET_ID to the personal detail screen.
     */
    public String targetUserId;


    public Toolbar toolbar;
    public TextView titleText;
    public NestedScrollView scrollView;

    /**
     * Scroll offset clamped to the fade threshold; the alpha of the toolbar background and the
     * title is scaled from it.
     */
    public int toolbarAlpha = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

        personalDetailLayout = (ConstraintLayout) rootView.findViewById(R.id.constraint_personal_detail);
        personalDetailLayout.setOnClickListener(this::onClick);
        settingButton = (ImageView) rootView.findViewById(R.id.iv_setting);
        settingButton.setOnClickListener(this::onClick);
        walletLayout = (RelativeLayout) rootView.findViewById(R.id.relative_wallet);
        authLayout = (RelativeLayout) rootView.findViewById(R.id.relative_auth);
        TextView fansLabel = (TextView) rootView.findViewById(R.id.tv_fans_label);
        fansText = (TextView) rootView.findViewById(R.id.text_fans);
        TextView favoriteLabel = (TextView) rootView.findViewById(R.id.tv_favorite_label);
        favoriteText = (TextView) rootView.findViewById(R.id.text_favorite);
        avatarImage = (ImageView) rootView.findViewById(R.id.image_avatar);
        verifyBadge = (TextView) rootView.findViewById(R.id.whole_verify_photo);
        nicknameText = (TextView) rootView.findViewById(R.id.text_nickname);
        userIdText = (TextView) rootView.findViewById(R.id.text_user_id);
        signatureText = (TextView) rootView.findViewById(R.id.text_signature);
        moneyText = (TextView) rootView.findViewById(R.id.text_money);

        banner = (Banner) rootView.findViewById(R.id.banner);
        tagContainer = (FlexboxLayout) rootView.findViewById(R.id.fl_tag_collection);

        relationFansLayout = (LinearLayout) rootView.findViewById(R.id.linear_fans);
        relationFollowLayout = (LinearLayout) rootView.findViewById(R.id.linear_follow);


        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        titleText = (TextView) rootView.findViewById(R.id.text_title);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);

        titleText.setText("我的");

        // 随滚动距离逐渐显示标题栏背景和标题文字
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Previous offset seen by this listener; it starts at 0, so the first scroll event
            // always updates the colours.
            int lastScrollY = INITIAL_SCROLL_Y;
            // Scroll distance in pixels over which the toolbar goes from transparent to opaque.
            int scrollThreshold = ResourceUtils.dp2px(hostActivity, 170.0F);
            // Masking keeps only the RGB bits so an alpha byte can be ORed into the top eight
            // bits.
            int startColor = getColorRes(R.color.google_blue) & 0x00FFFFFF;
            int endColor = getColorRes(R.color.black) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int i, int scrollY, int i2, int i3) {
                // Skips the update when the previous offset was at or past the threshold;
                // lastScrollY is still refreshed below, so after scrolling back under it the next
                // event fades again.
                if (lastScrollY < scrollThreshold) {
                    scrollY = Math.min(scrollThreshold, scrollY);

                    toolbarAlpha = scrollY > scrollThreshold ? scrollThreshold : scrollY;
                    // Alpha is toolbarAlpha scaled to 0..255; e.g. threshold 510 px (170dp at
                    // density 3) and scrollY 255 give 255*255/510 = 127, about half opaque, and
                    // 510 gives 255.
                    toolbar.setBackgroundColor((toolbarAlpha * 255 / scrollThreshold) << 24 | startColor);
                    titleText.setTextColor((toolbarAlpha * 255 / scrollThreshold) << 24 | endColor);
                }
                lastScrollY = scrollY;
            }
        });
        StatusBarUtils.setTransparentStatusBar(hostActivity);
        StatusBarUtils.applyStatusBarPadding(hostActivity, toolbar);

        // Both start fully transparent so nothing shows before the first scroll.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        titleText.setTextColor(Color.TRANSPARENT);

        toolbar.setNavigationIcon(R.drawable.back_grey_shape);


        walletLayout.setOnClickListener(this::onClick);
        authLayout.setOnClickListener(this::onClick);
        relationFansLayout.setOnClickListener(this::onClick);
        relationFollowLayout.setOnClickListener(this::onClick);

        // Falls back to an empty string when no id is stored; the raw id shown here is replaced
        // with an "ID："-prefixed value once showAnchorDetail runs.
        targetUserId = getPref("USERID", "");
        userIdText.setText(targetUserId);
        nicknameText.setText(getPref("NICKNAME", ""));

        bannerAdapter = new BannerImageAdapter(hostActivity, bannerList);
        banner.setAdapter(bannerAdapter);

        // Same order as menuIconIds: wallet, block list, assessment, consume request, invite.
        menuTitles.add(getString(R.string.my_wallet));
        menuTitles.add(getString(R.string.my_block));
        menuTitles.add(getString(R.string.my_assessment));
        menuTitles.add(getString(R.string.my_consume_request));
        menuTitles.add(getString(R.string.my_invite_friend));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes bannerList, so that list must hold the entries the banner is
                // showing.
                BannerBean.DatasBean data1 = bannerList.get(position);

                Intent webViewIntent = new Intent(hostActivity, WebViewActivity.class);
                // The tapped banner's name and jump URL go to WebViewActivity as its title and URL
                // extras.
                webViewIntent.putExtra("webView_title", data1.getBannerName());
                webViewIntent.putExtra("webView_url", data1.getJumpUrl());
                startActivity(webViewIntent);
            }
        });

    }

    @Override
    public void initData() {

        // Bounded by the icon count; menuTitles.get(i) throws if it holds fewer titles than there
        // are icons.
        for (int i = 0; i < menuIconIds.length; i++) {
            int iconId = menuIconIds[i];
            String label = menuTitles.get(i);
            // Inflated without a parent, so the layout params are set explicitly below before
            // adding to the flexbox.
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.item_mine_menu2, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_icon);
            TextView textView = (TextView) view.findViewById(R.id.text_label);
            LinearLayout item2 = (LinearLayout) view.findViewById(R.id.linear_item);

            // Three tiles per row width: screen width minus 61dp, divided by 3; e.g. a 1080 px
            // screen at density 3 gives (1080 - 183) / 3 = 299 px.
            int itemWidth = (ResourceUtils.getScreenWidth(hostActivity) - ResourceUtils.dp2px(hostActivity, 61.0F)) / 3;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = itemWidth;
            view.setLayoutParams(params);

            ImageLoader.with(hostActivity).load(iconId).into(imageView);
            textView.setText(label);

            // The icon id is what FunctionMenuClickListener receives to tell the tiles apart.
            item2.setOnClickListener(new FunctionMenuClickListener(this, iconId));
            tagContainer.addView(view);
        }
    }


    @Override
    public void lazyLoad() {
        // The cast holds because createPresenter returns an AppConfig.
        AppConfig feedPresenter = (AppConfig) presenter;
        feedPresenter.subscribe(RetrofitClient.getInstance().getApi().getBanner(),
                new DialogViewBinder(feedPresenter));
    }

    @Override
    public BasePresenter createPresenter() {
        return new AppConfig(this);
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so member details are requested again each time the screen comes
        // back.
        AppConfig feedPresenter = (AppConfig) presenter;
        String userId = targetUserId;
        Logger.log(5, "BasePresenter", "targetId=" + userId);
        feedPresenter.subscribe(feedPresenter.model.getMemberDetail(RetrofitClient.fields("memberId", userId)),
                new AnchorDetailObserver(feedPresenter, feedPresenter.view));
    }

    /**
     * 替换适配器中的轮播数据并刷新
     */
    @Override
    public void showBanners(List<BannerBean.DatasBean> list) {
        // Clears before adding, so the list fully replaces the old banners; an empty list leaves
        // the banner with no items.
        BannerImageAdapter adapter = bannerAdapter;
        adapter.mDatas.clear();
        adapter.mDatas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.constraint_personal_detail:
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                intent.putExtra("TARGET_ID", targetUserId);
                startActivity(intent);
                break;

            case R.id.relative_wallet:
                navigateTo(WalletActivity.class);
                break;

            case R.id.relative_auth:
                navigateTo(AuthCenterActivity.class);
                break;

            case R.id.iv_setting:
                navigateTo(SettingActivity.class);
                break;

            case R.id.linear_follow:
                Intent followIntent = new Intent(hostActivity, RelationActivity.class);
                // Tab position 0 is used for follows and 1 for fans, as read by RelationActivity.
                followIntent.putExtra("relationTabPos", 0);
                startActivity(followIntent);
                break;

            case R.id.linear_fans:
                Intent fansIntent = new Intent(hostActivity, RelationActivity.class);
                fansIntent.putExtra("relationTabPos", 1);
                startActivity(fansIntent);
                break;
        }
    }


    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean data) {
        logDebug("showData==================");
        AnchorDetailBean.DatasBean.VerifyVOBean verifyVO = data.getVerifyVO();
        // Assumes getVerifyVO() returns an object; the badge is shown only when the photo is
        // verified.
        verifyBadge.setVisibility(verifyVO.getPhotoHasVerify() ? View.VISIBLE : View.GONE);
        String whole = verifyVO.getPhoto();
        // Prefers the verified photo and falls back to the profile's own photo when it is null or
        // empty.
        if (!TextUtils.isEmpty(whole)) {
            ImageLoader.with(this).load(whole).into(avatarImage);
        } else {
            ImageLoader.with(this).load(data.getPhoto()).into(avatarImage);
        }
        userIdText.setText("ID：" + data.getId());
        signatureText.setText(data.getSignature());
        fansText.setText(data.getFans());
        favoriteText.setText(data.getFavorite());
        moneyText.setText(data.getMoney());

        // Balance and mobile are written to preferences each time details arrive, overwriting
        // earlier values.
        savePref("MY_MONEY", data.getMoney());
        savePref("MOBILE", data.getMobile());


    }
}
