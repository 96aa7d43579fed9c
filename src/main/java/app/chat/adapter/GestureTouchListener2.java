/*
 * Touch listener that hands every event on its view to the given GestureDetector and returns the
 * detector's result as whether the event was consumed; the activity argument is not kept.
 */
package app.chat.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.spring.happy.conversation.ChatVideoActivity;

public class GestureTouchListener2 implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener2(ChatVideoActivity activity, GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
