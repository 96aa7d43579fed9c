package app.chat.input;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;

import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;

import runtime.internal.checks.NullChecks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class EmojiAssets {
    public static HashMap<String, String> emojiCodes = new LinkedHashMap<>();
    /**
     * Read during class initialisation, so BaseApplication.appContext must already be set before
     * any member here is touched, or the following initialisers throw a NullPointerException.
     */
    public static Context appContext = BaseApplication.appContext;
    public static String[] emojiNames = appContext.getResources().getStringArray(R.array.emoji_names);
    public static String[] emojiFiles = appContext.getResources().getStringArray(R.array.emoji_files);
    /**
     * Twelve divided by the display density, rounded to nearest; for example, density 3.0 gives 12
     * / 3 + 0.5 = 4.5, which truncates to 4.
     */
    public static int emojiSize = (int) (12 / appContext.getResources().getDisplayMetrics().density + 0.5f);

    static {
        // Pairs entries by index, so emoji_files needs at least as many entries as emoji_names. A
        // repeated name keeps its first position but takes the last file.
        for (int x = 0; x < emojiNames.length; x++) {
            emojiCodes.put(emojiNames[x], emojiFiles[x]);
        }
    }

    public static Bitmap loadBitmap(String input) {
        String imageName = emojiCodes.get(input);
        NullChecks.log("EmotionUtils", "tag");
        NullChecks.log("imageName=" + input + "=s" + imageName, "msg");
        // Unknown names, and names mapped to an empty file entry, return null without opening any
        // asset.
        if (TextUtils.isEmpty(imageName)) {
            return null;
        } else {
            Bitmap bm = null;
            try {
                AssetManager am = appContext.getAssets();
                am.list("");
                InputStream is = appContext.getAssets().open("emoji/" + imageName + "@2x.png");
                Resources resources = appContext.getResources();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Marks the source art as 480 dpi; with the target set to the screen dpi, the
                // decoder scales by densityDpi / 480, so a 320 dpi screen gets two-thirds size.
                options.inDensity = 480;
                options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
                options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
                bm = BitmapFactory.decodeStream(is, new Rect(0, 0, emojiSize, emojiSize), options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bm;
        }
    }



}
