// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the result of sending a message. Bounded by
// V2TIMMessage so that a raw implementation (app/chat/adapter/MessageSendCallback) overrides
// onSuccess(V2TIMMessage).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T extends V2TIMMessage> {
    void onSuccess(T message);

    void onError(int code, String desc);

    void onProgress(int progress);
}
