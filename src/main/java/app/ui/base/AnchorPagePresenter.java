/*
 * Builds the body of a permission intro dialog: when the dialog calls onCreateView, it inflates
 * one layout_config_item row per title, fills its two text views with the title and the content at
 * the same index, and appends the row to the dialog's container.
 */
package app.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.dialog.PermissionIntroDialog;

/**
 * Fills the permission intro dialog with one title/content row per entry.
 */
public class AnchorPagePresenter implements PermissionIntroDialog.PermissionCreateViewListener {

    public final PermissionIntroDialog dialog;
    public final ActivityStack activityStack;
    public final String[] titles;
    public final String[] contents;

    public AnchorPagePresenter(ActivityStack activityStack, PermissionIntroDialog dialog, String[] titles, String[] contents) {
        this.activityStack = activityStack;
        this.dialog = dialog;
        this.titles = titles;
        this.contents = contents;
    }

    @Override
    public void onCreateView() {
        LinearLayout layout = dialog.getContainer();
        // contents is read with the same index as titles, so it needs at least titles.length
        // entries or an ArrayIndexOutOfBoundsException is thrown; extra contents are ignored and
        // empty titles add nothing.
        for (int i = 0; i < titles.length; i++) {
            // Rows are inflated fresh on each call, so a second onCreateView appends a duplicate
            // set.
            View view = View.inflate(activityStack.activity.getBaseContext(), R.layout.layout_config_item, null);
            TextView txTitle = view.findViewById(R.id.txTitle);
            TextView txContent = view.findViewById(R.id.txContent);
            txTitle.setText(titles[i]);
            txContent.setText(contents[i]);
            layout.addView(view);
        }
    }

}
