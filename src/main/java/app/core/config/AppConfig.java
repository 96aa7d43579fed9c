package app.core.config;

/**
 * Global mutable flags and values read through static fields; changes are seen process-wide.
 */
public class AppConfig {

    public static boolean debugMode;
    public static boolean visible = true;
    public static boolean enabled = true;
    /**
     * True while the video call screen is open: incoming rings and call pushes are left out.
     */
    public static boolean inCall;
    /**
     * Cleared by VoiceSignActivity while its screen records, true otherwise.
     */
    public static boolean guanbi = true;
    public static boolean akit = true;

    public static String BASE_URL = "http://app.example/";
    /**
     * The beauty settings (JSON) last used by the call screen or the beauty preview; empty until set.
     */
    public static String beautyConfig = "";
}
