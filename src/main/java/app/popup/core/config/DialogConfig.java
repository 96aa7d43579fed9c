package app.popup.core.config;

import com.lxj.xpopup.core.PopupInfo;

/**
 * The popup options under the app's name: assigned to a popup before it is shown. PopupOptions,
 * PopupConfig, DialogOptions and PresenterView.DialogConfig are the same options under the names
 * other callers use.
 */
public class DialogConfig extends PopupInfo {
}
