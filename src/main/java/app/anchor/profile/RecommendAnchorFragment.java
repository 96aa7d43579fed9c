/*
 * Shows up to five randomly chosen labels in a horizontal strip and, for the selected label, fills
 * a fixed set of pre-laid-out anchor item views with the anchors the presenter returns. Selecting
 * a label, or the fragment becoming visible again after its first time, asks RecommendPresenter
 * for page 1 of that label's anchors, and the results come back through showAnchors. Item, badge
 * and cover views are found by adding an index to the first R.id of each kind, so those ids must
 * be consecutive. Badge rotations are kept in runningAnimations so that onPause can cancel them
 * and onResume can restart them.
 */
package app.anchor.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.ResourceUtils;
import app.image.loader.ImageLoader;
import app.image.loader.cache.disk.CacheStrategy;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.misc.home.presenter.LabelAnchorView;
import app.adapter.LabelAdapter;
import app.misc.home.presenter.feed.LabelSubscriber;
import app.misc.home.presenter.feed.RecommendPresenter;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;

public class RecommendAnchorFragment extends BaseFragment2 implements LabelAnchorView {

    public RecyclerView rv_label;
    public LabelAdapter labelAdapter;

    public ObservableScrollView scrollView;
    public RelativeLayout itemContainer;
    /**
     * Screen height in pixels minus ResourceUtils.dp2px of 204; if that conversion gives 612 on a
     * 1920-pixel screen, the threshold is 1308.
     */
    public int thresholdHeight;

    /**
     * Same list object given to LabelAdapter at construction; the click handler reads and flips
     * checked state through it by adapter position.
     */
    public List<LabelBean.DatasBean> labels = new ArrayList<>();
    /**
     * Copy of the last non-empty anchor result; index i belongs to view R.id.anchor_item_0 + i,
     * which itemClickListener relies on.
     */
    public List<RecommendAnchorsBean.DatasBean> anchors = new ArrayList<>();

    public RecommendAnchorsBean.DatasBean currentAnchor;

    /**
     * Counts how many times the fragment has become visible to the user; the first time is left to
     * lazyLoad.
     */
    public int visibleCount = 0;

    /**
     * The click handler clears this before adding, so after a click it holds exactly one id.
     */
    public List<String> selectedIds = new ArrayList<>();

    /**
     * Starts at 0 to match showLabels checking the first label it picks.
     */
    public int selectedPosition = 0;
    public String selectedId = "";


    /**
     * Badge rotations started by showAnchors; cancelAnimations stops them without removing them,
     * so onResume can restart them.
     */
    public List<Animation> runningAnimations = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_anchor;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    public void lazyLoad() {
        RecommendPresenter basePresenter = (RecommendPresenter) presenter;
        // Requests the label list under the "visualizeLabel" key.
        basePresenter.subscribe(basePresenter.api.getLabelList("visualizeLabel"), new LabelSubscriber(basePresenter, basePresenter.view));
    }


    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        scrollView = rootView.findViewById(R.id.scroll_view);
        itemContainer = rootView.findViewById(R.id.anchor_item_wrapper);
        rv_label = rootView.findViewById(R.id.rv_label);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_label.setLayoutManager(horizontalLayoutManager);

        labelAdapter = new LabelAdapter(R.layout.item_label, labels);
        rv_label.setAdapter(labelAdapter);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int pixelHeight = displayMetrics.heightPixels;
        // Items whose top margin is below this line skip the entrance animation in showAnchors.
        thresholdHeight = pixelHeight - ResourceUtils.dp2px(getActivity(), 204f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts badge rotations that onPause cancelled.
        if (!runningAnimations.isEmpty()) {
            for (int animationIndex = 0; animationIndex < runningAnimations.size(); animationIndex++) {
                Animation a = runningAnimations.get(animationIndex);
                if (a != null) {
                    a.start();
                }
            }
        }
        logDebug("onResume");
    }

    @Override
    public void initLocalData() {

        scrollView.setOnScrollListener(new ScrollSyncListener(this));

        labelAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {

                LabelBean.DatasBean label = labels.get(position);
                label.getName();
                String id = label.getId();
                // -1 when this label's id is not currently selected.
                int idIndex = selectedIds.indexOf(id);

                // Selection is single-choice: tapping the current label returns early, tapping
                // another checked label unchecks it, and checking a new label first unchecks
                // whichever label holds the old id. Example: A at 0 is checked, tap B at 2, so B
                // is checked, A unchecked, selectedIds becomes [B] and selectedPosition 2.
                if (label.isChecked()) {// clicking the selected label again does nothing
                    if (position == selectedPosition) {
                        return;
                    }
                    label.setChecked(false);
                    if(idIndex != -1){
                        selectedIds.remove(idIndex);
                    }
                } else {
                    label.setChecked(true);
                    if(selectedIds.size() > 0){
                        String currentSelectedId = selectedIds.get(0);
                        for (LabelBean.DatasBean item : labels){
                            if(item.getId().equals(currentSelectedId)){
                                item.setChecked(false);
                            }
                        }
                        selectedIds.clear();
                    }
                    selectedIds.add(id);
                }
                selectedPosition = position;
                selectedId = id;

                ((RecommendPresenter) presenter).loadRecommendAnchors(1, selectedId);
                labelAdapter.notifyDataSetChanged();
                // Returns to the top so the new anchors are seen from the first item.
                scrollView.scrollTo(0, 0);
            }
        };

        // Assumes one item id per child of itemContainer, counting up from R.id.anchor_item_0.
        for (int anchorIndex = 0; anchorIndex < itemContainer.getChildCount(); anchorIndex++) {
            RelativeLayout layout = rootView.findViewById(R.id.anchor_item_0 + anchorIndex);
            layout.setOnClickListener(itemClickListener);
        }
    }


    @Override
    public void showLabels(List<LabelBean.DatasBean> datas) {

        Random rand = new Random();
        // Picks up to five distinct labels: with five or more, random indices are drawn until five
        // different entries (by equals) are held; with fewer, every distinct label is taken in
        // order. Example: 8 labels give 5 random ones, 3 labels give all 3.
        List<LabelBean.DatasBean> randRanges = new ArrayList<>();
        int max = 5;
        if (datas.size() > 0) {
            if (datas.size() >= max) {
                while (true) {
                    int n = rand.nextInt(datas.size());
                    if (randRanges.size() < max && !randRanges.contains(datas.get(n))) {
                        randRanges.add(datas.get(n));
                    }
                    if (randRanges.size() == max) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (!randRanges.contains(datas.get(i))) {
                        randRanges.add(datas.get(i));
                    }
                }
            }

            // The first picked label starts out selected and its anchors load at once.
            if (randRanges.size() > 0) {
                LabelBean.DatasBean initItem = randRanges.get(0);
                initItem.setChecked(true);
                selectedIds.add(initItem.getId());
                selectedId = initItem.getId();
                ((RecommendPresenter) presenter).loadRecommendAnchors(1, initItem.getId());
            }
            labelAdapter.setData(randRanges);
        }
    }

    @Override
    public void showAnchors(List<RecommendAnchorsBean.DatasBean> datas) {

        // An empty result keeps the anchors already shown.
        if (datas.size() <= 0) {
            return;
        }

        // Cancel and then forget the old badge rotations so onResume does not restart animations
        // for replaced anchors.
        cancelAnimations();
        runningAnimations.clear();

        anchors.clear();
        anchors.addAll(datas);

        int anchorScope = 0;
        int menuStartIndex = R.id.anchor_item_0;
        int anchorBadgeStartIndex = R.id.anchor_badge_0;
        int anchorCoverStartIndex = R.id.anchor_cover_0;


        // Hide every slot first so slots past the end of the new list stay hidden.
        int childCount = itemContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            itemContainer.getChildAt(i).setVisibility(View.GONE);
        }

        /* show anchor menu items */
        for (anchorScope = 0; anchorScope < datas.size(); anchorScope++) {

            // Anchors beyond the number of slots are not shown.
            if (anchorScope >= childCount) {
                break;
            }
            RelativeLayout anchorItem = rootView.findViewById(menuStartIndex);
            final ImageView anchorBadge = rootView.findViewById(anchorBadgeStartIndex);
            RoundedImageView anchorCover = rootView.findViewById(anchorCoverStartIndex);

            anchorBadge.setVisibility(View.GONE);
            anchorBadge.clearAnimation();

            // INVISIBLE makes isShown false below, so the entrance animation can run; items past
            // the threshold stay invisible here.
            anchorItem.setVisibility(View.INVISIBLE);

            currentAnchor = datas.get(anchorScope);

            if (currentAnchor.getStatus().equals("4")) {
                anchorBadge.setVisibility(View.VISIBLE);

                // The rotation is added to the pool only when this runs, a second later, so
                // cancelling within that second does not reach it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /* rotation set */
                        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setDuration(3000);
                        // 3000 ms per full turn around the badge centre, repeating without end.
                        rotateAnimation.setRepeatCount(-1);
                        rotateAnimation.setFillAfter(true);

                        anchorBadge.startAnimation(rotateAnimation);
                        /* running animation pool add */
                        runningAnimations.add(rotateAnimation);
                    }
                }, 1000);
            } else {
                anchorBadge.setVisibility(View.GONE);
            }

            // Cover URL is preferred; the photo is used when the cover is null or empty.
            ImageLoader.with(hostActivity)
                    .load(currentAnchor.getCoverUrl() != null && !currentAnchor.getCoverUrl().isEmpty() ?
                            currentAnchor.getCoverUrl() : currentAnchor.getPhoto())
                    .cacheStrategy(CacheStrategy.DEFAULT)
                    .error(R.drawable.icon_default)
                    .placeholder(R.drawable.icon_default)
                    .into(anchorCover);

            RelativeLayout.LayoutParams anchorItemLayoutParams = (RelativeLayout.LayoutParams) anchorItem.getLayoutParams();
            // Example with threshold 1308: an item at topMargin 400 animates in now, one at 1500
            // stays invisible.
            if (anchorItemLayoutParams.topMargin < thresholdHeight) {
                if (!anchorItem.isShown()) {
                    showEntranceAnimation(anchorItem);
                }
            }
            // Step to the next item's item, badge and cover ids.
            menuStartIndex += 1;
            anchorBadgeStartIndex += 1;
            anchorCoverStartIndex += 1;
        }
    }

    /**
     * Makes the item visible and attaches a combined animation of 1400 ms in all: a fade from
     * transparent to opaque over the full 1400 ms, a 1000 ms grow from 30% to full size, then,
     * starting at 1000 ms, a 400 ms scale from 140% back to full size, all around the item centre.
     * setAnimation attaches the set without calling start itself.
     */
    public final void showEntranceAnimation(View anchorItem) {

        anchorItem.setVisibility(View.VISIBLE);

        //放大的动画效果
        Animation anim_big = new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim_big.setDuration(1000);

        //缩小
        Animation anim_small = new ScaleAnimation(1.4f, 1f, 1.4f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim_small.setDuration(400);
        anim_small.setStartOffset(1000);//先放大后缩小动画时间错开

        /* 淡入 */
        Animation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(1400);

        //三个动画组合起来
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(anim_big);
        animationSet.addAnimation(anim_small);
        animationSet.addAnimation(alphaAnim);

        // 执行动画
        anchorItem.setAnimation(animationSet);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Badge rotations are cancelled 500 ms after pausing, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelAnimations();
            }
        }, 500);
        logDebug("onPause");
    }

    /**
     * Cancels each pooled animation but leaves the list intact.
     */
    public final void cancelAnimations(){
        if (runningAnimations.isEmpty()) {
            return;
        }
        for (int animationIndex = 0; animationIndex < runningAnimations.size(); animationIndex++) {
            Animation a = runningAnimations.get(animationIndex);
            if (a != null) {
                a.cancel();
            }
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Maps the clicked view id back to its anchor index, e.g. the third item gives 2 and
            // opens anchors.get(2), passing its member id as the "TARGET_ID" string extra.
            int hitWindowIndex = v.getId() - R.id.anchor_item_0;
            RecommendAnchorsBean.DatasBean anchor = anchors.get(hitWindowIndex);
            Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
            intent.putExtra("TARGET_ID", String.valueOf(anchor.getMemberId()));
            startActivity(intent);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleCount++;
            // Skips the first visible call and later reloads page 1 for the current label, if one
            // is selected.
            if (visibleCount > 1 && !TextUtils.isEmpty(selectedId)) {
                ((RecommendPresenter) presenter).loadRecommendAnchors(1, selectedId);
            }
        }
    }

}
