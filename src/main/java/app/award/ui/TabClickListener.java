/*
 * Click listener that switches the held WalletActivity's ViewPager to the page index fixed when
 * the listener was made. Each tab view gets its own listener instance with its own index.
 */
package app.award.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.spring.happy.common.WalletActivity;

public final class TabClickListener implements View.OnClickListener {
    public final WalletActivity activityRef;
    public final int index;

    public TabClickListener(WalletActivity activity, int index) {
        this.activityRef = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        WalletActivity activity = activityRef;
                ViewPager viewPager = activity.viewPager;
                viewPager.setCurrentItem(index);

    }
}
