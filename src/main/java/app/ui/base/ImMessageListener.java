/*
 * Advanced-message listener for the IM SDK. Its overrides for new, modified and revoked messages
 * and for C2C read receipts each only call the V2TIMAdvancedMsgListener implementation, so
 * registering it adds nothing beyond those defaults.
 */
package app.ui.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

public class ImMessageListener extends V2TIMAdvancedMsgListener {

    public ImMessageListener(ActivityStack activityStack) {

    }

    @Override
    public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
        super.onRecvNewMessage(v2TIMMessage);
    }

    @Override
    public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
        super.onRecvMessageModified(v2TIMMessage);
    }

    @Override
    public void onRecvMessageRevoked(String msgId) {
        super.onRecvMessageRevoked(msgId);
    }

    @Override
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
        super.onRecvC2CReadReceipt(receiptList);
    }
}
