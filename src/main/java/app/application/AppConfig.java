package app.application;

/**
 * The app's settings (BASE_URL and the flags) under this package, as one file names them in
 * full: the fields are those of app.core.config.AppConfig.
 */
public class AppConfig extends app.core.config.AppConfig {
}
