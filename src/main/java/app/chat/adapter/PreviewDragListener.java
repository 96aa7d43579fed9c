/*
 * Handles gestures on the local video view of a video call. When the local video is not full
 * screen, dragging moves the small view and keeps it inside the screen, and a tap swaps the two
 * video views. When it is full screen, a tap toggles the toolbar unless it counts as a fast repeat
 * click. It reads and writes the activity's fields directly, including the smallLayoutParams
 * object that VideoDragListener also applies to the remote view.
 */
package app.chat.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.spring.happy.conversation.ChatVideoActivity;

import app.util.ResourceUtils;

public class PreviewDragListener extends GestureDetector.SimpleOnGestureListener {
    public final ChatVideoActivity activity;

    public PreviewDragListener(ChatVideoActivity chatVideoActivity) {
        this.activity = chatVideoActivity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true here makes the detector go on to deliver the scroll and tap callbacks
        // below.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        if (!this.activity.localFullScreen) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.localVideoView.getLayoutParams();
            // The candidate margins add the pointer's offset from the down event (not the step
            // size distanceX) to the view's current margins, e.g. leftMargin 40 and a 60-pixel
            // move to the right give x = 100.
            int x = (int) (motionEvent2.getX() - motionEvent.getX() + layoutParams.leftMargin);
            int y = (int) (motionEvent2.getY() - motionEvent.getY() + layoutParams.topMargin);
            int minLeft = this.activity.marginSmall;
            // Horizontal range is marginSmall to screenWidth - marginSmall - smallWidth; e.g.
            // 1080, 20 and 300 give 760, so x = 900 becomes 760 and x = 5 becomes 20.
            if (x < minLeft) {
                layoutParams.leftMargin = minLeft;
            } else {
                int maxLeft = (this.activity.screenWidth - minLeft) - this.activity.smallWidth;
                if (x > maxLeft) {
                    layoutParams.leftMargin = maxLeft;
                } else {
                    layoutParams.leftMargin = x;
                }
            }
            // Vertical range is marginTop to screenHeight - marginLarge - smallHeight; e.g. 1920,
            // 100 and 400 give 1420, so a larger y is capped there.
            int top = this.activity.marginTop;
            if (y >= top) {
                int maxTop = (this.activity.screenHeight - this.activity.marginLarge) - this.activity.smallHeight;
                if (y > maxTop) {
                    top = maxTop;
                } else {
                    top = y;
                }
                layoutParams.topMargin = top;
            } else {
                layoutParams.topMargin = top;
            }
            // The clamped margins are copied into the shared small-window params, and that object
            // is applied with right and bottom margins of zero.
            RelativeLayout.LayoutParams layoutParams2 = this.activity.smallLayoutParams;
            layoutParams2.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 0, 0);
            this.activity.localVideoView.setLayoutParams(this.activity.smallLayoutParams);
        }
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // In full-screen mode a tap only toggles the toolbar, and isFastClick filters out rapid
        // repeats; otherwise the tap swaps the views.
        if (this.activity.localFullScreen) {
            if (!ResourceUtils.isFastClick()) {
                this.activity.toggleToolbar();
            }
        } else {
            this.activity.swapVideoViews();
        }
        return true;
    }
}
