package app.popup.core.config;

/** The popup options (DialogConfig) under the name its callers use. */
public class PopupConfig extends DialogConfig {
}
