/*
 * ViewPager whose one-argument setCurrentItem always switches pages instantly without a scroll
 * animation.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NoSmoothViewPager extends ViewPager {

    public NoSmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll off; callers wanting animation must use the two-argument form.
        super.setCurrentItem(item,false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
