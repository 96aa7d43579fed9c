// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): what an offline push would show. The
// stand-in has no push service: the info is kept on the message and goes nowhere.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    byte[] ext;

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
