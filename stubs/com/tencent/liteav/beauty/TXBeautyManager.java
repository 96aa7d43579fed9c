// Plain stand-in for the beauty-filter manager that Tencent TRTC's TRTCCloud.getBeautyManager()
// returns. The app only hands it to its beauty panel; no frames pass through it, so it has no
// members.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
