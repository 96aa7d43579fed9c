/*
 * Advanced IM message listener whose four callbacks only forward to the superclass, so it reacts
 * to no event; BaseConfig passes a new instance to removeAdvancedMsgListener.
 */
package app.ui.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

public class ChatBridge extends V2TIMAdvancedMsgListener {
    /**
     * The fragment argument is not stored.
     */
    public ChatBridge(BaseConfig fragment) {
    }

    @Override
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
        super.onRecvC2CReadReceipt(receiptList);
    }

    @Override
    public void onRecvMessageModified(V2TIMMessage msg) {

        super.onRecvMessageModified(msg);
    }

    @Override
    public void onRecvMessageRevoked(String msgID) {

        super.onRecvMessageRevoked(msgID);
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        super.onRecvNewMessage(msg);
    }

}
