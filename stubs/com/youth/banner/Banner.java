// Stand-in for Banner's Banner: a frame holding the ViewPager stand-in, one page per item of its
// BannerAdapter (built by the adapter), a click on a page told to the OnBannerListener. Pages change
// by swiping; it does not play on its own.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private OnBannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(final BannerAdapter adapter) {
        // Each page here is one adapter item, with no extra loop pages, so swiping stops at the
        // first and last item. The library's Banner loops by default.
        final PagerAdapter pages = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(container, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(adapter.getData(position), position);
                        }
                    }
                });
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        // Only notifyDataSetChanged reaches the pages here. Item-range notices such as
        // notifyItemChanged are not passed on, while the library's Banner, built on ViewPager2,
        // does handle them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages.notifyDataSetChanged();
            }
        });
        pager.setAdapter(pages);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }
}
