package app.chat.room.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Locale;

import app.chat.adapter.ChatSdkListener;

/**
 * App facts (name, version), phone number and duration formats, and the start of the IM SDK once
 * the user has agreed to the privacy policy.
 */
public class AppUtils {

    /**
     * The app's IM account id; this copy has none, as with the TRTC ids of ChatVideoActivity.
     */
    public static final int IM_SDK_APP_ID = 0;

    /**
     * Starts the IM SDK, with ChatSdkListener hearing its connection events.
     */
    public static void initSdk(Context context) {
        // The application context is passed, so the SDK does not hold on to an activity.
        V2TIMManager.getInstance().initSDK(context.getApplicationContext(), IM_SDK_APP_ID,
                new ChatSdkListener());
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isValidPhoneNumber(String phone) {
        // matches must cover the whole string, so a "+86" prefix or any spaces fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from an hour on: 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        // 7384 seconds gives 2, 3 and 4, so "02:03:04".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        // Locale.US keeps ASCII digits whatever the device locale is.
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode needs API 28; 0 is returned when the package info cannot be read.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, null is returned, and callers fall back to 0
            // or "".
            return null;
        }
    }
}
