// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's profile, named only by
// V2TIMSDKListener.onSelfInfoUpdated (the stand-in keeps no IM profiles).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
