/*
 * Fills a permission intro dialog once its view exists, inflating one row per title. Each row
 * pairs titles[i] with contents[i] and is added to the dialog's container in order.
 */
package app.dialog.listener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.dialog.PermissionIntroDialog;

public class PermissionItemFiller implements PermissionIntroDialog.PermissionCreateViewListener {
    public final PermissionIntroDialog dialog;
    public final String[] titles;
    public final Context context;
    public final String[] contents;

    /**
     * The DialogHelper argument is not kept.
     */
    public PermissionItemFiller(DialogHelper dialogHelper, PermissionIntroDialog dialog, String[] titles, Context context, String[] contents) {
        this.dialog = dialog;
        this.titles = titles;
        this.context = context;
        this.contents = contents;
    }

    @Override
    public void onCreateView() {
        LinearLayout container = dialog.getContainer();
        // The loop runs over titles, so contents must be at least as long or contents[i] throws.
        // An empty titles array adds no rows.
        for (int i = 0; i < titles.length; i++) {
            View itemView = View.inflate(context, R.layout.item_permission_intro_detail, null);
            TextView titleTextView = (TextView) itemView.findViewById(R.id.title);
            TextView contentTextView = (TextView) itemView.findViewById(R.id.details);
            titleTextView.setText(titles[i]);
            contentTextView.setText(contents[i]);
            container.addView(itemView);
        }
    }
}
