package app.popup.base.callback;

import app.popup.core.callback.PopupCallback;

/** The popup callback (PopupCallback) under the name its callers use. */
public abstract class DialogCallback extends PopupCallback {
}
