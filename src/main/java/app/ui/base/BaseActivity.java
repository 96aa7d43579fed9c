/*
 * Abstract activity base that gives subclasses one startup sequence and shared lifecycle
 * bookkeeping. onCreate runs the beforeCreate hook and inflates the layout from getLayoutId. It
 * then requests camera, storage and audio permissions, sets up the toolbar as a back-arrow action
 * bar, asks for dark status-bar icons and finally calls initView. onResume and onPause keep the
 * inherited application object's currentActivity pointing at the visible screen. Instances of
 * StrangeActivity are registered with the default EventBus only between onStart and onStop.
 */
package app.ui.base;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.spring.happy.R;
import com.spring.happy.conversation.StrangeActivity;

import app.permission.request.PermissionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends DialogHelper {


    public TextView titleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass code here runs ahead of the framework's own
        // onCreate and before any layout is inflated; the default does nothing.
        beforeCreate();
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, otherwise the toolbar and
        // title lookups return null.
        setContentView(getLayoutId());

        // Issued on every onCreate, including recreations: first the camera, then both storage
        // permissions together, then audio.
        PermissionHelper.requestPermission(this, Manifest.permission.CAMERA);
        PermissionHelper.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionHelper.requestPermission(this, Manifest.permission.RECORD_AUDIO);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);

        // Layouts without a toolbar view skip this, so whether getSupportActionBar is null then
        // depends on the activity theme.
        if (toolbar != null) setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            String msg = "supportActionBar != null";
            logDebug(msg);
            // The up arrow is handled in onOptionsItemSelected, which calls onBackPressed.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("");
        } else {
            String msg = "supportActionBar == null";
            logDebug(msg);
        }

        //修改状态栏字体颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            // setSystemUiVisibility replaces any other system UI flags already set on the decor
            // view.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Below API 23, ret records whether one of the reflective calls succeeded; a missing
            // class, field or method throws, and the exception is swallowed.
            boolean ret = false;
            Window window = getWindow();
            if (window != null) {
                // MIUI: dark status bar mode through setExtraFlags
                Class clazz = window.getClass();
                try {
                    int tranceFlag = 0;
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // The flag is static, so the object passed to getInt is ignored.
                    tranceFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    extraFlagField.invoke(window, tranceFlag, tranceFlag);
                    ret = true;
                } catch (Exception ignore) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } catch (Exception ignore) {
                    }
                }
            }


            // The second reflective approach runs only when the first one failed.
            if (!ret) {
                // Meizu: dark status bar icons through the meizuFlags field
                Window window1 = getWindow();
                if (window1 != null) {
                    try {
                        WindowManager.LayoutParams wmLayoutParams = window1.getAttributes();
                        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        // The static constant is read with null; the bit is ORed into the instance
                        // field so other bits stay set, and setAttributes applies the changed
                        // params.
                        int bit = darkFlag.getInt(null);
                        int value = meizuFlags.getInt(wmLayoutParams);
                        //设置标志位
                        value |= bit;
                        meizuFlags.setInt(wmLayoutParams, value);
                        window1.setAttributes(wmLayoutParams);
                        ret = true;
                    } catch (Exception e) {
                        ret = false;
                    }
                }
                if (!ret && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }

        // Runs last, once the layout, titleView and action bar are in place, so subclasses can use
        // them.
        initView();
    }


    /**
     * True only when the runtime class is StrangeActivity or a subclass of it.
     */
    public boolean isStrangeScreen() {
        return BaseActivity.this instanceof StrangeActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop must stay paired, because EventBus throws
        // when the same subscriber is registered twice.
        if (isStrangeScreen()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isStrangeScreen()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (application != null) {
            application.currentActivity = this;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (application != null) {
            // The field is cleared only if it still points at this activity, so a pause never
            // wipes another activity's entry.
            if (this.equals(application.currentActivity)) {
                application.currentActivity = null;
            }
        }
    }

    public void navigateTo(Class<? extends RootActivity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String msg;
        msg = "onOptionsItemSelected==" + (item.getItemId() == android.R.id.home);
        logDebug(msg);
        // Returns true for every item, so all menu selections count as handled, but only the home
        // arrow acts.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    public abstract int getLayoutId();

    public abstract void initView();


    public void beforeCreate() {
    }


}
