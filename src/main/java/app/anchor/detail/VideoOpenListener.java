/*
 * Opens the video screen for the profile being viewed, passing the activity's otherId as the
 * "otherId" extra. The id is read at click time, so it must be set before the user can tap.
 */
package app.anchor.detail;

import android.content.Intent;
import android.view.View;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.anchor.VideoShowActivity;

public final class VideoOpenListener implements View.OnClickListener {
    public final PersonalDetailActivity activity;

    @Override
    public final void onClick(View view) {
        PersonalDetailActivity activity = this.activity;
        Intent intent = new Intent(activity, VideoShowActivity.class);
        intent.putExtra("otherId", activity.otherId);
        activity.startActivity(intent);
    }

    public VideoOpenListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }
}
