package app.core.config;

/**
 * Global mutable flags and values read through static fields; changes are seen process-wide.
 */
public class AppConfig {

    public static boolean debugMode;
    public static boolean visible = true;
    public static boolean enabled = true;
    public static boolean testMode;
    /**
     * Cleared by VoiceSignActivity while its screen records, true otherwise.
     */
    public static boolean guanbi = true;
    public static boolean akit = true;

    public static String BASE_URL = "http://app.example/";
    /**
     * Empty until set; code reading it must treat "" as no token.
     */
    public static String userToken = "";
}
