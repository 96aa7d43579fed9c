/*
 * Fragment base with shared helpers: string preferences through the AppPrefs singleton, starting
 * activities and resolving colors against the host activity, and wiping stored user data.
 * hostActivity is captured in onAttach, so the activity and color helpers work only while the
 * fragment is attached.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.data.prefs.AppPrefs;

public class TabSelectedListener extends Fragment {
    /**
     * Evaluated per instance, so it holds the runtime subclass's simple name.
     */
    public String tag = getClass().getSimpleName();

    public FragmentActivity hostActivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null until attach; openPage and getColorRes pass this value straight to the framework.
        hostActivity = getActivity();
    }


    //------------------------global method------------------------

    public void clearUserInfo() {
        // Keys are overwritten with empty strings, not removed, so getPref afterwards returns ""
        // for them rather than the caller's default.
        savePref("TOKEN", "");//用户token
        savePref("GENDER", "");//用户性别
        savePref("birthday", "");//用户生日
        savePref("SIGNATURE", "");//用户签名
        savePref("NICKNAME", "");//用户昵称
        savePref("TYPE", "");//用户类型
        savePref("USERID", "");//用户ID
        savePref("PHOTO", "");//用户头像
        savePref("MOBILE", "");//用户MOBILE
        savePref("WEALTH", "");//用户余额
        savePref("USERID_OTHER", "");//对方的USERID
        savePref("AVATAR_OTHER", "");//对方的头像
        savePref("NICKNAME_OTHER", "");//对方的昵称
        savePref("ANCHOR_PRICE", "");//主播单价
        savePref("CHATTED_TIME_STORAGE", "");//已聊天
    }


    public void logDebug(String msg) {
        // does not log anything
    }

    public void logInfo(String msg) {
        // does not log anything
    }


    public void savePref(String name, String value) {
        AppPrefs pref = AppPrefs.getInstance();
        pref.putString(name, value);
    }

    public String getPref(String key, String defaultValue) {
        AppPrefs pref = AppPrefs.getInstance();
        return pref.preferences.getString(key, defaultValue);
    }

    /** Opens a screen of the app over the host activity (the "mine" tab's function menu). */
    public void openPage(Class<?> page) {
        startActivity(new android.content.Intent(hostActivity, page));
    }

    /**
     * Delegates unchanged to openPage.
     */
    public void launchPage(Class<?> page) {
        openPage(page);
    }

    @ColorInt
    public int getColorRes(@ColorRes int id) {
        return androidx.core.content.ContextCompat.getColor(hostActivity, id);
    }

}
