/*
 * Shows the user's follow list and fan list as two swipeable tabs with a tab strip above them,
 * opening on the tab index given in the intent.
 */
package com.spring.happy.common;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.spring.happy.R;

import app.award.ui.FansFragment;
import app.award.ui.FansListFragment;
import app.award.ui.TabPagerAdapter;
import app.award.ui.TabIndicatorAdapter;
import app.main.module.base.TitleBarActivity;
import helper.indicator.pager.binding.IndicatorPagerHelper;
import indicator.builtin.navigator.common.widget.impl.TabNavigator;

public class RelationActivity extends TitleBarActivity {

    public MagicIndicator indicator;
    public ViewPager viewPager;

    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    public void initView() {
        titleView.setText("关系");

        // 0 opens the follow tab and 1 opens the fans tab; any other value is passed to
        // setCurrentItem unchanged.
        int relationTabPos = getIntent().getIntExtra("relationTabPos", 0);

        indicator = findViewById(R.id.mi_indicator);
        viewPager = findViewById(R.id.view_pager);

        // Titles and fragments are matched by index, so both lists must keep the same length and
        // order.
        tabTitles.add("关注");
        tabTitles.add("粉丝");

        tabFragments.add(new FansListFragment());
        tabFragments.add(new FansFragment());

        TabNavigator navigator = new TabNavigator(this);
        navigator.setAdapter(new TabIndicatorAdapter(this));
        indicator.setNavigator(navigator);

        // Ties the tab strip to the pager's page changes.
        IndicatorPagerHelper.bind(indicator, viewPager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring tab still stays loaded.
        viewPager.setOffscreenPageLimit(0);

        // Set last, once the pager has its adapter and its pages.
        viewPager.setCurrentItem(relationTabPos);
    }
}
