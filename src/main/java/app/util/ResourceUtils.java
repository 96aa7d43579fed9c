package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.conversation.beauty.model.BeautyInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.chat.input.EmojiAssets;

/**
 * The app's small helpers, which the files name ResourceUtils from many packages: sizes and screen
 * metrics, a guard against repeated clicks, time formats, the build's channel, content-Uri paths,
 * the cache folder, assets, colours and the emoji text of the chat.
 */
public class ResourceUtils {

    /**
     * Two clicks closer than this many milliseconds count as one.
     */
    public static final long CLICK_INTERVAL = 500L;
    /**
     * Elapsed-realtime of the last click let through, 0 before the first one.
     */
    public static long lastClickTime;
    /**
     * Set by callers that keep a preferences file of their own at hand.
     */
    public static SharedPreferences preferences;

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    /**
     * Converts with the application's own display metrics.
     */
    public static int dpToPx(double dp) {
        // Needs BaseApplication.appContext to be set, so it cannot run before the application has
        // started.
        return dp2px(BaseApplication.appContext, dp);
    }

    public static int dpToPxInt(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int setSize(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the status and navigation bars, which getDisplayMetrics may leave
        // out.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        return getScreenRealHeight(context);
    }

    /**
     * True when the previous click let through was less than CLICK_INTERVAL ago; such a click is
     * to be ignored and does not restart the interval.
     */
    public static boolean isFastClick() {
        // Elapsed realtime ignores changes to the wall clock, so a clock change cannot block or
        // let through clicks.
        long now = SystemClock.elapsedRealtime();
        // A single time shared by every caller: a click on one button also holds back a click on
        // another for 500 ms. Example: clicks at 1000, 1300 and 1600 ms; 1300 is ignored, and 1600
        // comes 600 ms after 1000, so it goes through.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        // Updated only for clicks let through, so a burst of quick taps cannot keep postponing the
        // next accepted one.
        lastClickTime = now;
        return false;
    }

    public static boolean isRepeatClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * Date and time to the minute, e.g. "2024-01-31 09:05".
     */
    public static String formatTime(Date date) {
        // A new format on each call, since SimpleDateFormat keeps state and cannot be shared
        // across threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Date and time to the second, e.g. "2024-01-31 09:05:07".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * The build's channel: the manifest's UMENG_CHANNEL meta-data, "" when it has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Read as an Object, because a channel made only of digits is stored in the meta-data
            // as a number, not as text.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getFlavor(Context context) {
        return getChannel(context);
    }

    /**
     * A release build is one whose manifest does not make it debuggable.
     */
    public static boolean isRelease() {
        // Reads the flag from the installed application, so it follows the build, not the running
        // code.
        return (BaseApplication.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /**
     * A file path for what a picker returned: a plain path or file Uri as it is, a content Uri
     * copied into the cache folder under its display name. Null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken to be a plain path already.
        if (scheme == null) {
            return uri.toString();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        // Used when the provider gives no display name; the time keeps it from clashing with an
        // earlier copy.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName keeps only the last part of the name, and "." and ".." are refused,
                    // so the copy always lands directly inside the cache folder.
                    String displayName = new File(cursor.getString(index)).getName();
                    if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // no name to be had: the generated one stays
        }
        // A file of the same name already in the cache folder is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copied in 8 KB pieces, so a large video is never held whole in memory.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A read or write failure gives null, the same as content that cannot be opened.
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * Size of the internal and, when mounted, the external cache folder, e.g. "1.25MB".
     */
    public static String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; sizeOf counts that as 0.
            size += sizeOf(context.getExternalCacheDir());
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides until below 1024 or at GB, the largest unit: 1310720 bytes give 1280 KB, then
        // 1.25, shown as "1.25MB". Anything larger stays in GB, e.g. "2048.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for a folder that cannot be listed; its contents then count as 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes the folder with all it holds; true when nothing of it is left.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Contents go first, because File.delete does not remove a folder that still holds
                // anything.
                deleteDir(child);
            }
        }
        // Also true when the folder did not exist to begin with.
        return dir.delete() || !dir.exists();
    }

    /**
     * The asset's text, read as UTF-8; null when the app has no such asset.
     */
    public static String readAsset(String fileName) {
        try (InputStream in = BaseApplication.appContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded only once the whole asset is read, so a multi-byte character cannot be split
            // across two buffers.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String readAssetText(String fileName) {
        return readAsset(fileName);
    }

    public static BeautyInfo parseBeautyInfo(String json) {
        // Gson gives null for null or empty text and throws JsonSyntaxException for malformed
        // text.
        return new Gson().fromJson(json, BeautyInfo.class);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /**
     * Colours given as text, e.g. "#666666"; an empty one leaves the view as it is.
     */
    public static void setTextColor(TextView textView, String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for text it does not know.
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Size in sp.
     */
    public static void setTextSize(TextView textView, int size) {
        textView.setTextSize(size);
    }

    /**
     * An icon named as a drawable ("@drawable/name" or "name"), else taken as a file path or Uri;
     * an empty name leaves the view as it is.
     */
    public static void loadIcon(ImageView imageView, String icon) {
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        Context context = imageView.getContext();
        String name = icon.startsWith("@drawable/") ? icon.substring("@drawable/".length()) : icon;
        // getIdentifier gives 0 when the app has no drawable of that name.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        } else {
            // The original text is parsed, so a "@drawable/" name that matched nothing ends up
            // here unchanged.
            imageView.setImageURI(Uri.parse(icon));
        }
    }

    /**
     * The text with each emoji code of EmojiAssets shown as its picture. The type names the emoji
     * set; the app has the one set.
     */
    public static CharSequence getText(int type, Context context, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        for (String code : EmojiAssets.emojiCodes.keySet()) {
            // An empty code would match at every position with a step of zero and never leave the
            // loop.
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            // The search goes on after the end of each match, so every occurrence is replaced, not
            // only the first.
            for (int start = text.indexOf(code); start >= 0; start = text.indexOf(code, start + code.length())) {
                Bitmap bitmap = EmojiAssets.loadBitmap(code);
                // A code with no picture stays as plain text.
                if (bitmap != null) {
                    spannable.setSpan(new ImageSpan(context, bitmap), start, start + code.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    public static CharSequence formatText(int type, Context context, String text) {
        return getText(type, context, text);
    }

    public static CharSequence formatMessage(int type, Context context, String text) {
        return getText(type, context, text);
    }
}
