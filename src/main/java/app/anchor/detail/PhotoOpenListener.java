/*
 * Opens the full-screen photo viewer on click, passing the activity's whole photo list and the
 * index this listener was built with, so each thumbnail needs its own listener. The list is read
 * at click time, not when the listener is created.
 */
package app.anchor.detail;

import android.content.Intent;
import android.view.View;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.common.PhotoViewerActivity;

public final class PhotoOpenListener implements View.OnClickListener {
    public final int position;

    public final PersonalDetailActivity activity;

    @Override
    public final void onClick(View view) {
        PersonalDetailActivity activity = this.activity;
        int position = this.position;
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putStringArrayListExtra("photoListViewer", activity.photoList);
        intent.putExtra("photoCurrentPosition", position);
        activity.startActivity(intent);
    }

    public PhotoOpenListener(PersonalDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
