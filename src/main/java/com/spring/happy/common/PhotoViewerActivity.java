/*
 * Full-screen pager that shows the photo list passed in the launching intent, opening at a given
 * index, and closes when a photo is tapped.
 */
package com.spring.happy.common;

import android.view.WindowManager;

import com.spring.happy.R;
import com.spring.happy.widget.FixViewPager;

import java.util.ArrayList;

import app.award.ui.PhotoPagerAdapter;
import app.main.module.base.TitleBarActivity;

public final class PhotoViewerActivity extends TitleBarActivity {

    public FixViewPager viewPager;
    public PhotoPagerAdapter photoAdapter;

    @Override
    public void beforeCreate() {
        // FLAG_FULLSCREEN is passed as both value and mask, so only that window flag is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_viewer;
    }

    @Override
    public void initView() {
        ArrayList<String> photoList = getIntent().getStringArrayListExtra("photoListViewer");
        // Opens at the first photo when the extra is absent.
        int currentPosition = getIntent().getIntExtra("photoCurrentPosition", 0);

        viewPager = findViewById(R.id.view_pager);

        photoAdapter = new PhotoPagerAdapter(this, photoList);
        if (viewPager != null) {
            viewPager.setAdapter(photoAdapter);
            // The start index is applied after the adapter is set, because ViewPager can only move
            // to pages its adapter reports.
            viewPager.setCurrentItem(currentPosition);
        }

        if (photoAdapter != null) {
            photoAdapter.longClickListener = new PhotoPagerAdapter.PhotoTapListener() {
                @Override
                public void onItemClick(int position) {
                    // A single tap leaves the viewer, while a long press is ignored.
                    onBackPressed();
                }

                @Override
                public void onItemLongClick(int position) {
                }
            };
        }
    }
}
