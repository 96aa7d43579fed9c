/*
 * Opens PhotoViewerActivity with the host's photo paths, starting at the position given when the
 * listener was built.
 */
package app.anchor.detail;

import android.content.Intent;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.common.PhotoViewerActivity;

/**
 * Click listener that opens the photo at the given position in the full-screen photo viewer.
 */
public final class PhotoViewerClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailActivity host;
    public final int position;

    public PhotoViewerClickListener(PersonalDetailActivity host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        PersonalDetailActivity activity = host;
        int pos = position;
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        // photoPaths is read at click time, so the viewer gets the host's current list. The
        // position is not checked against the list's size.
        intent.putStringArrayListExtra("photoListViewer", activity.photoPaths);
        // The keys "photoListViewer" and "photoCurrentPosition" must match the ones
        // PhotoViewerActivity reads.
        intent.putExtra("photoCurrentPosition", pos);
        activity.startActivity(intent);
    }
}
