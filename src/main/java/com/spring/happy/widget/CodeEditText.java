package com.spring.happy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The code input of LoginByAuthCodeActivity: an EditText that holds the screen that listens for
 * the finished code.
 */
public class CodeEditText extends EditText {
    public OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    /**
     * Declares no methods, so the field holds a listener only as this marker type.
     */
    public interface OnTextFinishListener {
    }
}
