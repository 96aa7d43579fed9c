// Stand-in for MagicIndicator's UIUtil: dp to px for the tab indicators.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

import app.util.ResourceUtils;

public class UIUtil {

    public static int dip2px(Context context, double dp) {
        return ResourceUtils.dp2px(context, dp);
    }
}
