/*
 * Forwards every scroll change to a single listener field, once ScrollView has handled it itself.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener of each scroll.
 */
public class ObservableScrollView extends ScrollView {
    public OnScrollListener listener;

    public interface OnScrollListener {
        /**
         * The default no-op body means an implementation may leave this method out.
         */
        default void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        }
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first, so ScrollView's own handling is done before the listener is called.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
