/*
 * Builds a three-tab wallet screen. initView fills the fragment list, attaches a tab navigator to
 * the indicator, binds the indicator to the pager, then gives the pager an adapter built from the
 * titles and fragments. It then opens the tab named by the launching intent. Clicks on the
 * title-bar text go to a listener that receives this activity.
 */
package com.spring.happy.common;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.main.module.base.TitleBarActivity;
import app.award.ui.LabelAdapter;
import app.award.ui.MainTabFragment;
import app.award.ui.TabFragment;
import app.award.ui.TabPagerAdapter;
import app.award.ui.WalletClickListener;
import app.award.ui.WeChatPayFragment;

import indicator.builtin.navigator.common.widget.impl.TabNavigator;
import kotlin.collections.CollectionsKt;
import pager.view.widget.indicator.helper.IndicatorHelper;

public final class WalletActivity extends TitleBarActivity {
   /**
    * The tab shown when the intent carries no relationTabPos extra; 0 is the first of the three
    * pages.
    */
   public static final int defaultTabIndex = 0;

   public TextView rightText;
   public MagicIndicator magicIndicator;
   public ViewPager viewPager;
   public TabPagerAdapter pagerAdapter;
   /**
    * The pager adapter pairs titles and fragments by position, so the fragments added in initView
    * must stay in the same order as these titles.
    */
   public ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{"余额", "奖励", "收益"});
   public List<Fragment> fragments = new ArrayList<>();

   @Override
   public int getLayoutId() {
      return R.layout.activity_wallet;
   }

   @Override
   public void initView() {
      titleView.setText("我的钱包");
      int relationTypePos = getIntent().getIntExtra("relationTabPos", defaultTabIndex);
      rightText = (TextView) findViewById(R.id.tvSubTitle);
      rightText.setText("账单");
      magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
      viewPager = (ViewPager) findViewById(R.id.viewPager);
      fragments.add(new WeChatPayFragment());
      fragments.add(new MainTabFragment());
      fragments.add(new TabFragment());
      TabNavigator navigator = new TabNavigator(this);
      navigator.setAdapter(new LabelAdapter(this));
      magicIndicator.setNavigator(navigator);
      // keep the tab indicator in step with the pager
      IndicatorHelper.bind(magicIndicator, viewPager);
      pagerAdapter = new TabPagerAdapter(
        getSupportFragmentManager(),
        tabTitles,
        fragments
      );
      if (viewPager != null) {
         ViewPager pager = viewPager;
         pager.setAdapter(pagerAdapter);
         // With a limit of 2 and three pages, every page stays alive beside the current one, so
         // swiping never rebuilds a fragment.
         pager.setOffscreenPageLimit(2);
         // ViewPager clamps the index to the page range, so an out-of-range relationTabPos such as
         // 5 opens the last page.
         pager.setCurrentItem(relationTypePos);
      }

      rightText.setOnClickListener(new WalletClickListener(this));
   }
}
