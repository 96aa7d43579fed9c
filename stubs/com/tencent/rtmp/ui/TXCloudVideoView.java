// Plain stand-in for Tencent TRTC's TXCloudVideoView (the view a video stream is drawn into). It
// is an empty FrameLayout: the TRTC stand-in draws no video, so it shows nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
