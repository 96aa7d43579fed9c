// Stand-in for the app's backend: the plain data it starts with (dictionaries, gift catalogue,
// recharge options, banners, tasks, a few host accounts). Everything else is made by the requests.
package server;

final class Seed {
    private Seed() {
    }

    /** system-dict/type: each dictionary with its entries, "name/color" (hex without '#'). */
    static final String[][] DICTIONARIES = {
            {"visualizeLabel", "温柔/FF8FB1", "可爱/FFB347", "御姐/B28DFF", "阳光/FFD166", "高冷/6C8EBF",
                    "知性/7BC8A4", "活泼/FF6B6B", "成熟/A0785A"},
            {"hobbies", "旅行/4FC3F7", "音乐/BA68C8", "电影/F06292", "美食/FFB74D", "健身/81C784",
                    "阅读/A1887F", "游戏/7986CB", "摄影/4DB6AC"},
            {"accusationType", "色情低俗/E57373", "广告诈骗/FFB74D", "辱骂攻击/BA68C8", "政治敏感/64B5F6",
                    "冒充他人/4DB6AC", "其他/90A4AE"},
            {"onlineMood", "在线/66BB6A", "忙碌/FFA726", "勿扰/EF5350", "想聊天/42A5F5"},
            {"education", "高中/90A4AE", "大专/90A4AE", "本科/90A4AE", "硕士/90A4AE", "博士/90A4AE"},
            {"occupation", "学生/90A4AE", "教师/90A4AE", "医生/90A4AE", "IT/90A4AE", "自由职业/90A4AE",
                    "其他/90A4AE"},
            {"income", "5千以下/90A4AE", "5千-1万/90A4AE", "1万-2万/90A4AE", "2万以上/90A4AE"},
            {"maritalStatus", "未婚/90A4AE", "离异/90A4AE", "已婚/90A4AE"},
            {"housing", "已购房/90A4AE", "租房/90A4AE", "与父母同住/90A4AE"},
            {"voiceSignatureTxtInfo", "你好，很高兴认识你，希望我们能成为好朋友。/90A4AE",
                    "今天天气很好，适合出去走走，你喜欢做些什么呢？/90A4AE"},
    };

    /** gift/query-all: id, name, price (coins). */
    static final String[][] GIFTS = {
            {"1", "玫瑰", "10"}, {"2", "棒棒糖", "20"}, {"3", "爱心", "52"}, {"4", "蛋糕", "66"},
            {"5", "香水", "199"}, {"6", "钻戒", "520"}, {"7", "跑车", "1314"}, {"8", "城堡", "3344"},
    };

    /** pay-order/exchange-list: id, money (yuan), goldCoin. */
    static final String[][] EXCHANGES = {
            {"1", "6", "60"}, {"2", "30", "300"}, {"3", "68", "680"}, {"4", "128", "1280"},
            {"5", "328", "3280"}, {"6", "648", "6480"},
    };

    /** banner/all: name, seed image. */
    static final String[][] BANNERS = {{"新人福利", "banner-1"}, {"每日签到", "banner-2"}};

    /** Tasks: code, type, name, description, award. */
    static final String[][] TASKS = {
            {"SupplementaryInfo", "newbie", "完善资料", "填写生日、身高、体重和家乡", "20"},
            {"uploadPhoto", "newbie", "上传相册", "上传一张照片到相册", "20"},
            {"uploadVideo", "newbie", "上传视频", "发布一段视频", "30"},
            {"realAuth", "newbie", "真人认证", "完成真人认证", "50"},
            {"faceAuth", "newbie", "颜值认证", "提交颜值认证申请", "50"},
            {"imChat", "daily", "私信聊天", "给一位用户发送私信", "10"},
            {"videoChat", "daily", "视频通话", "完成一次视频通话", "20"},
            {"accost", "daily", "打招呼", "向新朋友打招呼", "5"},
            {"receiveGift", "daily", "收到礼物", "收到一份礼物", "10"},
            {"commentator", "daily", "评论视频", "评论一段视频", "5"},
    };

    /** Daily sign-in awards, by day of the streak (a streak longer than 7 days starts over). */
    static final long[] SIGN_IN_AWARDS = {10, 20, 30, 40, 50, 60, 100};

    /** Host accounts: mobile, sex, nickname, city, province, birthday (yyyy-MM-dd), signature, labels. */
    static final String[][] HOSTS = {
            {"13900000001", "2", "小雨", "深圳", "广东", "1998-04-12", "喜欢旅行和美食", "温柔,旅行,美食"},
            {"13900000002", "2", "安琪", "广州", "广东", "1996-09-03", "一起听歌吧", "可爱,音乐,电影"},
            {"13900000003", "2", "Lily", "上海", "上海", "1997-01-21", "周末喜欢去健身", "阳光,健身,摄影"},
            {"13900000004", "2", "晚晚", "成都", "四川", "1999-11-08", "爱吃火锅的女孩", "活泼,美食,游戏"},
            {"13900000005", "1", "阿杰", "深圳", "广东", "1993-06-30", "认真生活", "成熟,旅行,阅读"},
            {"13900000006", "1", "Kevin", "杭州", "浙江", "1995-02-14", "程序员一枚", "阳光,游戏,电影"},
    };

    /** The birthday (yyyy-MM-dd) a member has from registration until setting one. */
    static final String BIRTHDAY = "2000-01-01";

    /** Nicknames proposed to a new account for registration: men, women. */
    static final String[] MEN_NAMES = {"清风", "远山", "星河", "阿辰", "北辰", "少年"};
    static final String[] WOMEN_NAMES = {"小鹿", "糖糖", "晴天", "樱桃", "初夏", "南栀"};

    static final String GREETING = "你好呀，很高兴认识你~";

    /** The newcomer gift bag: gold coins, video-chat coupons. */
    static final String[] NEWCOMER_GIFT = {"50", "1"};

    /** Ready-made chat lines, by tab. */
    static final String[][] TALKS = {
            {"你好呀，在干嘛呢？", "看了你的照片，很喜欢你的笑容", "可以认识一下吗？"},
            {"今天过得怎么样？", "周末一般喜欢做什么？", "有空一起视频聊聊吗？"}};

    /** Coins a man's message to a woman costs; coins a minute of a video call costs. */
    static final long MESSAGE_PRICE = 5;
    static final long CALL_PRICE = 30;

    static final String[] VERSION = {"1.0.0", "1", "0", "happy", "com.spring.happy"};
}
