/*
 * Builds a short toast on BaseApplication.appContext and shows it on the main thread, posting it
 * there when the caller is on another thread. showToast and showMessage just forward to show. When
 * either colour field is non-zero, a padded TextView replaces the system's toast view.
 */
package app.common.util.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.spring.happy.base.BaseApplication;

/**
 * Shows short toasts with the application context, from any thread.
 */
public class ToastUtils {

    /**
     * Text and background colour of the toasts shown after they are set; 0 keeps the system's
     * look.
     */
    public static int textColor;
    public static int backgroundColor;

    public static void show(final String message) {
        // A toast needs a looper thread, so a call from a worker thread is handed to the main
        // looper instead of building the toast there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(message).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    makeToast(message).show();
                }
            });
        }
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    static Toast makeToast(String message) {
        Context context = BaseApplication.appContext;
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (textColor != 0 || backgroundColor != 0) {
            TextView view = new TextView(context);
            view.setText(message);
            // The padding is 12dp at the sides and 6dp at the top and bottom. At density 2 that is
            // 24 px and 12 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            // Each colour is applied only when it is set, so the other keeps the TextView's
            // default.
            if (textColor != 0) {
                view.setTextColor(textColor);
            }
            if (backgroundColor != 0) {
                view.setBackgroundColor(backgroundColor);
            }
            toast.setView(view);
        }
        return toast;
    }
}
