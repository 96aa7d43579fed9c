/*
 * Click handler for the emotion tab strip. It moves the checked flag from the saved position to
 * the clicked tab, saves the new position, refreshes both tabs and pages the ViewPager without
 * animation. Selection lives in three places that this method keeps in step: each
 * EmojiState.checked flag, the owner's currentPosition and the "CURRENT_POSITION_FLAG" preference.
 */
package app.chat.input;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.base.common.data.local.prefs.PrefsHelper;
import app.chat.adapter.FragmentCallback;
import app.chat.ui.input.EmotionTabAdapter;

public class PageSelectListener implements View.OnClickListener {
    public final EmotionTabAdapter presenter;
    public final EmotionTabAdapter.PageViewHolder holder;

    @Override
    public void onClick(View v) {
        // The holder's position in the latest layout is used both as the items index and as the
        // ViewPager page.
        int selectIndex = holder.getLayoutPosition();
        EmotionTabAdapter.OnTabSelectListener callback = presenter.listener;
        View tabView = holder.itemView;
        List<EmojiState> items = presenter.items;

        // Assumes the adapter's listener is a FragmentCallback; any other listener type throws
        // ClassCastException here.
        FragmentCallback fragmentCallback = (FragmentCallback) callback;
        // The previously selected tab position is kept in shared preferences
        int prePosition = (PrefsHelper.sharedPreferences = fragmentCallback.owner.getActivity()
                .getSharedPreferences("CURRENT_POSITION_FLAG", 0)).getInt("CURRENT_POSITION_FLAG", 0);
        // Clearing before setting means a click on the already-selected tab leaves it checked.
        items.get(prePosition).checked = false;
        fragmentCallback.owner.currentPosition = selectIndex;
        items.get(selectIndex).checked = true;
        Context activity = fragmentCallback.owner.getActivity();
        int currentPosition = fragmentCallback.owner.currentPosition;
        (PrefsHelper.sharedPreferences = activity.getSharedPreferences("CURRENT_POSITION_FLAG", 0)).edit()
                .putInt("CURRENT_POSITION_FLAG", currentPosition).commit();
        // Both rows are redrawn; when the positions are equal, the same row is notified twice.
        fragmentCallback.owner.adapter.notifyItemChanged(prePosition);
        fragmentCallback.owner.adapter.notifyItemChanged(fragmentCallback.owner.currentPosition);
        fragmentCallback.owner.viewPager.setCurrentItem(selectIndex, false);
    }

    public PageSelectListener(EmotionTabAdapter presenter, EmotionTabAdapter.PageViewHolder holder) {
        super();

        this.presenter = presenter;
        this.holder = holder;
    }
}
