/*
 * Keeps one shared holder for three AppConfig references that update() replaces together;
 * getConfig returns previousConfig if it is set and falls back to config otherwise.
 */
package auth.login.ui.page;

/**
 * 保存界面配置信息的单例
 */
public class IMMessageParser {
    public static volatile IMMessageParser instance;

    public AppConfig config;

    public AppConfig currentConfig = null;

    public AppConfig previousConfig = null;

    // 双重检查锁定单例
    public static IMMessageParser getInstance() {
        if (instance == null) {
            synchronized (IMMessageParser.class) {
                if (instance == null) {
                    instance = new IMMessageParser();
                }
            }
        }
        return instance;
    }

    /**
     * For example, after update(null, c, m) this returns m, and after update(p, c, m) it returns
     * p; it never returns currentConfig.
     */
    public AppConfig getConfig() {
        // 优先返回 previousConfig，如果为空则返回 config
        return previousConfig != null ? previousConfig : config;
    }

    /**
     * Overwrites all three references in a single call, including any nulls passed in.
     */
    public void update(AppConfig previous, AppConfig current, AppConfig mergedConfig) {
        this.config = mergedConfig;
        this.previousConfig = previous;
        this.currentConfig = current;
    }
}
