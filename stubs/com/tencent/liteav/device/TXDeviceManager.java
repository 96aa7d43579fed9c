// Plain stand-in for Tencent TRTC's TXDeviceManager (the video-call engine's camera control). No
// camera is opened; it only remembers which camera the app chose, front at the start.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void switchCamera(boolean front) {
        frontCamera = front;
    }
}
