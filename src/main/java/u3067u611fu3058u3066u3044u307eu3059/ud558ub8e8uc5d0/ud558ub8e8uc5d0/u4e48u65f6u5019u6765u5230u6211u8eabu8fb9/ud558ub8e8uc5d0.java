package u3067u611fu3058u3066u3044u307eu3059.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u4e48u65f6u5019u6765u5230u6211u8eabu8fb9;

import android.content.Context;

import app.util.ResourceUtils;

/**
 * dp to px for the tab indicators, under the names one file gives it.
 */
public class ud558ub8e8uc5d0 {

    public static int のにバッテリーがど(Context context, double dp) {
        return ResourceUtils.dp2px(context, dp);
    }
}
