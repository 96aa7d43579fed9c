// Stand-in for AndroidX Core's NestedScrollView: the platform's ScrollView, with its scroll-change
// listener.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * This extends the platform ScrollView, whereas AndroidX's NestedScrollView extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(final OnScrollChangeListener listener) {
        super.setOnScrollChangeListener(listener == null ? null : new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                listener.onScrollChange(NestedScrollView.this, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }
}
