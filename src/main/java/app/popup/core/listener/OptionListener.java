package app.popup.core.listener;

import lib.ui.popup.callback.AppConfig;

/** Told which row of a list popup was picked, with the row's text (XPopup's OnSelectListener). */
public interface OptionListener extends AppConfig {
    void onOptionSelected(int index, String title);

    @Override
    default void onAction(int position, String text) {
        // onAction is passed on unchanged, so a listener implements only onOptionSelected.
        onOptionSelected(position, text);
    }
}
