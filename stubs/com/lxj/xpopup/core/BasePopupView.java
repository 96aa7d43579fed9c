// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): the popup is this FrameLayout,
// holding the layout of getImplLayoutId(), shown in an android.app.Dialog. The first show
// inflates the layout and calls onCreate; each show calls onShow, each dismiss onDismiss. The
// first commit calls several members under more than one name (show and showDialog;
// dismiss and dismissDialog) and assigns the options under several field names: each name works
// alike.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout {
    /** The options; the callers assign them under any one of these names. */
    public PopupInfo popupInfo, dialogConfig, config, options;
    private final PopupInfo defaults = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 for popups that build their views in code. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Largest width and height in px, 0 for none. */
    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the first show. */
    public void onCreate() {
    }

    /** Called each time the popup has shown. */
    public void onShow() {
    }

    /** Called each time the popup has gone. */
    public void onDismiss() {
    }

    public BasePopupView show() {
        PopupInfo info = info();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            for (SimpleCallback c : info.callbacks()) {
                if (c != null) c.onCreated(this);
            }
        }
        if (dialog == null) {
            dialog = new PopupDialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(-2, -2));
            dialog.setOnShowListener(d -> {
                onShow();
                for (SimpleCallback c : info().callbacks()) {
                    if (c != null) c.onShow(this);
                }
            });
            dialog.setOnDismissListener(d -> {
                onDismiss();
                for (SimpleCallback c : info().callbacks()) {
                    if (c != null) c.onDismiss(this);
                }
            });
        }
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        place(lp, info);
        window.setAttributes(lp);
        if (info.dims()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (PopupInfo.first(false, info.isTouchThrough)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        int soft = PopupInfo.first(false, info.moveUpToKeyboard) ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : 0;
        if (PopupInfo.first(false, info.autoOpenSoftInput)) soft |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        window.setSoftInputMode(soft);
        // Shows and hides without the library's in and out animations, so onShow and onDismiss run
        // as soon as the window appears or goes, not after an animation.
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public BasePopupView showDialog() {
        return show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Where the window stands: centred by default; subclasses place it otherwise. */
    void place(WindowManager.LayoutParams lp, PopupInfo info) {
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** The options assigned under whichever name, else the defaults. */
    protected final PopupInfo info() {
        for (PopupInfo i : new PopupInfo[] {popupInfo, dialogConfig, config, options}) {
            if (i != null) return i;
        }
        return defaults;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = getMaxWidth() > 0 ? getMaxWidth() : info().maxWidth;
        if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.getMode(widthMeasureSpec));
        }
        // XPopup's popup spans the window: a layout that matches its parent takes the popup's whole width.
        if (getChildCount() > 0 && getChildAt(0).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        int maxH = getMaxHeight();
        if (maxH > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxH) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The Dialog closes on the back key and on outside touches as the options say. */
    private final class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context);
        }

        @Override
        public void onBackPressed() {
            if (info().closesOnBack()) dismiss();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            View decor = getWindow().getDecorView();
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                    || event.getX() > decor.getWidth() || event.getY() > decor.getHeight()));
            if (outside && isShowing() && info().closesOnTouchOutside()) {
                dismiss();
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
