/*
 * Lets the user pick a gender, either by tapping one of two radio buttons or by swiping
 * horizontally across a layout, and then go on to the tag screen. Both paths meet in the
 * RadioGroup listener: onTouch only calls setChecked, and the listener does the rest. It stores
 * "1" or "2" in userSex, recolors the root and the tag button, swaps the hint text and animates
 * the two figure images. imageWidth and screenWidth are measured in initView and are read by those
 * animations, and the tag button hands userSex to TagSelectActivity.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.TagSelectActivity;

import app.common.util.toast.ToastUtils;
import app.main.module.base.TitleBarActivity;
import config.content.res.ColorUtils;
import app.util.ResourceUtils;

/**
 * 选择性别页面
 */
public class GenderSelectActivity extends TitleBarActivity implements View.OnTouchListener {


    @Override
    public void initView() {

        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The views looked up here are read later by the check listener, onTouch and
        // addTranslationYAnimation, so they have to be assigned before any input arrives.
        rootLayout = findViewById(R.id.rl_root);
        genderGroup = findViewById(R.id.rg_sex);
        sexMan = findViewById(R.id.rb_man);
        sexWoman = findViewById(R.id.rb_woman);
        firstImage = findViewById(R.id.iv_touxiang1);
        secondImage = findViewById(R.id.iv_touxiang2);
        hintText = findViewById(R.id.tv_tips);
        tagButton = findViewById(R.id.tv_signup2);
        slideLayout = findViewById(R.id.rl);

        // The listener reads screenWidth and imageWidth, which are only assigned further down in
        // initView; this works because the listener cannot fire until initView has returned and
        // the user acts.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_man) {
                    // "1" is the value sent as gender_type for the male choice; the other branch
                    // uses "2".
                    userSex = "1";
                    //男：浅蓝
                    rootLayout.setBackgroundResource(R.color.app_boy);
                    // A translationX of exactly 0 means this image has never been moved, which is
                    // the case on the first choice, so the tag button only slides up then; later
                    // switches leave it where it is.
                    if (0.0f == firstImage.getTranslationX()) {
                        //从底部向上偏移的动画
                        addTranslationYAnimation();
                    }
                    // Slides the chosen image right by half the screen, for example 540 px on a
                    // 1080 px wide display, and brings it to full opacity.
                    firstImage.animate().
                            translationX(screenWidth / 2).
                            alpha(1.0f).  //图片设置为不透明
                            setInterpolator(new DecelerateInterpolator()).
                            setStartDelay(0).
                            setDuration(500).start();
                    // If the other image was already placed, it moves straight to its dimmed spot
                    // over 600 ms; otherwise it waits 500 ms, until the chosen image has finished,
                    // and then slides in over 300 ms.
                    if (secondImage.getTranslationX() != 0) {
                        secondImage.animate().translationX(imageWidth / 5).alpha(0.5f)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(600).
                                setStartDelay(0).
                                start();
                    } else {
                        secondImage.animate()
                                .translationX(imageWidth / 5)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .setStartDelay(500)
                                .start();
                    }
                    //标签按钮设置为蓝色
                    tagButton.setTextColor(ColorUtils.getColor(GenderSelectActivity.this, R.color.app_boy));
                    hintText.setText(R.string.app_register_boy);

                } else {//女
                    // Female branch; it mirrors the male branch with negative X offsets and also
                    // shows a warning toast.
                    userSex = "2";
                    //粉色背景
                    rootLayout.setBackgroundResource(R.color.app_girl);
                    ToastUtils.showToast("谨慎选择，拒绝虚假资料");
                    if (0.0f == secondImage.getTranslationX()) {
                        //从底部向上偏移的动画
                        addTranslationYAnimation();
                    }

                    // Negative value: slides the chosen image left by half the screen width.
                    secondImage.animate().
                            translationX(-screenWidth / 2).
                            alpha(1.0f). //图片设置为不透明
                            setInterpolator(new DecelerateInterpolator()).
                            setStartDelay(0).
                            setDuration(500).start();

                    if (firstImage.getTranslationX() != 0) {
                        firstImage.animate().translationX(-imageWidth / 5).alpha(0.5f)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(600).
                                setStartDelay(0).
                                start();
                    } else {
                        firstImage.animate()
                                .translationX(-imageWidth / 5)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .setStartDelay(500)
                                .start();
                    }
                    tagButton.setTextColor(ColorUtils.getColor(GenderSelectActivity.this, R.color.app_girl));
                    hintText.setText(R.string.app_register_girl);
                }
            }
        });
        ///背景图
        Drawable drawable = getDrawable(R.drawable.app_nun);
        // Intrinsic width of the drawable in pixels; it is used both for the starting margins and
        // for the resting offset (integer imageWidth / 5) of the image that was not chosen.
        imageWidth = drawable.getMinimumWidth();//获取用户体型的图像宽度
        DisplayMetrics dm = new DisplayMetrics();
        // widthPixels is in the same pixel units as the translations and as getRawX in onTouch.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;  //屏幕宽度
        //滑动阈值
        moveStepBar = ResourceUtils.dp2px(this, 50.0f);

        // A negative margin of half the image width pushes each image half of its width outward,
        // the first to the left and the second to the right, before any translation; a 600 px
        // image therefore starts shifted 300 px.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstImage.getLayoutParams();
        //左上右下的margin
        params1.setMargins(-imageWidth / 2, 0, 0, 0);
        firstImage.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondImage.getLayoutParams();
        params2.setMargins(0, 0, -imageWidth / 2, 0);
        secondImage.setLayoutParams(params2);

        // Swipes on this layout are turned into gender choices by onTouch.
        slideLayout.setOnTouchListener(this);

        tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到标签页面
                Intent intent = new Intent(GenderSelectActivity.this, TagSelectActivity.class);
                //性别
                intent.putExtra("gender_type", userSex);
                // userSex holds whatever the last check set; it is null if no gender has been
                // picked yet.
                startActivity(intent);
            }
        });
    }


    public int imageWidth;//图片宽度
    public String userSex;//性别
    public int screenWidth;//屏幕宽度
    /**
     * Raw screen X recorded on ACTION_DOWN; it is compared with touchX when the gesture ends.
     */
    public float touchDownX; //按下时触摸点在X轴上的坐标
    public float touchX; //触摸点在X轴上的坐标
    /**
     * Minimum horizontal travel in pixels for a swipe to count, 50 dp converted for this display.
     */
    public float moveStepBar; //阈值
    public RelativeLayout slideLayout;
    public ImageView firstImage;
    public ImageView secondImage;
    public RadioButton sexMan;
    public RadioButton sexWoman;
    public TextView hintText;
    public TextView tagButton;
    public RelativeLayout rootLayout;
    public RadioGroup genderGroup;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_select_type;
    }


    /**
     * A swipe counts only if the net travel from the down point passes moveStepBar, which is 50
     * dp, for example 150 px at density 3. A right swipe selects male and a left swipe selects
     * female, and setChecked then runs the check listener and its animations.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getRawX gives screen coordinates, so the distance is not affected by the
                // layout's own position.
                touchDownX = event.getRawX();
                touchX = touchDownX;
                break;
            case MotionEvent.ACTION_MOVE:
                // touchX is reset to the down position on ACTION_DOWN. A tap with no movement
                // therefore compares equal and is not treated as a swipe.
                touchX = event.getRawX();
                break;
            // A cancelled gesture is judged in the same way as a release, so a long enough drag
            // still selects.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //向右滑动
                if (touchX - touchDownX > moveStepBar) {
                    // Already-checked buttons are left alone, so repeating the same swipe does not
                    // run the animations again.
                    if (sexMan.isChecked()) {
                        //..不处理
                    } else {
                        sexMan.setChecked(true);
                    }
                    //向左滑动
                } else if (touchX - touchDownX < -moveStepBar) {
                    if (sexWoman.isChecked()) {
                        //..不处理
                    } else {
                        sexWoman.setChecked(true);
                    }
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, is what keeps the later MOVE and UP events
        // coming to this listener.
        return true;
    }

    /**
     * 标签按钮从底部向上偏移的动画
     */
    public final void addTranslationYAnimation() {
        //从底部向上偏移动画(负数表示上移)
        tagButton.animate().
                translationY(ResourceUtils.dp2px(this, -58.0f)).
                setInterpolator(new DecelerateInterpolator()).
                setDuration(500).
                setStartDelay(0).
                start();
    }
}
