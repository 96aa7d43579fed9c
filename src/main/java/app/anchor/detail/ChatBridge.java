/*
 * Routes a choice from the profile action menu to the profile screen's presenter. For indexes 0 to
 * 2 it first refuses, with a toast, when the viewer is on their own profile; otherwise it
 * subscribes one request from the presenter's API service with a matching callback. The activity's
 * ids and its followed and blacklisted flags are read when the choice is made, so they must be set
 * before the menu can be used.
 */
package app.anchor.detail;

import com.spring.happy.anchor.PersonalDetailActivity;

import app.common.util.toast.ToastUtil;
import app.widget.dialog.menu.OnActionSelectedListener;
import app.beauty.ui.panel.tab.util.StringUtils;

/**
 * 事件回调
 */
public final class ChatBridge implements OnActionSelectedListener {
    public final PersonalDetailActivity activity;

    // 0: follow, 1: blacklist, 2: report, 3: not available yet
    @Override
    public final void onActionSelected(int i, String str) {
        PersonalDetailActivity activity = this.activity;
        // true when the shown profile is the current user's own
        boolean z = StringUtils.equals(activity.otherId, activity.userId, false, 2);
        String str2;
        // Any index other than 0 to 3 falls through to the bare return and does nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    // Index 3 skips the own-profile check and only shows a toast.
                    ToastUtil.show("该功能待开放...");
                    return;
                } else if (z) {
                    ToastUtil.show("不能举报自己");
                    return;
                } else {
                    // Report does not send a report here; it requests the label list of type
                    // "accusationType", and LabelCallback receives that result.
                    AnchorPagePresenter anchorPagePresenter = (AnchorPagePresenter) activity.presenter;
                    anchorPagePresenter.subscribe(anchorPagePresenter.apiService.getLabelList("accusationType"), new LabelCallback(anchorPagePresenter, anchorPagePresenter.view));
                    return;
                }
            } else if (z) {
                ToastUtil.show("不能拉黑自己");
                return;
            } else {
                // The blacklisted flag picks between removal and blacklisting, so one menu entry
                // toggles, and a stale flag sends the opposite request.
                if (activity.blacklisted) {
                    AnchorPagePresenter anchorPagePresenter = (AnchorPagePresenter) activity.presenter;
                    String str3 = activity.otherId;
                    anchorPagePresenter.subscribe(anchorPagePresenter.apiService.removeBlackList(str3), new LikeCallback(anchorPagePresenter, anchorPagePresenter.view));
                    return;
                }
                AnchorPagePresenter anchorPagePresenter2 = (AnchorPagePresenter) activity.presenter;
                String str4 = activity.otherId;
                anchorPagePresenter2.subscribe(anchorPagePresenter2.apiService.blacklist(app.net.client.RetrofitClient.fields("blackId", str4)), new FollowCallback(anchorPagePresenter2, anchorPagePresenter2.view));
                return;
            }
        } else if (!z) {
            AnchorPagePresenter anchorPagePresenter3 = (AnchorPagePresenter) activity.presenter;
            String str5 = activity.otherId;
            // The type sent is "0" when followed is true and "1" otherwise. For example,
            // followed=true with otherId "42" sends memberId=42, type=0.
            if (activity.followed) {
                str2 = "0";
            } else {
                str2 = "1";
            }
            anchorPagePresenter3.subscribe(anchorPagePresenter3.apiService.favoriteSet(app.net.client.RetrofitClient.fields("memberId", str5, "type", str2)), new InfoCallback(anchorPagePresenter3, anchorPagePresenter3.view));
        } else {
            ToastUtil.show("不能关注自己");
        }
    }

    public ChatBridge(PersonalDetailActivity activity) {
        this.activity = activity;
    }
}
