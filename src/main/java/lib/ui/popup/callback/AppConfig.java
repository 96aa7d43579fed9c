package lib.ui.popup.callback;

import com.lxj.xpopup.interfaces.OnSelectListener;

/** Told which action of a popup was picked, with its text (XPopup's OnSelectListener). */
public interface AppConfig extends OnSelectListener {
    void onAction(int position, String text);

    /**
     * XPopup calls onSelect; it goes straight to onAction, so implementers write only onAction.
     */
    @Override
    default void onSelect(int position, String text) {
        onAction(position, text);
    }
}
