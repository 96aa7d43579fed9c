/*
 * Leaves the location screen: stops its animators, starts MainActivity as the root of a new task,
 * then finishes the location activity.
 */
package app.award.ui;

import android.content.Intent;

import com.spring.happy.MainActivity;
import com.spring.happy.common.LocationActivity;

public final class LocationFinishRunnable implements Runnable {
    public final LocationActivity activity;

    @Override
    public final void run() {
        this.activity.stopAnimators();
        Intent obj = new Intent(this.activity, MainActivity.class);
        // These are the platform's FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK, which
        // together clear the back stack.
        obj.setFlags(32768);
        obj.addFlags(268435456);
        this.activity.startActivity(obj);
        this.activity.finish();
    }

    public LocationFinishRunnable(LocationActivity activity) {
        super();
        this.activity = activity;
    }
}
