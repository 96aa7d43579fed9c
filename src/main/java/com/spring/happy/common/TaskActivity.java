/*
 * Task center screen showing the user's avatar, nickname, sign-in state and two task lists.
 * initView reads stored profile values, binds the views, fades the toolbar in as the page scrolls
 * and sends a sign-in request through the FansPresenter2 presenter on a button tap. onResume asks
 * the same presenter for tasks and sign-in items each time the screen returns. The TaskSignInView
 * methods below redraw the screen: onTaskLoaded converts both task lists into TaskItemBean rows,
 * onSignInLoaded shows the award and locks the button, and onLoadComplete shows the not-signed-in
 * hint.
 */
package com.spring.happy.common;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TaskBean;
import com.spring.happy.bean.TaskItemBean;
import com.spring.happy.widget.TaskItemView;

import java.util.ArrayList;
import java.util.List;

import app.core.util.ui.screen.display.DisplayUtils;
import app.image.loader.DialogViewBinder;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.award.ui.FansPresenter2;
import app.award.ui.BillPresenterCallback;
import app.award.ui.FansPresenterCallback;
import app.award.ui.TaskBeanCallback;
import app.award.ui.TaskSignInView;
import app.chat.room.media.StatusBarUtils;

import androidx.appcompat.app.ActionBar;
import app.util.ResourceUtils;

import net.http.core.result.HttpResult;

/**
 * 描述： 任务中心
 */
public class TaskActivity extends BasePageActivity implements TaskSignInView, TaskItemView.OnTaskItemClickListener {


    public Toolbar toolbar;
    public TextView titleText;
    public TextView signInButton;
    public NestedScrollView scrollView;
    /**
     * Holds the clamped scroll distance in pixels, from 0 to the fade limit, not an alpha byte;
     * the alpha is derived from it when the toolbar is painted.
     */
    public int toolbarAlpha = 0;
    public RoundedImageView avatarImage;
    public TextView nicknameText;
    public TextView signedHintText;
    public ActionBar actionBar3;
    public TaskItemView dailyTaskView;
    public TaskItemView newbieTaskView;
    public LinearLayout signedInLayout;
    public TextView awardText;
    public TextView rewardTypeText;
    /**
     * Defaults to "1" when no GENDER preference is stored; "1" selects the coin wording in the
     * hint and reward text, any other value the diamond wording.
     */
    public String gender = "1";


    @Override
    public BasePresenter createPresenter() {
        return new FansPresenter2(this);
    }

    @Override
    public void initView() {
        String photo = getPreference("PHOTO", "");
        String nickname = getPreference("NICKNAME", "");
        gender = getPreference("GENDER", gender);
        avatarImage = findViewById(R.id.image_view_1);
        DialogViewBinder.getInstance(this).load(photo).placeholder(R.drawable.image_placeholder).into(avatarImage);


        nicknameText = findViewById(R.id.textView16);
        nicknameText.setText(nickname);
        signedHintText = findViewById(R.id.text_view_hint);
        if ("1".equals(gender)) {
            signedHintText.setText("未签到,签到可以领取金币奖励哦~");
        } else {
            signedHintText.setText("未签到,签到可以领取钻石奖励哦~");
        }

        signInButton = findViewById(R.id.text_view_2);
        dailyTaskView = findViewById(R.id.task_daily);
        newbieTaskView = findViewById(R.id.task_newbie);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title_view);
        titleText.setText("任务奖励");

        signedInLayout = findViewById(R.id.layout_signIn);
        awardText = findViewById(R.id.text_view_award);
        rewardTypeText = findViewById(R.id.text_view_rewardType);

        scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastY = 0;
            // 170dp converted to pixels; the toolbar reaches full opacity at this scroll distance.
            public int maxY = DisplayUtils.dp2px(TaskActivity.this, 170.0F);    // 设置透明度渐变的最大滚动距离
            // The main color with its alpha byte masked off, so a computed alpha can be OR-ed into
            // the top eight bits.
            public int toolbarColor = ResourceUtils.getColor(TaskActivity.this.getApplicationContext(), R.color.main_color) & 0xFFFFFF;

            {
                ResourceUtils.getColor(TaskActivity.this.getApplicationContext(), R.color.white);
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once a clamped position reaches maxY updates stop, and they resume on the event
                // after one that reports a position below maxY, so scrolling back up fades the
                // toolbar out again.
                if (lastY < maxY) {
                    scrollY = Math.min(maxY, scrollY);
                    toolbarAlpha = scrollY > maxY ? maxY : scrollY;
                    // Shift binds tighter than OR, so the scaled value lands in the alpha byte.
                    // Example: with maxY 510 and scrollY 255, 255 * 255 / 510 = 127, giving alpha
                    // 0x7F over the main color.
                    toolbar.setBackgroundColor(toolbarAlpha * 255 / maxY << 24 | toolbarColor);
                }
                lastY = scrollY;
            }
        });
        // Starts fully transparent so the header shows through until the first scroll event
        // repaints it.
        toolbar.setBackgroundColor(Color.TRANSPARENT); // 初始状态工具栏设置为透明
        titleText.setTextColor(ResourceUtils.getColor(this, R.color.white));


        actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayHomeAsUpEnabled(true);
            actionBar3.setDisplayShowHomeEnabled(true);}

        StatusBarUtils.setTransparentStatusBar(this);
        // The status bar is made transparent, and the toolbar is given padding for it so its
        // content is not drawn under the bar.
        StatusBarUtils.applyStatusBarPadding(this, toolbar);
        dailyTaskView.setOnTaskItemClickListener(this);
        newbieTaskView.setOnTaskItemClickListener(this);
        signInButton.setOnClickListener(view -> {
            // 防止重复点击
            if (DisplayUtils.isFastClick()) {
                return;
            }
            FansPresenter2 presenter1 = (FansPresenter2) presenter;
            // 签到
            HttpResult<SignInBean> curResponse = RetrofitClient.getInstance().getApi().signIn();
            TaskSignInView signInView = presenter1.view;
            presenter1.subscribe(curResponse, new BillPresenterCallback(presenter1, signInView));
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }


    @Override
    public void onResume() {
        // Runs on every return to the foreground, so tasks and sign-in items are requested again
        // rather than kept from the last visit.
        super.onResume();
        FansPresenter2 presenter1 = (FansPresenter2) presenter;
        presenter1.subscribe(RetrofitClient.getInstance().getApi().getTask(), new TaskBeanCallback(presenter1));
        FansPresenter2 presenter2 = (FansPresenter2) presenter;
        presenter2.subscribe(RetrofitClient.getInstance().getApi().getSignInSitems(), new FansPresenterCallback(presenter2));
    }

    @Override
    public void onSignInLoaded(SignInBean.DatasBean signInData) {
        // Swaps the hint for the award panel and disables the button, so a second sign-in cannot
        // be sent from this screen until it is rebuilt.
        signedInLayout.setVisibility(View.VISIBLE);
        signedHintText.setVisibility(View.GONE);
        awardText.setText(signInData.getAward());
        signInButton.setBackgroundResource(R.drawable.bg_signed_in);
        signInButton.setText("已签到");
        signInButton.setClickable(false);

        if ("1".equals(gender)) {
            rewardTypeText.setText("金币");
        } else {
            rewardTypeText.setText("钻石");
        }
    }


    /**
     * 加载任务页面是，回调参数
     */
    @Override
    public void onTaskLoaded(TaskBean.DatasBean taskData) {
        // Both lists are iterated directly, so each must be non-null; an empty list yields an
        // empty section.
        List<TaskBean.DatasBean.TaskNewbieListBean> newBie = taskData.getTaskNewbieList();
        List<TaskBean.DatasBean.TaskDailyListBean> daily = taskData.getTaskDailyList();
        ArrayList<TaskItemBean> daileys = new ArrayList<>();
        ArrayList<TaskItemBean> newbys = new ArrayList<>();
        // Copies each newbie task field by field into a shared TaskItemBean type, so TaskItemView
        // can show both kinds of task.
        for (TaskBean.DatasBean.TaskNewbieListBean newBean : newBie) {
            TaskItemBean taskBean = new TaskItemBean();
            taskBean.setId(newBean.getId());
            taskBean.setTaskId(newBean.getTaskId());
            taskBean.setMemberId(newBean.getMemberId());
            taskBean.setAwardV(newBean.getAwardV());
            taskBean.setConditions(newBean.getConditions());
            taskBean.setCompleted(newBean.getCompleted());
            taskBean.setTaskCode(newBean.getTaskCode());
            taskBean.setTaskName(newBean.getTaskName());
            taskBean.setTaskDesc(newBean.getTaskDesc());
            taskBean.setTaskImgPath(newBean.getTaskImgPath());
            taskBean.setTaskType(newBean.getTaskType());
            taskBean.setUserType(newBean.getUserType());
            taskBean.setCreateTime(newBean.getCreateTime());
            taskBean.setStatus(newBean.getStatus());
            taskBean.setUpdateTime(newBean.getUpdateTime());
            newbys.add(taskBean);
        }

        for (TaskBean.DatasBean.TaskDailyListBean dailey : daily) {
            TaskItemBean dailyBean = new TaskItemBean();
            dailyBean.setId(dailey.getId());
            dailyBean.setTaskId(dailey.getTaskId());
            dailyBean.setMemberId(dailey.getMemberId());
            dailyBean.setAwardV(dailey.getAwardV());
            dailyBean.setConditions(dailey.getConditions());
            dailyBean.setCompleted(dailey.getCompleted());
            dailyBean.setTaskCode(dailey.getTaskCode());
            dailyBean.setTaskName(dailey.getTaskName());
            dailyBean.setTaskDesc(dailey.getTaskDesc());
            dailyBean.setTaskImgPath(dailey.getTaskImgPath());
            dailyBean.setTaskType(dailey.getTaskType());
            dailyBean.setUserType(dailey.getUserType());
            dailyBean.setCreateTime(dailey.getCreateTime());
            dailyBean.setStatus(dailey.getStatus());
            dailyBean.setUpdateTime(dailey.getUpdateTime());
            daileys.add(dailyBean);
        }
        // The view held in dailyTaskView (R.id.task_daily) gets the newbie list under the 新手任务
        // title, and newbieTaskView gets the daily list; the field names do not match what each
        // shows.
        dailyTaskView.setTitle("新手任务");
        dailyTaskView.setData(newbys);
        newbieTaskView.setTitle("日常任务");
        newbieTaskView.setData(daileys);
    }

    /**
     * 显示未签到状态
     */
    @Override
    public void onLoadComplete() {
        // The reverse of onSignInLoaded's visibility change; the button's text and clickability
        // are not touched here.
        signedInLayout.setVisibility(View.GONE);
        signedHintText.setVisibility(View.VISIBLE);
    }
}
