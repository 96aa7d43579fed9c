// Plain stand-in for Tencent TRTC's TRTCCloudDef (the video-call engine's parameters and
// constants), with only what the app names. The constants are only handed back to the TRTCCloud
// stand-in, which ignores them.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;

    /** What enterRoom needs to join a room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    public static class TRTCRenderParams {
    }

    /** One user's volume in onUserVoiceVolume. */
    public static class TRTCVolumeInfo {
    }
}
