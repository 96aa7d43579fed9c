/*
 * Handles the response to a gift-send request from the gift dialog, choosing a branch by the
 * response's status string. Status "0" shows a failure toast. Status "-2" opens a notice dialog
 * wired to WalletNavigator and BalanceNoticeListener. Status "1" stores the returned balance and
 * posts a gift-sent event on the message bus. The dialog is dismissed on completion, and an
 * error's message is shown as a toast.
 */
package app.dialog.listener;

import android.content.Context;

import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.dialog.ChatSendGiftDialog;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.event.ChatSendGiftEvent;
import com.spring.happy.event.GiftSendSuccessEvent;

import app.base.util.tools.PreferenceStore;
import app.common.util.toast.ToastUtils;
import app.popup.core.config.DialogConfig;
import messaging.bus.core.MessageBus;
import base.core.common.observer.SimpleObserver;

public final class GiftSendObserver extends SimpleObserver {
    public final ChatSendGiftDialog giftDialog;

    public GiftSendObserver(ChatSendGiftDialog giftDialog) {
        this.giftDialog = giftDialog;
    }

    @Override
    public void onNext(Object t) {
        GiveGiftBean resp = (GiveGiftBean) t;
        String status = resp.getStatus();
        // A null status, or any value other than the four listed cases, does nothing; status "-1"
        // also takes no action.
        if (status != null) {
            switch (status) {
                case "0":
                    ToastUtils.show("\u8bf7\u6c42\u5931\u8d25"); // 请求失败
                    return;
                case "-1":
                    break;
                case "-2":
                    DialogHelper helper = DialogHelper.getInstance();
                    Context ctx = giftDialog.getContext();
                    // Both helpers receive the same DialogHelper instance and the gift dialog's
                    // context. The notice is configured so that a touch outside it does not close
                    // it.
                    NoticeDialog noticeDialog = new NoticeDialog(ctx, new WalletNavigator(helper, ctx));
                    noticeDialog.setOnCreateViewListener(new BalanceNoticeListener(helper, noticeDialog, ctx));
                    DialogConfig config = new DialogConfig();
                    config.popupType = 1;
                    config.autoOpenSoftInput = false;
                    config.dismissOnTouchOutside = false;
                    noticeDialog.popupInfo = config;
                    noticeDialog.show();
                    break;
                case "1":
                    // 发送成功
                    PreferenceStore.getInstance()
                            .put("MY_MONEY", resp.getDatas().getData());
                    GiftSendSuccessEvent successEvent = new GiftSendSuccessEvent();
                    // The event describes the gift at the dialog's selectedIndex, sent with a
                    // count of "1"; that index must lie within gifts or get throws.
                    ChatSendGiftEvent.GiftListBean selectedGift = giftDialog.gifts.get(giftDialog.selectedIndex);
                    successEvent.setGiftPath(selectedGift.getImagePath());
                    successEvent.setGiftEffect(selectedGift.getEffects());
                    successEvent.setGiftName(selectedGift.getName());
                    successEvent.setGiftNum("1");
                    MessageBus
                            .getDefault()
                            .post(successEvent);
                    break;
            }
        }
    }

    @Override
    public void onComplete() {
        giftDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e == null ? null : e.getMessage());
    }
}
