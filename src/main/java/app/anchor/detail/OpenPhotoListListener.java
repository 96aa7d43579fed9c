/*
 * Opens PhotoListActivity from the personal detail page and passes the host's otherId as an extra
 * under the key "otherId".
 */
package app.anchor.detail;

import android.content.Intent;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.anchor.PhotoListActivity;

/**
 * Click listener that opens the photo-wall list page.
 */
public final class OpenPhotoListListener implements android.view.View.OnClickListener {
    public final PersonalDetailActivity host;

    public OpenPhotoListListener(PersonalDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.view.View it) {
        PersonalDetailActivity activity = host;
        Intent intent = new Intent(activity, PhotoListActivity.class);
        // otherId is read when the click happens, not when the listener is built, so the current
        // host value is sent.
        intent.putExtra("otherId", activity.otherId);
        activity.startActivity(intent);
    }
}
