/*
 * Loads the quick-phrase groups through ChatViewPresenter in initData, and TalkDataCallback passes
 * the reply to showTalks. showTalks builds the pages and the numbered tab row in one loop, so page
 * i and tab i+1 always belong to the same group.
 */
package app.chat.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;
import com.spring.happy.bean.TalkRepositoryBean;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.input.EmojiPagerAdapter;
import app.ui.base.BaseConfig;

/**
 * The quick-phrase panel of the chat input: the ready-made chat lines (im/talkRepository), one
 * page (ContentFragment) per group, with a numbered tab per page; a tapped line fills the input.
 */
public class TabFragment extends BaseConfig implements TalkListView {
    public ViewPager viewPager;
    public LinearLayout tabLayout;
    public ChatViewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talk_tab;
    }

    @Override
    public void initView() {
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
    }

    @Override
    public void initData() {
        presenter = new ChatViewPresenter(this);
        // showTalks draws into the views found in initView, so the reply has to arrive after
        // initView has run.
        presenter.subscribe(presenter.api.getTalkTemplate(), new TalkDataCallback(presenter));
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void showTalks(List<? extends TalkRepositoryBean.DatasBean> talks) {
        List<Fragment> pages = new ArrayList<>();
        // Old tabs are removed and the pager gets a fresh adapter, so a second load replaces the
        // groups instead of adding to them; an empty list leaves no tabs and an empty pager.
        tabLayout.removeAllViews();
        for (int i = 0; i < talks.size(); i++) {
            ContentFragment page = new ContentFragment();
            Bundle arguments = new Bundle();
            // Copied into an ArrayList, which is Serializable, so the group's lines can travel in
            // the page's Bundle.
            arguments.putSerializable("content", new ArrayList<>(talks.get(i).getContentArray()));
            page.setArguments(arguments);
            pages.add(page);
            TextView tab = new TextView(hostActivity);
            tab.setText(String.valueOf(i + 1));
            tab.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives every tab an equal share of the row: four groups give
            // four quarter-width tabs.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            tabLayout.addView(tab);
        }
        viewPager.setAdapter(new EmojiPagerAdapter(getChildFragmentManager(), pages));
    }
}
