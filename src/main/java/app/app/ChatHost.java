package app.app;

/**
 * The zodiac signs by month, for the profile editor's constellation: activity[m - 1] is the sign
 * that starts in month m (1-12) on day zodiacCutoffDays[m - 1]; a day before it belongs to the
 * sign of the month before. The days are those of the birthday picker (UserInfoBirthdayDialog).
 */
public final class ChatHost {
    public static final String[] activity = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    public static final int[] zodiacCutoffDays = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    private ChatHost() {
    }
}
