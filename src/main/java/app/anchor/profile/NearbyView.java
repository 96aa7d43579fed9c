/*
 * Hosts a two-page pager (RecommendAnchorFragment, then ChatBridge) under a MagicIndicator tab
 * strip, with the status bar padding applied to a top spacer view. initView builds the title and
 * fragment lists, hands them to TabPagerAdapter, and binds the indicator to the pager so swipes
 * and tab taps stay in step. The TabLayout callbacks restyle a tab's text on selection: the
 * selected colour at 1.5x scale, otherwise the message colour at normal scale. Page callbacks only
 * log, and the data-loading hooks are empty.
 */
package app.anchor.profile;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.spring.happy.R;
import com.spring.happy.widget.NoSmoothViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.adapter.TabPagerAdapter;
import app.chat.room.nearby.fragment.ChatBridge;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.chat.room.media.StatusBarUtils;
import compat.core.content.ColorResources;
import indicator.builtin.navigator.common.widget.impl.TabNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NearbyView
        extends BaseFragment2
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Page titles given to TabPagerAdapter; index i titles fragments.get(i).
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Pager pages in display order; index 0 is the page shown first.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter pagerAdapter;
    public NoSmoothViewPager viewPager;
    public List<String> tabTitles = new ArrayList<>();
    public View statusBarView;
    public MagicIndicator magicIndicator; // 自定义顶部导航栏

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Resets a tab to the unselected style. The scale must go back to 1 because onTabSelected enlarges it
        // to 1.5, and a tab would otherwise stay enlarged after losing focus.
        TextView image = (TextView) tab.getCustomView().findViewById(R.id.tab_content);
        image.setTextColor(ColorResources.getColor(hostActivity, R.color.dlg_message_color));
        String text = image.getText().toString();
        image.setScaleX(1f);
        image.setScaleY(1f);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Requires the tab to have a custom view containing R.id.tab_content, or this throws a
        // NullPointerException.
        TextView image = (TextView) tab.getCustomView().findViewById(R.id.tab_content);
        image.setTextColor(ColorResources.getColor(hostActivity, R.color.selected_color));
        String text = image.getText().toString();
        // Enlarges the selected label 1.5x; onTabUnselected restores 1x, so only one label stays
        // enlarged.
        image.setScaleX(1.5f);
        image.setScaleY(1.5f);
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void initView() {
        statusBarView = rootView.findViewById(R.id.nearby_status_bar);
        StatusBarUtils.applyStatusBarPadding(hostActivity, statusBarView);
        viewPager = (NoSmoothViewPager) rootView.findViewById(R.id.viewpager);
        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator);

        // Each list is cleared before filling, so a repeated initView still leaves exactly two
        // entries instead of four.
        titles.clear();
        titles.add(getString(R.string.nearby_tab1));
        titles.add(getString(R.string.nearby_tab2));

        tabTitles.clear();
        tabTitles.add(getString(R.string.nearby_tab1));
        tabTitles.add(getString(R.string.nearby_tab2));

        fragments.clear();
        fragments.add(new RecommendAnchorFragment());
        fragments.add(new ChatBridge());

        TabNavigator commonNavigator = new TabNavigator(hostActivity);
        // The navigator's adapter gets this fragment, so it can reach the title lists and pager
        // built here.
        commonNavigator.setAdapter(new DialogViewBinder(this));
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so its highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Starts on the recommendation page.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLocalData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.nearby_view;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this fragment works without a presenter; initPresenter is an empty
        // hook.
        initPresenter();
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires repeatedly during a drag, so this logs many lines for each swipe.
        logDebug("position=" + position + ",positionOffset=" + positionOffset + ",positionOffsetPixels=" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Fires once per settled page change, with the new index (0 or 1).
        logDebug("onPageSelected position=" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
