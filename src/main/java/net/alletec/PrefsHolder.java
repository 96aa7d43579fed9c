/*
 * Lazily creates one shared holder and, on the first call, opens the private preferences file and
 * one editor that all callers share through static fields.
 */
package net.alletec;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {

    public volatile static PrefsHolder INSTANCE;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;


    public static PrefsHolder getInstance(Context context) {

        // Only the first call uses context; later calls ignore it.
        if (INSTANCE == null) {
            synchronized (PrefsHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrefsHolder();
                    prefs = context.getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE);
                    editor = prefs.edit();//获取编辑器
                }
            }
        }
        return INSTANCE;
    }
}
