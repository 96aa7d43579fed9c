/*
 * Handles the detail click of a LuckyMatchDialog by its type string: "30" stops the countdown and
 * requests a video call, any other type, null included through Objects.equals, opens
 * PersonalDetailActivity. Both paths end by dismissing the dialog.
 */
package app.dialog.listener;

import android.content.Intent;
import android.view.View;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.dialog.LuckyMatchDialog;

import java.util.Objects;

/**
 * LuckyMatch详情点击监听器
 * 根据类型取消倒计时或跳转到个人详情页
 */
public final class LuckyMatchDetailClickListener implements View.OnClickListener {

    public final LuckyMatchDialog dialog;

    public LuckyMatchDetailClickListener(LuckyMatchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 类型为"30"时取消倒计时并继续处理，否则跳转到个人详情页
        if (Objects.equals(dialog.getType(), "30")) {
            // 取消倒计时
            dialog.getCountDownTimer().cancel();
            // The timer is cancelled before the call request, so the countdown stops on this
            // click.
            dialog.requestVideoCall();
        } else {
            // 跳转到个人详情页
            Intent intent = new Intent(dialog.getContext(), PersonalDetailActivity.class);
            // The anchor id goes through String.valueOf, so the screen gets it as text under
            // "TARGET_ID", e.g. 1024 becomes "1024".
            intent.putExtra("TARGET_ID", String.valueOf(dialog.getData().getAnchorId()));
            dialog.getContext().startActivity(intent);
        }

        // 关闭对话框
        dialog.dismiss();
    }
}
