/*
 * Maps a menu item ID, given as a drawable resource ID, to the action taken when the item is
 * clicked. Three items open a page through openPage after the switch, and two go straight to
 * launchPage. One shows a not-yet-available toast, and unknown IDs do nothing.
 */
package app.anchor.profile;

import android.view.View;

import com.spring.happy.R;
import com.spring.happy.common.BeautyPreviewActivity;
import com.spring.happy.common.HelpCenterActivity;
import com.spring.happy.common.PrivateChatSettingActivity;
import com.spring.happy.common.TaskActivity;
import com.spring.happy.conversation.LatestVisitorActivity;

import app.common.util.toast.ToastUtils;
import app.ui.base.TabSelectedListener;

/**
 * 处理功能菜单项的点击事件。
 *
 * <p>根据菜单 ItemId 跳转到对应的功能页面，部分功能当前暂未开放。</p>
 */
public class FunctionMenuClickListener implements View.OnClickListener {

    public final TabSelectedListener activity;
    public final int itemId;

    /**
     * @param activity   当前界面的主 Fragment，用于执行页面跳转
     * @param itemId     点击的菜单项 ID
     */
    public FunctionMenuClickListener(TabSelectedListener activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        // Assigned only by the cases that break out of the switch; every other case returns, so
        // openPage never sees it unassigned.
        Class<?> target;

        switch (itemId) {
            case R.drawable.ic_comment:
                target = BeautyPreviewActivity.class;
                break;
            case R.drawable.ic_block_list:
                target = PrivateChatSettingActivity.class;
                break;
            case R.drawable.ic_income_detail:
                target = HelpCenterActivity.class;
                break;
            case R.drawable.icon_mine_share:
                ToastUtils.show("该功能待开放...");
                return;
            case R.drawable.ic_wallet:
                activity.launchPage(TaskActivity.class);
                return;
            // Compared as a literal number rather than a named resource, so this case depends on
            // the resource ID being generated with exactly that value.
            case 2131231136:
                activity.launchPage(LatestVisitorActivity.class);
                return;
            default:
                // 未知的 itemId 不处理
                return;
        }
        activity.openPage(target);
    }
}
