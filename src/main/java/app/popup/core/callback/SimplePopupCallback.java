package app.popup.core.callback;

/** The popup callback (PopupCallback) under the name its caller uses. */
public abstract class SimplePopupCallback extends PopupCallback {
}
