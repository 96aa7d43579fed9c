/*
 * Builds the award screen as three tabbed child fragments under a MagicIndicator tab strip, with
 * an avatar and the stored award amount above them. initView finds every view through rootView,
 * creates TaskAwardFragment, AwardListFragment and RecordListFragment, and gives tabTitles and
 * fragments to TabPagerAdapter. TabTitleAdapter reads tabTitles back through this fragment for its
 * titles and clicks. The MY_AWARD preference is shown when the view is built and shown again in
 * onResume. AwardPresenter is the presenter, and the TaskAwardView callbacks do nothing here.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import support.indicator.view.util.ResourceUtils;

public final class MainTabFragment extends BaseFragment2 implements TaskAwardView {

    public MainTabFragment() {
        new ArrayList<>();
    }

    @Override
    public BasePresenter createPresenter() {
        return new AwardPresenter(this);
    }

    public TextView myAwardText;

    /**
     * The three titles are matched by position to the three fragments added in initView, so index
     * 0 names TaskAwardFragment.
     */
    public ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("每日任务", "新手任务", "每日签到"));

    public static final int DEFAULT_TAB = 0;

    public MagicIndicator magicIndicator;

    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    public TextView awardEntry;
    public ImageView iconView;
    public List<Fragment> fragments = new ArrayList<>();
    public android.view.View loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_award;
    }

    @Override
    public void initView() {
        // Every later findViewById call goes through this field, so it must be set before any view
        // lookup.
        loadingLayout = rootView;

        String gender = this.getPref("GENDER", "1");



        iconView = loadingLayout.findViewById(com.spring.happy.R.id.icon);
        awardEntry = loadingLayout.findViewById(R.id.my_award_entry);
        myAwardText = loadingLayout.findViewById(R.id.my_award_text);
        // The award text falls back to "0" when MY_AWARD has never been stored, and the text is
        // skipped if the layout has no such view.
        if (myAwardText != null) {
            myAwardText.setText(getPref("MY_AWARD", "0"));
        }
        RecyclerView listView1 = loadingLayout.findViewById(com.spring.happy.R.id.list_view);
        TextView helpView = this.loadingLayout.findViewById(com.spring.happy.R.id.service);


        CommonNavigator commonNavigator;

        magicIndicator = this.loadingLayout.findViewById(com.spring.happy.R.id.magic_indicator);
        viewPager = this.loadingLayout.findViewById(R.id.feedsPageVp);


        fragments.add(new TaskAwardFragment());
        fragments.add(new AwardListFragment());
        fragments.add(new RecordListFragment());

       commonNavigator = new CommonNavigator(mContext);

        // The adapter holds this fragment and reads tabTitles from it when it is asked, so the
        // titles must be filled before the navigator builds its tab views.
        commonNavigator.setAdapter(new TabTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ResourceUtils.bind(magicIndicator, viewPager);


        pagerAdapter = new TabPagerAdapter(
                getChildFragmentManager(), tabTitles,fragments);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 covers both neighbours of any page among three, so from tab 0 the pages
            // at 1 and 2 stay alive and switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setCurrentItem(DEFAULT_TAB);
        }


        // A GENDER value of "1" loads girl_icon, and any other value, or the default "1" when none
        // is stored, decides between the two icons the same way. header2 is shown until the image
        // is loaded.
        Glide.with(mContext).load("1".equals(gender) ? R.mipmap.girl_icon : R.mipmap.icon).placeholder(R.mipmap.header2).into(iconView);



    }

    @Override
    public void initLocalData() {
        // This depends on initView having assigned awardEntry; if the view is missing, no listener
        // is attached.
        if (awardEntry != null) awardEntry.setOnClickListener(new TaskClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        // Refreshing here shows an award value that changed while another screen was in front.
        super.onResume();
        if (myAwardText != null) {
            myAwardText.setText(getPref("MY_AWARD", "0"));
        }
    }







    @Override
    public void showDailyAwards(List<TaskAwardDailyBean.DatasBean> list) {
    }

    @Override
    public void showSignAwards(List<TaskAwardSignBean.DatasBean> list) {
    }





    @Override
    public void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> list) {

    }

    @Override
    public void lazyLoad() {
    }
}
