/*
 * On click, joins the ids of the activity's selected labels into one comma-separated string and
 * passes it with the gender type to the presenter's profile update; the third argument is
 * selectedIds when the gender type is "1" and fallbackIds otherwise.
 */
package app.award.ui;

import android.view.View;

import app.auth.handler.ProfileUpdater;
import com.spring.happy.common.TagSelectActivity;

/**
 * 提交所选标签的 click listener
 */
public final class TagSelectClickListener implements View.OnClickListener {
    public final TagSelectActivity activity;
    public final String selectedIds;
    public final String fallbackIds;

    @Override
    public final void onClick(View it) {
        // 以逗号拼接所选标签的 id
        StringBuffer buffer = new StringBuffer();
        int last = activity.selectedLabels.size() - 1;
        for (int i = 0; i <= last; i++) {
            // A comma follows every id but the last, so ids 3, 7, 9 become "3,7,9"; with no labels
            // selected the loop does not run and the string is empty.
            buffer.append(i < activity.selectedLabels.size() - 1
                    ? activity.selectedLabels.get(i).getId() + ","
                    : activity.selectedLabels.get(i).getId());
        }
        String ids = buffer.toString();
        if ("1".equals(activity.genderType)) {
            ((ProfileUpdater) activity.presenter).updateProfile(activity.genderType, ids, selectedIds);
        } else {
            ((ProfileUpdater) activity.presenter).updateProfile(activity.genderType, ids, fallbackIds);
        }
    }

    public TagSelectClickListener(TagSelectActivity activity, String selectedIds, String fallbackIds) {
        super();
        this.activity = activity;
        this.selectedIds = selectedIds;
        this.fallbackIds = fallbackIds;
    }
}
