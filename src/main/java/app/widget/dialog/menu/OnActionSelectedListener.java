package app.widget.dialog.menu;

import lib.ui.popup.callback.AppConfig;

/** Told which entry of a bubble menu was picked, with its text. */
public interface OnActionSelectedListener extends AppConfig {
    void onActionSelected(int position, String text);

    /**
     * Forwards AppConfig's onAction, so implementers write only onActionSelected.
     */
    @Override
    default void onAction(int position, String text) {
        onActionSelected(position, text);
    }
}
