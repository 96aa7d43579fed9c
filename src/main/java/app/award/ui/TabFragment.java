/*
 * Shows the stored income figure and a three-tab pager of ChatListFragment pages, each told its
 * type through a "type" argument. initView reads the income from the "MY_INCOME" preference,
 * showing "0" when it is absent. It then builds the tab fragments and binds the MagicIndicator to
 * the ViewPager. initLocalData attaches the click listener to incomeButton, and onResume re-reads
 * the income so that returning to the page shows the latest stored value. The presenter callbacks
 * are left empty.
 */
package app.award.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;

import indicator.builtin.navigator.common.widget.impl.TabNavigator;
import pager.support.indicator.helper.IndicatorPagerBinder;
import stdlib.collections.ChatHost;

public final class TabFragment extends BaseFragment2 implements TaskAwardView {
    public static final int defaultTab = 0;
    public TextView incomeText;   // 收入金额
    public TextView incomeButton;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    /**
     * Titles are matched to fragments by position, so this order must follow the order of the adds
     * in initView.
     */
    public ArrayList<String> tabTitles = ChatHost.toList(new String[]{
             "礼物", "私信", "视频通话" });
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter tabPagerAdapter;

    public TabFragment() { }

    @Override
    public void initView() {

        incomeButton = rootView.findViewById(R.id.tv_coin_statement);

        incomeText = rootView.findViewById(R.id.tv_income);
        if (incomeText != null) {
            incomeText.setText(getPref("MY_INCOME", "0"));
        }
        RecyclerView rv_container = rootView.findViewById(R.id.rv_container);
        TextView tv_record = rootView.findViewById(R.id.tv_record);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = rootView.findViewById(R.id.viewPager);

        // The order gift, chat, videoChat pairs each page with the title at the same index in
        // tabTitles.
        fragments.add(newChatListFragment("gift"));
        fragments.add(newChatListFragment("chat"));
        fragments.add(newChatListFragment("videoChat"));

        //设置指示器
        TabIndicatorAdapter2 conversationPresenter = new TabIndicatorAdapter2(this);
        // The navigator gets its adapter before it is attached to the indicator, and the binder
        // then keeps the indicator and the pager in step.
        TabNavigator tabNavigator = new TabNavigator(hostActivity);
        tabNavigator.setAdapter(conversationPresenter);
        magicIndicator.setNavigator(tabNavigator);
        IndicatorPagerBinder.bind(magicIndicator, viewPager);

        //设置viewpager
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        if (viewPager != null) {
            viewPager.setAdapter(tabPagerAdapter);
            // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side stays
            // created.
            viewPager.setOffscreenPageLimit(0);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Each call builds a fresh ChatListFragment whose only argument is the given type string under
     * the key "type".
     */
    private static Fragment newChatListFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        Fragment fragment = new ChatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initLocalData() {
        // The null check covers layouts that lack tv_coin_statement, and the listener is handed
        // this fragment.
        if (incomeButton != null) {
            incomeButton.setOnClickListener(new WithdrawJumpClickListener(this));

        }
    }

    @Override public int getLayoutId() { return R.layout.fragment_award_earn; }

    @Override public BasePresenter createPresenter() { return new AwardPresenter(this); }


    // 以下回调此页不需要，空实现即可
    @Override public void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> data) { }
    @Override public void showSignAwards(List<TaskAwardSignBean.DatasBean> data) { }
    @Override public void showDailyAwards(List<TaskAwardDailyBean.DatasBean> currentList) { }
    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到页面都刷新一次
        if (incomeText != null) {
            incomeText.setText(getPref("MY_INCOME", "0"));
        }
    }
}
