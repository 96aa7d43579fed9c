/*
 * Registered as activity lifecycle callbacks, it counts started activities in the static
 * BaseApplication.activityCount, one up on each start and one down on each stop, so zero means no
 * screen is started, and keeps currentActivity on the screen last resumed.
 */
package app.chat.room.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.spring.happy.base.BaseApplication;

/**
 * Keeps BaseApplication's view of its screens: the activity in front (currentActivity, where the
 * IM listener shows its dialogs) and the number of started activities (activityCount).
 */
public class ChatHost2 implements Application.ActivityLifecycleCallbacks {
    public final BaseApplication application;

    public ChatHost2(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BaseApplication.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only while the pausing screen is still the current one, so a pause that arrives
        // after the next screen's resume does not wipe the newer value.
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BaseApplication.activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
