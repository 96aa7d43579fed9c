package app.popup.core.callback;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** A popup's created, shown and dismissed callback, set in its options; DialogCallback is the same. */
public abstract class PopupCallback extends SimpleCallback {
}
