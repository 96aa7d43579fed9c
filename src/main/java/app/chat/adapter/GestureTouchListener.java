/*
 * Forwards every touch on a view to a GestureDetector and reports whatever the detector returns as
 * whether the touch was consumed.
 */
package app.chat.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.spring.happy.conversation.ChatVideoActivity;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(ChatVideoActivity chatVideoActivity, GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // If this returns false for the down event the view gets no further events of that
        // gesture, so the detector's listener must consume onDown.
        return this.detector.onTouchEvent(motionEvent);
    }
}
