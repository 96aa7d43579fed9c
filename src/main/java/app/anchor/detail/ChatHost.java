/*
 * Shows a full-width tip popup just above the activity's tipAnchorView, using one of three random
 * messages. It stores the popup in the activity's tipPopup field and starts a side-to-side shake
 * on chatIcon when that icon exists. It attaches a PopupDismissListener and posts
 * dismissTipRunnable on the activity's main handler to run after five seconds.
 */
package app.anchor.detail;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;

import java.util.Random;

import app.chat.room.media.StatusBarUtils;
import app.util.ResourceUtils;
import app.dialog.listener.DialogHelper;

/**
 * Internal class for displaying the message.
 */
public final class ChatHost implements Runnable {
    public final PersonalDetailActivity activity;

    public ChatHost(PersonalDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        PersonalDetailActivity detailActivity = this.activity;
        DialogHelper instance = DialogHelper.getInstance();
        View anchorView = detailActivity.tipAnchorView;
        String[] tips = {"喜欢TA，不如直接看看TA吧...", "想了解TA？直接视频聊聊天...", "心动不如行动，面对面跟TA交流..."};
        // nextInt(3) returns 0, 1 or 2, which matches the three entries in tips.
        int nextInt = new Random().nextInt(3);
        int screenWidth = ResourceUtils.getScreenWidth(detailActivity);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(detailActivity);
        int[] location = new int[2];
        // location receives the anchor's absolute screen position, and only the y value is used
        // for placement.
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int top = anchorView.getTop();
        View inflate = View.inflate(detailActivity, R.layout.layout_video_chat_tip, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvMsg);
        textView.setText(tips[nextInt]);
        PopupWindow popupWindow = new PopupWindow(inflate);
        // -1 is MATCH_PARENT, so the popup spans the window width, while its height is fixed at
        // 60dp converted to pixels.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(ResourceUtils.dp2px(detailActivity, 60.0f));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.VideoChatTipAnim);
        // 48 is Gravity.TOP, so the offset is measured from the top of the window, and subtracting
        // the height puts the popup's bottom edge at the anchor's top. For example, an anchor at
        // y=900 and a popup 180px tall (60dp at 3x density) give an offset of 720.
        popupWindow.showAtLocation(anchorView, 48, 0, y - popupWindow.getHeight());
        int screenHeight = ResourceUtils.getScreenHeight(detailActivity);
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
        }
        int screenRealHeight = ResourceUtils.getScreenRealHeight(detailActivity);
        Resources resources = detailActivity.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The framework's navigation_bar_height dimension is used when the resource exists, and 0
        // is used otherwise.
        int navigationBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        StringBuilder builder = new StringBuilder("xxx=");
        builder.append(popupWindow.getHeight());
        builder.append(",statusBarHeight=");
        builder.append(statusBarHeight);
        builder.append(",y=");
        builder.append(y);
        builder.append("navigationBarHeight=");
        builder.append(navigationBarHeight);
        builder.append(",screenRealHeight=");
        builder.append(screenRealHeight);
        builder.append(",screenHeight=");
        builder.append(screenHeight);
        builder.append(",height=");
        builder.append(anchorView.getHeight());
        String msg = builder.toString();
        // The popup is stored before the dismiss listener is attached, and that listener is read
        // back from this field.
        detailActivity.tipPopup = popupWindow;
        // Relative type 1 means the distances are fractions of the icon's own width. The icon
        // moves from -10% to +10% horizontally with no vertical motion. With 100ms per pass,
        // repeat mode 2 (reverse) and 100 repeats, it swings back and forth for 101 passes, about
        // 10.1 seconds.
        TranslateAnimation animation = new TranslateAnimation(1, -0.1f, 1, 0.1f, 1, 0.0f, 1, 0.0f);
        animation.setDuration(100L);
        animation.setRepeatMode(2);
        animation.setRepeatCount(100);
        ImageView imageView = detailActivity.chatIcon;
        if (imageView != null) {
            imageView.startAnimation(animation);
        }
        PopupWindow popupWindow2 = detailActivity.tipPopup;
        if (popupWindow2 != null) {
            popupWindow2.setOnDismissListener(new PopupDismissListener(detailActivity));
        }
        // The delay is in milliseconds, so the dismiss runnable fires five seconds after the tip
        // appears.
        detailActivity.getMainHandler().postDelayed(detailActivity.dismissTipRunnable, 5000L);
    }
}
