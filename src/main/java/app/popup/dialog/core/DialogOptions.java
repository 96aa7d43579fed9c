package app.popup.dialog.core;

import app.popup.core.config.DialogConfig;

/** The popup options (DialogConfig) under the name its callers use. */
public class DialogOptions extends DialogConfig {
}
