/*
 * Holds the style parameters for the one-key login screen as public fields and turns some of them
 * into an AuthThemeConfig builder. Options carries the values a caller may change, each with a
 * default, and build() hands it to the constructor. The constructor copies those values, fills
 * every other field with a fixed literal, and then builds themeBuilder from the fields it has just
 * set. The builder reads those fields only once, at construction, so changing a field afterwards
 * does not reach themeBuilder. Many fields default to -1, and that value is passed to the builder
 * unchanged for the offsets it receives.
 */
package auth.login.ui.page;

import android.graphics.drawable.Drawable;

import com.cmic.sso.sdk.AuthThemeConfig;

/**
 * 界面配置类，包含整个一键登录界面各元素的样式参数
 */
public class AppConfig {
    /**
     * This field is fixed at -1 on AppConfig itself; the constructor puts Options.defaultIndex
     * into configIndex instead.
     */
    public int defaultIndex = -1;
    public int configIndex;
    public boolean navVisible;
    public int navIndex;
    public String loginTitle;
    public int navTextColor;
    public int numberSize;
    public boolean titleVisible;
    public int clauseSize;
    public Drawable background;
    public int logoY;
    public int numberOffsetY_B;
    public int numberOffsetY;
    public int sloganOffsetY;
    public int logoTop;
    public int logoBottom;
    public int logoOffsetX;
    public int iconWidth;
    public int iconHeight;
    public int privacyTextColor;
    public int numberOffsetX;
    public int numberColor;
    public int numFieldOffsetY;
    public int numFieldOffsetY_B;
    public int logBtnWidth;
    public int titleSize;
    public int titleColor;
    public int titleOffsetY;
    public int titleOffsetY_B;
    public int sloganColor;
    public int sloganSize;
    public boolean sloganVisible;
    public int logoWidth;
    public int logoHeight;
    public int logoOffsetY;
    public int logoColor;
    public int logoSize;
    public int brandSize;
    public String logBtnLabel;
    public int logBtnOffsetY;
    public int logBtnOffsetY_B;
    public int logBtnTextColor;
    public int logBtnTextSize;
    public Drawable logBtnBackground;
    public int logBtnMargin;
    public int logBtnHeight;
    public int checkBoxSize;
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;
    public boolean privacyChecked;
    public int privacyOffsetY;
    public int privacyOffsetY_B;
    public int privacyOffsetX;
    public int checkBoxMargin;
    public int checkboxTextColor;
    public int clauseBaseColor;
    public float logoAlpha;
    public float logoScale;
    public int dialogHeight;
    public int dialogTop;
    public int dialogBottom;
    public int dialogLeft;
    public int dialogRight;
    public int dialogPadding;
    public int dialogMargin;
    public int dialogRadius;
    public String clauseText;
    public int dialogMaxWidth;
    public int dialogMaxHeight;
    public float dialogAlpha;
    public int animDuration;
    public int animDelay;
    public int animSize;
    public int animOffsetY;
    public int animColor;
    public int animClr;
    public int animStyle;
    public int animOffsetY_B;
    public AuthThemeConfig.Builder themeBuilder;

    /**
     * The options argument supplies every caller-adjustable value, and all other fields are set
     * from literals. The login button's click listener is a new DialogViewBinder built around this
     * instance rather than the dialogViewBinder argument.
     */
    public AppConfig(Options options, DialogViewBinder dialogViewBinder) {

        // With untouched Options this is -1, the same value as defaultIndex.
        this.configIndex = options.defaultIndex;
        this.navVisible = true;
        this.navIndex = -1;
        this.loginTitle = "免密登录";
        this.navTextColor = -16250872;
        this.numberSize = 16;
        this.titleVisible = true;
        this.clauseSize = 25;
        // Drawable fields take the references held in Options, so with default Options background,
        // logBtnBackground, checkedIcon and uncheckedIcon are all null.
        this.background = options.background;
        this.logoY = options.logoY;
        // Most offset and size fields start at -1 here; the float fields use -1.0F in the same
        // way.
        this.numberOffsetY_B = -1;
        this.numberOffsetY = -1;
        this.sloganOffsetY = 25;
        this.logoTop = 50;
        this.logoBottom = -1;
        this.logoOffsetX = -1;
        this.iconWidth = 75;
        this.iconHeight = 75;
        this.privacyTextColor = -1;
        this.numberOffsetX = -1;
        this.numberColor = -13421773;
        this.numFieldOffsetY = 140;
        this.numFieldOffsetY_B = -1;
        this.logBtnWidth = -1;
        this.titleSize = 18;
        this.titleColor = 195;
        this.titleOffsetY = -1;
        this.titleOffsetY_B = -1;
        this.sloganColor = -6710887;
        this.sloganSize = 10;
        this.sloganVisible = true;
        this.logoWidth = 195;
        this.logoHeight = 2;
        this.logoOffsetY = -1;
        this.logoColor = -6710887;
        this.logoSize = 10;
        this.brandSize = 15;
        this.logBtnLabel = "本机号码一键登录";
        this.logBtnOffsetY = 220;
        this.logBtnOffsetY_B = -1;
        this.logBtnTextColor = -1;
        this.logBtnTextSize = -1;
        this.logBtnBackground = options.logBtnBackground;
        this.logBtnMargin = -1;
        this.logBtnHeight = 46;
        this.checkBoxSize = -1;
        this.checkedIcon = options.checkedIcon;
        this.uncheckedIcon = options.uncheckedIcon;
        this.privacyChecked = options.privacyChecked;
        this.privacyOffsetY = -1;
        // This is 30 while privacyOffsetY stays -1, and both values are handed to the builder
        // below.
        this.privacyOffsetY_B = 30;
        this.privacyOffsetX = -1;
        this.checkBoxMargin = 10;
        this.checkboxTextColor = options.checkboxTextColor;
        this.clauseBaseColor = options.clauseBaseColor;
        this.logoAlpha = -1.0F;
        this.logoScale = -1.0F;
        this.dialogHeight = options.dialogHeight;
        this.dialogTop = options.dialogTop;
        this.dialogBottom = options.dialogBottom;
        this.dialogLeft = options.dialogLeft;
        this.dialogRight = options.dialogRight;
        this.dialogPadding = options.dialogPadding;
        this.dialogMargin = options.dialogMargin;
        this.dialogRadius = options.dialogRadius;
        this.clauseText = "请勾选协议";
        this.dialogMaxWidth = 300;
        this.dialogMaxHeight = 500;
        this.dialogAlpha = -1.0F;
        this.animDuration = options.animDuration;
        this.animDelay = options.animDelay;
        this.animSize = 16;
        this.animOffsetY = 25;
        this.animColor = options.animColor;
        this.animClr = -1;
        this.animStyle = -1;
        this.animOffsetY_B = 25;

        // This chain reads fields assigned above, so it must stay after them. Privacy state and
        // the first clause colour come straight from options rather than from the matching fields,
        // but the constructor set those fields from the same values.
        themeBuilder = new AuthThemeConfig.Builder().setNavTextColor(navTextColor)
                .setNumberColor(numberColor)
                .setNumFieldOffsetY(numFieldOffsetY)
                .setNumFieldOffsetY_B(numFieldOffsetY_B)
                .setLogBtnText(logBtnLabel)
                .setLogBtnOffsetY(logBtnOffsetY)
                .setLogBtnOffsetY_B(logBtnOffsetY_B)
                .setLogBtnTextColor(logBtnTextColor)
                .setPrivacyOffsetY(privacyOffsetY)
                .setPrivacyOffsetY_B(30)
                .setPrivacyState(options.privacyChecked)
                .setLogBtnClickListener(new DialogViewBinder(this))
                .setClauseColor(options.checkboxTextColor, clauseBaseColor);

    }

    /**
     * 可配置项及其默认值，通过 build() 生成 AppConfig
     */
    public static class Options {

        /**
         * These are the only values a caller can adjust before build(); each one starts at the
         * literal shown.
         */
        public int defaultIndex = -1;
        public Drawable background = null;
        public int logoY = 0;
        public Drawable logBtnBackground = null;
        public Drawable checkedIcon = null;
        public Drawable uncheckedIcon = null;
        /**
         * Privacy consent starts as checked unless the caller sets this to false before build().
         */
        public boolean privacyChecked = true;
        public int checkboxTextColor = -10066330;
        public int clauseBaseColor = -16742960;
        public int dialogHeight = 13;
        public int dialogTop = 13;
        public int dialogBottom = 10;
        public int dialogLeft = 10;
        public int dialogRight = 10;
        public int dialogPadding = 10;
        public int dialogMargin = -1;
        public int dialogRadius = -1;
        public int animDuration = -1;
        public int animDelay = -16250872;
        public int animColor = 0;

        /**
         * Passes null as the binder. Each call creates a new AppConfig with its own themeBuilder,
         * so two calls on the same Options give two independent configs.
         */
        public AppConfig build() {
            return new AppConfig(this, null);
        }
    }
}
