/*
 * Handles gestures on the remote video view and acts on the opposite mode from
 * PreviewDragListener. While the local video is full screen, dragging moves the remote view within
 * the same screen bounds and a tap swaps the two views. Otherwise a tap toggles the toolbar unless
 * it counts as a fast repeat click. Positions are written through the activity's shared
 * smallLayoutParams.
 */
package app.chat.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.spring.happy.conversation.ChatVideoActivity;

import app.util.ResourceUtils;

public class VideoDragListener extends GestureDetector.SimpleOnGestureListener {
    public final ChatVideoActivity activity;

    public VideoDragListener(ChatVideoActivity chatVideoActivity) {
        this.activity = chatVideoActivity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        // Consuming the down event is what lets the detector go on to report scrolls and taps.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        if (this.activity.localFullScreen) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.remoteVideoView.getLayoutParams();
            // The new margin is the pointer's total offset since the down event added to the
            // current margin, e.g. topMargin 200 with a move of -50 gives y = 150.
            int x = (int) (motionEvent2.getX() - motionEvent.getX() + layoutParams.leftMargin);
            int y = (int) (motionEvent2.getY() - motionEvent.getY() + layoutParams.topMargin);
            int minLeft = this.activity.marginSmall;
            // The left margin is kept between marginSmall and screenWidth - marginSmall -
            // smallWidth, so the view stays fully on screen horizontally.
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
            // A y below marginTop snaps to marginTop; above screenHeight - marginLarge -
            // smallHeight (e.g. 1920 - 100 - 400 = 1420) it is capped at that value.
            int top = this.activity.marginTop;
            if (y >= top) {
                int maxTop = (this.activity.screenHeight - this.activity.marginLarge) - this.activity.smallHeight;
                top = y <= maxTop ? y : maxTop;
                layoutParams.topMargin = top;
            } else {
                layoutParams.topMargin = top;
            }
            // The same params object the local view uses for its small window is updated and set
            // on the remote view.
            RelativeLayout.LayoutParams layoutParams2 = this.activity.smallLayoutParams;
            layoutParams2.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 0, 0);
            this.activity.remoteVideoView.setLayoutParams(this.activity.smallLayoutParams);
        }
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Taps are handled the other way round from the local view: while the local video is full
        // screen a tap swaps the views, otherwise it toggles the toolbar.
        if (this.activity.localFullScreen) {
            this.activity.swapVideoViews();
        } else if (!ResourceUtils.isFastClick()) {
            this.activity.toggleToolbar();
        }
        return true;
    }
}
