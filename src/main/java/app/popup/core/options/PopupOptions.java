package app.popup.core.options;

import app.popup.core.config.DialogConfig;

/** The popup options (DialogConfig) under the name its callers use. */
public class PopupOptions extends DialogConfig {
}
