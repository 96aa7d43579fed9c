package app.adapter.dialog;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Holds the list popup's choice listener under the name the chat settings' report uses.
 */
public interface PresenterView {

    /** Told which report reason (row) was picked, with its text (XPopup's OnSelectListener). */
    interface ReportCallback extends OnSelectListener {
        void onReport(int position, String text);

        /**
         * XPopup calls onSelect; this default passes the row and text through, so implementers
         * write only onReport.
         */
        @Override
        default void onSelect(int position, String text) {
            onReport(position, text);
        }
    }
}
