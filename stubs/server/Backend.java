// Stand-in for the app's backend: the behaviour behind ApiServer, all state in memory.
//
// Session: the account is found by its token, sent as the header "token" or the form field "token"
// (the login answer's datas.token, which the app keeps as pref TOKEN); "MID" (pref USERID) is only
// checked by member/login and member/token-login. No known token: status "-1".
//
// Form keys read, by endpoint (beyond the session):
//   sms-send: mobile, type             member/login: mobile, code | MID, token
//   member/register-personal: sex, nickname, hobbies (label ids, comma-separated); the member's
//     birthday is then Seed.BIRTHDAY until the member sets one (only one set completes the profile)
//   member/update: any of nickname, signature, photo, voiceSignature, voiceSignatureDuration,
//     birthday (y-M-d or epoch ms), constellation, height, weight, nativeProvince, nativeCity, hobbies, education,
//     occupation, income, maritalStatus, housing (a label id); with none it answers the current state
//   member/show-detail: memberId (none: the caller)   system-dict/type: type
//   member/onlineMood: onlineMood      member/update-location: latitude, longitude, city, province
//   anchors/page-query: pageIndex, visualizeLabel      anchors/query-nearby: pageIndex
//   member-video/recommend: pageIndex  member-video/page-query: memberId, pageIndex
//   member-video/like: likeFlag, videoId               member-video/comment/page-query: pageIndex, videoId
//   member-video/comment/release: content, videoId     member-video/comment/sub/release: content, parentCommentId
//   member-video/comment/like: likeFlag, commentId     member-video/release: videoPath, videoFirstPhotoUrl, describe, city
//   member-video/delete: videoId       member-photo/release: photoPath, width, height
//   member-photo/delete: id            member-photo/page-query: memberId, pageIndex
//   blacklist, blacklist/remove: blackId               blacklist/has-black: memberId ("1": the caller blacked memberId)
//   blacklist/page-query: pageIndex    member-favorite/set: memberId, type ("0" unfollow, else follow)
//   member-favorite/check: memberId    member-favorite/page-query: pageIndex, type ("1" follows, "2" fans)
//   member/sayHello: anchorIdList      gift/give: anchorId, giftId, number
//   pay-order/exchange-list: type      pay-order/alipay-generate, wxPay-generate, wxH5Pay-generate: exchangeId
//   pay-order/queryOrderInfo: orderNo  gift-log/page-query/received: anchorId, pageIndex
//   anchor-cash/apply: alipay, realName, amount, code   member/bind-mobile: mobile, code
//   member/pageQueryTask: type ("daily" | "newbie"), pageIndex
//   live/apply-chat: anchorId          live/anchor-apply-chat: memberId
//   live/accept-chat: memberId         member/sking/chat/anchorMemberChat: anchorId
//   live/cancel-chat-member: anchorId  live/cancel-chat-anchor: memberId
//   live/stop-chat-*, live/online-verify*: roomId
//   member-report: reportMemberId, reason, type, operatorMobile     memberFeedback: contact, content
//   member/authenticate: authPhotoPath, photoPath       list endpoints: pageIndex (from 1, 10 a page)
//
// IM relay (POST im/relay/<op>, form userID + userSig = the login's datas.sig, answers plain JSON
// {code, desc, ...}): login -> {seq, pinned[], read{peer: seq}}; fetch after=<seq> -> {messages[]};
// send to, data, onlineOnly -> {message}; mark peer, read=<seq> | pinned=true/false; room roomId ->
// {users[]} (the TRTC stand-in: both members of a connected call, else none). A message is
// {seq, msgID, from, to, data, timestamp, random, fromNickname, fromFaceUrl, toNickname, toFaceUrl,
// onlineOnly}.
// The server's own messages come from user 10000: signals {"type","body"} (delivered to an IM
// session that is logged in, never kept in history) and notices (CustomMessageBean "word" messages).
// Signals of its own: a lucky match or call show (25, 28, 30) when a man's IM session logs in with
// nobody met yet, a gift request (29) at his first paid message to a host (see luckyMatch, askForGift).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

final class Backend {
    static final String SYSTEM = "10000";
    static final String SERVICE = "10001";
    private static final int PAGE = 10;
    private static final long ONLINE_MS = 15_000;
    private static final long RING_MS = 60_000;
    private static final String[] CHOICES = {"education", "occupation", "income", "maritalStatus", "housing"};
    private static final String[] TEXT_KEYS = {"nickname", "signature", "photo", "voiceSignature",
            "voiceSignatureDuration", "birthday", "constellation", "height", "weight", "nativeProvince", "nativeCity"};

    interface Handler {
        Object handle(Req r);
    }

    static final class Req {
        final Map<String, String> form;
        final Member me;

        Req(Map<String, String> form, Member me) {
            this.form = form;
            this.me = me;
        }

        String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value.trim();
        }
    }

    static final class Refused extends RuntimeException {
        final String status;

        Refused(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class Member {
        final String id;
        String mobile, token, sig, sex = "", type = "0";
        final Map<String, String> p = new HashMap<>();
        final Set<Integer> labels = new LinkedHashSet<>();
        Double lat, lng;
        long money, integral, taskDailyAward, taskNewbieAward, signInAward;
        long registeredAt, lastSeen, imLoginSeq;
        boolean authenticated, newcomerGiftTaken, defaultBirthday;
        String applyStatus = "3", alipay = "", realName = "";
        final Map<String, Long> imRead = new HashMap<>();
        final Set<String> imPinned = new LinkedHashSet<>();
        final List<LocalDate> signInDays = new ArrayList<>();
        final Map<String, LocalDate> tasksDone = new HashMap<>();

        Member(String id) {
            this.id = id;
        }

        String get(String key) {
            String value = p.get(key);
            return value == null ? "" : value;
        }
    }

    static final class Label {
        final int id;
        final String name, color, type;
        final int orderId;

        Label(int id, String name, String color, String type, int orderId) {
            this.id = id;
            this.name = name;
            this.color = color;
            this.type = type;
            this.orderId = orderId;
        }
    }

    /** A row of a member's list (bills, incomes, records ...). */
    static final class Entry {
        final String owner, other, kind;
        final long time;
        final Map<String, Object> datas;

        Entry(String owner, String other, String kind, Map<String, Object> datas) {
            this.owner = owner;
            this.other = other;
            this.kind = kind;
            this.time = System.currentTimeMillis();
            this.datas = datas;
        }
    }

    static final class Photo {
        final String id, memberId, path, width, height;
        final long time = System.currentTimeMillis();

        Photo(String id, String memberId, String path, String width, String height) {
            this.id = id;
            this.memberId = memberId;
            this.path = path;
            this.width = width;
            this.height = height;
        }
    }

    static final class Video {
        final String id, memberId, path, cover, describe, city;
        long browse;

        Video(String id, String memberId, String path, String cover, String describe, String city) {
            this.id = id;
            this.memberId = memberId;
            this.path = path;
            this.cover = cover;
            this.describe = describe;
            this.city = city;
        }
    }

    static final class Comment {
        final String id, videoId, rootId, parentId, memberId, content;
        final long time = System.currentTimeMillis();

        Comment(String id, String videoId, String rootId, String parentId, String memberId, String content) {
            this.id = id;
            this.videoId = videoId;
            this.rootId = rootId;
            this.parentId = parentId;
            this.memberId = memberId;
            this.content = content;
        }
    }

    static final class Order {
        final String orderNo, memberId, money, goldCoin, channel;
        final long time = System.currentTimeMillis();
        boolean paid;

        Order(String orderNo, String memberId, String money, String goldCoin, String channel) {
            this.orderNo = orderNo;
            this.memberId = memberId;
            this.money = money;
            this.goldCoin = goldCoin;
            this.channel = channel;
        }
    }

    static final class Call {
        final int roomId;
        final Member caller, callee, payer, earner;
        final long applied = System.currentTimeMillis();
        long connected, amount;
        int minutes;
        boolean open = true, needChargeSent;

        Call(int roomId, Member caller, Member callee, Member payer, Member earner) {
            this.roomId = roomId;
            this.caller = caller;
            this.callee = callee;
            this.payer = payer;
            this.earner = earner;
        }
    }

    static final class ImMsg {
        final long seq, time, random;
        final String from, to, data;
        final boolean onlineOnly;

        ImMsg(long seq, String from, String to, String data, boolean onlineOnly, long random) {
            this.seq = seq;
            this.from = from;
            this.to = to;
            this.data = data;
            this.onlineOnly = onlineOnly;
            this.time = System.currentTimeMillis();
            this.random = random;
        }
    }

    private final Supplier<String> baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Member> byToken = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final List<Label> labels = new ArrayList<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Set<String> blacks = new LinkedHashSet<>();
    private final Set<String> greeted = new HashSet<>();
    private final Set<String> likes = new HashSet<>();
    private final List<Entry> visits = new ArrayList<>(), bills = new ArrayList<>(), chatIncome = new ArrayList<>(),
            giftIncome = new ArrayList<>(), callIncome = new ArrayList<>(), callRecords = new ArrayList<>(),
            withdraws = new ArrayList<>(), awards = new ArrayList<>(), signIns = new ArrayList<>(),
            reports = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final Map<String, Map<String, Long>> received = new HashMap<>();
    private final List<Photo> photos = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String[]> sts = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final List<ImMsg> im = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private long nextId = 1, nextMember = 20001, nextSeq = 1;
    private int nextRoom = 1001;

    Backend(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        int labelId = 1;
        for (String[] dictionary : Seed.DICTIONARIES) {
            for (int i = 1; i < dictionary.length; i++) {
                String[] entry = dictionary[i].split("/");
                labels.add(new Label(labelId++, entry[0], entry[1], dictionary[0], i));
            }
        }
        for (String[] host : Seed.HOSTS) {
            Member m = newMember(host[0]);
            m.sex = host[1];
            m.type = "1";
            m.p.put("nickname", host[2]);
            m.p.put("city", host[3]);
            m.p.put("province", host[4]);
            m.p.put("birthday", String.valueOf(LocalDate.parse(host[5]).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            m.p.put("signature", host[6]);
            m.p.put("photo", seedUrl("host-" + m.id));
            for (String name : host[7].split(",")) {
                labels.stream().filter(l -> l.name.equals(name)).findFirst().ifPresent(l -> m.labels.add(l.id));
            }
            photos.add(new Photo(String.valueOf(nextId++), m.id, seedUrl("album-" + m.id), "64", "64"));
        }

        on("sms-send", this::smsSend);
        on("member/login", r -> r.form.containsKey("mobile") ? codeLogin(r) : tokenLogin(r));
        on("member/token-login", this::tokenLogin);
        on("member/register-personal", this::register);
        on("member/update", this::update);
        on("member/show-detail", this::showDetail);
        on("system-dict/type", r -> labels.stream().filter(l -> l.type.equals(r.get("type"))).map(this::label).collect(toList()));
        on("member/onlineMood", this::onlineMood);
        on("member/update-location", this::updateLocation);
        on("banner/all", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] banner : Seed.BANNERS) list.add(map("bannerUrl", seedUrl(banner[1]), "bannerName", banner[0], "jumpUrl", ""));
            return list;
        });
        on("anchors/page-query", this::recommend);
        on("anchors/query-nearby", this::nearby);
        on("member-video/recommend", this::videoFeed);
        on("member-video/page-query", this::videoList);
        on("member-video/like", r -> like(r, "video:" + video(r.get("videoId")).id));
        on("member-video/comment/page-query", this::commentList);
        on("member-video/comment/release", this::commentRelease);
        on("member-video/comment/sub/release", this::subCommentRelease);
        on("member-video/comment/like", r -> like(r, "comment:" + comment(r.get("commentId")).id));
        on("member-video/release", this::videoRelease);
        on("member-video/delete", this::videoDelete);
        on("member-photo/release", this::photoRelease);
        on("member-photo/delete", this::photoDelete);
        on("member-photo/page-query", this::photoList);
        on("blacklist/has-black", r -> map("data", blacks.contains(me(r).id + ">" + r.get("memberId")) ? "1" : "0"));
        on("blacklist", this::black);
        on("blacklist/remove", r -> {
            blacks.remove(me(r).id + ">" + r.get("blackId"));
            return null;
        });
        on("blacklist/page-query", this::blackList);
        on("member-favorite/set", this::follow);
        on("member-favorite/check", r -> follows.contains(me(r).id + ">" + r.get("memberId")) ? "1" : "0");
        on("member-favorite/page-query", this::followList);
        on("member/newcomerGift", r -> {
            Member m = me(r);
            if (m.newcomerGiftTaken || !day(m.registeredAt).equals(today())) throw refuse("新人礼包已领取");
            m.newcomerGiftTaken = true;
            credit(m, Long.parseLong(Seed.NEWCOMER_GIFT[0]));
            return map("goldCoin", Seed.NEWCOMER_GIFT[0], "coupon", Seed.NEWCOMER_GIFT[1]);
        });
        on("im/talkRepository", r -> {
            me(r);
            List<Object> groups = new ArrayList<>();
            for (String[] group : Seed.TALKS) {
                List<Object> lines = new ArrayList<>();
                for (String line : group) lines.add(map("content", line));
                groups.add(map("contentArray", lines));
            }
            return groups;
        });
        on("member/querySayHelloMember", this::helloMembers);
        on("member/sayHello", this::sayHello);
        on("gift/query-all", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] gift : Seed.GIFTS) list.add(gift(gift));
            return list;
        });
        on("gift/give", this::giveGift);
        on("pay-order/exchange-list", this::exchangeList);
        on("pay-order/alipay-generate", r -> {
            Order o = order(r, "alipay");
            // The order string holds only these three fields and no signature, unlike a real
            // Alipay app-pay order string, which carries app_id, biz_content and a sign.
            return "out_trade_no=" + o.orderNo + "&total_amount=" + o.money + "&subject=" + o.goldCoin + "金币";
        });
        on("pay-order/wxPay-generate", r -> {
            Order o = order(r, "wechat");
            // Here noncestr and sign are random hex, unlike WeChat Pay, where sign is a signature
            // computed over the other fields.
            return map("appid", "wx-local-stand-in", "partnerid", "local", "prepayid", o.orderNo, "package", "Sign=WXPay",
                    "noncestr", secret().substring(0, 16), "timestamp", String.valueOf(o.time / 1000), "sign", secret(),
                    "orderNo", o.orderNo);
        });
        on("pay-order/wxH5Pay-generate", r -> {
            Order o = order(r, "wechat-h5");
            return map("mwebUrl", baseUrl.get() + "pay/h5/" + o.orderNo, "orderNo", o.orderNo);
        });
        on("pay-order/queryOrderInfo", r -> {
            Order o = orders.get(r.get("orderNo"));
            return map("status", o == null || !o.memberId.equals(me(r).id) ? "4" : o.paid ? "1" : "0");
        });
        on("pay-order/page-query", r -> page(orders.values().stream()
                .filter(o -> o.paid && o.memberId.equals(me(r).id))
                .map(o -> (Object) map("goldCoin", o.goldCoin, "createTime", o.time)).collect(toList()), r));
        on("member/queryMemberAccount", r -> {
            Member m = me(r);
            return map("money", String.valueOf(m.money), "taskDailyAward", String.valueOf(m.taskDailyAward),
                    "taskNewbieAward", String.valueOf(m.taskNewbieAward), "signInAward", String.valueOf(m.signInAward),
                    "integral", String.valueOf(m.integral));
        });
        on("member/pageQueryBill", r -> rows(bills, r));
        on("im/pageQuery", r -> rows(chatIncome, r));
        on("gift-log/page-query", r -> rows(giftIncome, r));
        on("live-room/page-query-consumed", r -> rows(callIncome, r));
        on("live-room/page-query", r -> rows(callRecords, r));
        on("gift-log/page-query/received", this::giftsReceived);
        on("anchor-cash/account-info", r -> {
            Member m = me(r);
            return map("amount", m.integral, "account", m.alipay, "realName", m.realName);
        });
        on("anchor-cash/apply", this::withdraw);
        on("anchor-cash/page-query", r -> rows(withdraws, r));
        on("member/bind-mobile", this::bindMobile);
        on("member/signIn", this::signIn);
        on("member/querySignInRecord", r -> signIns.stream()
                .filter(e -> e.owner.equals(me(r).id) && day(e.time).equals(today()))
                .map(e -> map("award", e.datas.get("award"))).findFirst().orElse(null));
        on("member/queryTask", this::tasks);
        on("member/pageQueryTask", r -> page(awards.stream()
                .filter(e -> e.owner.equals(me(r).id) && e.kind.equals(r.get("type")))
                .sorted(newestFirst()).map(e -> (Object) new LinkedHashMap<>(e.datas)).collect(toList()), r));
        on("member/pageQuerySignIn", r -> rows(signIns, r));
        on("live/apply-chat", r -> applyCall(me(r), member(r.get("anchorId"))));
        on("live/anchor-apply-chat", r -> applyCall(me(r), member(r.get("memberId"))));
        on("live/accept-chat", r -> acceptCall(me(r), r.get("memberId")));
        on("member/sking/chat/anchorMemberChat", r -> acceptCall(me(r), r.get("anchorId")));
        on("live/cancel-chat-member", r -> cancelCall(me(r), r.get("anchorId"), "6"));
        on("live/cancel-chat-anchor", r -> cancelCall(me(r), r.get("memberId"), "7"));
        on("live/stop-chat-member", this::stopCall);
        on("live/stop-chat-anchor", this::stopCall);
        on("live/online-verifyMember", this::keepCall);
        on("live/online-verifyAnchor", this::keepCall);
        on("live/cancelLoginPopup", r -> {
            me(r);
            return null;
        });
        on("im/queryImRelated", this::chatPeople);
        on("memberVisitLog/visitorStatic", this::visitorCount);
        on("memberVisitLog/pageQuery", this::visitorList);
        on("member-report", this::report);
        on("memberFeedback", r -> {
            Member m = me(r);
            if (r.get("content").isEmpty()) throw refuse("请输入反馈内容");
            feedbacks.add(new Entry(m.id, null, "feedback", map("contact", r.get("contact"), "content", r.get("content"))));
            return null;
        });
        on("sts-cert", this::stsCert);
        on("member/apply-status", r -> map("status", me(r).applyStatus));
        on("member/checkApplyCertified", r -> {
            Member m = me(r);
            return map("authenticate", m.authenticated, "personalInfo", personalInfo(m), "mobile", m.mobile != null);
        });
        on("member/apply", this::applyCertify);
        on("member/authenticate", this::authenticate);
        on("app/queryCurrentVersion", r -> map("version", Seed.VERSION[0], "versionCode", Seed.VERSION[1],
                "isVerify", Seed.VERSION[2], "market", Seed.VERSION[3], "appId", Seed.VERSION[4]));
    }

    private void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** One API call: the envelope, or null for an unknown path. */
    synchronized Map<String, Object> api(String path, Map<String, String> form, String token) {
        Handler handler = handlers.get(path);
        if (handler == null) return null;
        Member me = token == null ? null : byToken.get(token);
        try {
            Object datas = handler.handle(new Req(form, me));
            return envelope("1", "成功", datas);
        } catch (Refused e) {
            return envelope(e.status, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(String status, String message, Object datas) {
        Map<String, Object> envelope = map("status", status, "message", message);
        if (datas != null) envelope.put("datas", datas);
        return envelope;
    }

    // ---- accounts and profiles -----------------------------------------------------------------

    private Object smsSend(Req r) {
        String mobile = mobile(r);
        String[] last = smsCodes.get(mobile);
        if (last != null && now() - Long.parseLong(last[1]) < 60_000) throw refuse("验证码发送太频繁，请稍后再试");
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(now())});
        System.out.println("SMS to " + mobile + ": code " + code);
        return null;
    }

    private String mobile(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        return mobile;
    }

    private void checkCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || now() - Long.parseLong(sent[1]) > 5 * 60_000 || !sent[0].equals(code)) {
            throw refuse("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private Object codeLogin(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, r.get("code"));
        Member m = members.values().stream().filter(x -> mobile.equals(x.mobile)).findFirst().orElse(null);
        if (m == null) m = newMember(mobile);
        if (m.token != null) byToken.remove(m.token);
        m.token = secret();
        m.sig = secret();
        byToken.put(m.token, m);
        return loginBean(m);
    }

    private Object tokenLogin(Req r) {
        Member m = me(r);
        if (!r.get("MID").isEmpty() && !r.get("MID").equals(m.id)) throw new Refused("-1", "登录已失效，请重新登录");
        return loginBean(m);
    }

    private Member newMember(String mobile) {
        Member m = new Member(String.valueOf(nextMember++));
        m.mobile = mobile;
        m.registeredAt = now();
        members.put(m.id, m);
        return m;
    }

    private Map<String, Object> loginBean(Member m) {
        boolean fresh = "0".equals(m.type);
        int pick = (int) (Long.parseLong(m.id) % Seed.MEN_NAMES.length);
        return map("token", m.token, "sex", m.sex, "sig", m.sig,
                "nickname", fresh ? Seed.MEN_NAMES[pick] : m.get("nickname"),
                "nicknameWomen", fresh ? Seed.WOMEN_NAMES[pick] : m.get("nickname"),
                "type", m.type, "id", m.id, "photo", m.get("photo"), "isVip", "0", "mobile", m.mobile,
                "wealth", String.valueOf(m.money),
                "todayRegister", day(m.registeredAt).equals(today()) ? "1" : "0");
    }

    private Object register(Req r) {
        Member m = me(r);
        if (!"0".equals(m.type)) throw refuse("已完成注册");
        String sex = r.get("sex");
        if (!sex.equals("1") && !sex.equals("2")) throw refuse("请选择性别");
        if (r.get("nickname").isEmpty()) throw refuse("请输入昵称");
        setLabels(m, r.get("hobbies"), "visualizeLabel");
        m.sex = sex;
        m.p.put("nickname", r.get("nickname"));
        m.p.put("birthday", String.valueOf(LocalDate.parse(Seed.BIRTHDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        m.defaultBirthday = true;
        m.type = "1";
        m.registeredAt = now();
        notice(m, "欢迎加入！完善资料、上传照片即可领取新手奖励。");
        return loginBean(m);
    }

    private Object update(Req r) {
        Member m = me(r);
        if (r.form.containsKey("nickname") && r.get("nickname").isEmpty()) throw refuse("昵称不能为空");
        for (String key : new String[]{"height", "weight", "voiceSignatureDuration"}) {
            if (!r.get(key).isEmpty() && !r.get(key).matches("\\d+")) throw refuse("资料格式不正确");
        }
        if (r.form.containsKey("birthday") && !r.get("birthday").matches("\\d+")) {
            // The app sends the date as picked ("1995-3-7"); the profile gives it back in epoch ms.
            try {
                r.form.put("birthday", String.valueOf(LocalDate.parse(r.get("birthday"), DateTimeFormatter.ofPattern("y-M-d"))
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            } catch (DateTimeParseException e) {
                throw refuse("生日格式不正确");
            }
        }
        for (String key : CHOICES) {
            if (r.form.containsKey(key)) {
                Label l = labelById(r.get(key));
                if (l == null || !l.type.equals(key)) throw refuse("选项不存在");
            }
        }
        if (r.form.containsKey("hobbies")) setLabels(m, r.get("hobbies"), "hobbies");
        for (String key : TEXT_KEYS) if (r.form.containsKey(key)) m.p.put(key, r.get(key));
        if (r.form.containsKey("birthday")) m.defaultBirthday = false;
        for (String key : CHOICES) if (r.form.containsKey(key)) m.p.put(key, r.get(key));
        if (!m.get("birthday").isEmpty() && !m.defaultBirthday && !m.get("height").isEmpty() && !m.get("weight").isEmpty()
                && !m.get("nativeCity").isEmpty()) {
            completeTask(m, "SupplementaryInfo");
        }
        return map("photo", m.get("photo"), "photoHasVerify", !m.get("photo").isEmpty(),
                "voiceSignatureUrl", m.get("voiceSignature"), "voiceSignatureDuration", m.get("voiceSignatureDuration"),
                "voiceSignatureHasVerify", !m.get("voiceSignature").isEmpty());
    }

    private void setLabels(Member m, String csv, String defaultType) {
        List<Label> chosen = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (id.trim().isEmpty()) continue;
            Label l = labelById(id.trim());
            if (l == null) throw refuse("标签不存在");
            chosen.add(l);
        }
        Set<String> types = chosen.stream().map(l -> l.type).collect(Collectors.toSet());
        if (types.isEmpty()) types.add(defaultType);
        m.labels.removeIf(id -> types.contains(labelById(String.valueOf(id)).type));
        for (Label l : chosen) m.labels.add(l.id);
    }

    private Object showDetail(Req r) {
        Member me = me(r);
        Member m = r.get("memberId").isEmpty() ? me : member(r.get("memberId"));
        boolean self = m == me;
        if (!self) visits.add(new Entry(m.id, me.id, "visit", null));
        Map<String, Object> detail = map("id", m.id, "nickname", m.get("nickname"), "photo", m.get("photo"),
                "age", age(m), "sex", m.sex, "city", m.get("city"), "height", m.get("height"), "weight", m.get("weight"),
                "birthday", m.get("birthday"), "nativeProvince", m.get("nativeProvince"), "nativeCity", m.get("nativeCity"),
                "signature", m.get("signature"),
                "fans", String.valueOf(follows.stream().filter(f -> f.endsWith(">" + m.id)).count()),
                "favorite", String.valueOf(follows.stream().filter(f -> f.startsWith(m.id + ">")).count()),
                "authenticate", m.authenticated ? "1" : "0", "voiceSignature", m.get("voiceSignature"),
                "voiceSignatureDuration", m.get("voiceSignatureDuration"),
                "hobbiesList", m.labels.stream().map(id -> label(labelById(String.valueOf(id)))).collect(toList()),
                "photoVOList", photos.stream().filter(p -> p.memberId.equals(m.id)).map(this::photo).collect(toList()),
                "videoDetailVOList", videos.stream().filter(v -> v.memberId.equals(m.id)).map(v -> video(v, me)).collect(toList()),
                "verifyVO", map("photo", m.get("photo"), "photoHasVerify", !m.get("photo").isEmpty(),
                        "voiceSignatureUrl", m.get("voiceSignature"), "voiceSignatureHasVerify", !m.get("voiceSignature").isEmpty(),
                        "voiceSignatureDuration", m.get("voiceSignatureDuration")));
        for (String key : CHOICES) {
            Label l = labelById(m.get(key));
            detail.put(key + "V", l == null ? new ArrayList<>() : new ArrayList<>(List.of(map("name", l.name))));
        }
        if (self) {
            detail.put("money", String.valueOf(m.money));
            detail.put("mobile", m.mobile);
        }
        return detail;
    }

    private Object onlineMood(Req r) {
        Member m = me(r);
        Label l = labelById(r.get("onlineMood"));
        if (l == null || !l.type.equals("onlineMood")) throw refuse("状态不存在");
        m.p.put("onlineMood", String.valueOf(l.id));
        return null;
    }

    private Object updateLocation(Req r) {
        Member m = me(r);
        try {
            m.lat = Double.valueOf(r.get("latitude"));
            m.lng = Double.valueOf(r.get("longitude"));
        } catch (NumberFormatException e) {
            throw refuse("定位信息有误");
        }
        m.p.put("city", r.get("city"));
        m.p.put("province", r.get("province"));
        return null;
    }

    // ---- hosts, feeds, photos, videos, comments ------------------------------------------------

    /** The registered accounts the caller may see: of the other sex, neither blacking the other. */
    private List<Member> hosts(Member me) {
        String sex = "1".equals(me.sex) ? "2" : "1";
        return members.values().stream()
                .filter(m -> m != me && "1".equals(m.type) && sex.equals(m.sex)
                        && !blacks.contains(me.id + ">" + m.id) && !blacks.contains(m.id + ">" + me.id))
                .sorted(Comparator.comparing((Member m) -> !online(m)).thenComparing(m -> -m.registeredAt))
                .collect(toList());
    }

    private Object recommend(Req r) {
        Label wanted = labelById(r.get("visualizeLabel"));
        return page(hosts(me(r)).stream()
                .filter(m -> wanted == null || m.labels.contains(wanted.id))
                .map(m -> (Object) map("memberId", m.id, "photo", m.get("photo"), "coverUrl", cover(m), "status", status(m)))
                .collect(toList()), r);
    }

    private Object nearby(Req r) {
        Member me = me(r);
        List<Member> list = hosts(me);
        if (me.lat != null) {
            list.sort(Comparator.comparing(m -> m.lat == null ? Double.MAX_VALUE
                    : Math.hypot(m.lat - me.lat, (m.lng - me.lng) * Math.cos(Math.toRadians(me.lat)))));
        }
        return page(list.stream().map(m -> (Object) map("memberId", m.id, "nickname", m.get("nickname"),
                "photo", m.get("photo"), "age", age(m), "city", m.get("city"), "signature", m.get("signature"),
                "liveType", call(m) != null ? "1" : online(m) ? "0" : "-1")).collect(toList()), r);
    }

    private Object videoFeed(Req r) {
        Member me = me(r);
        Set<String> ids = hosts(me).stream().map(m -> m.id).collect(Collectors.toSet());
        List<Video> list = new ArrayList<>(videos);
        Collections.reverse(list);
        List<Object> feed = page(list.stream().filter(v -> ids.contains(v.memberId)).collect(toList()), r);
        feed.replaceAll(v -> {
            ((Video) v).browse++;
            return video((Video) v, me);
        });
        return feed;
    }

    private Object videoList(Req r) {
        Member me = me(r);
        Member m = r.get("memberId").isEmpty() ? me : member(r.get("memberId"));
        List<Video> list = videos.stream().filter(v -> v.memberId.equals(m.id)).collect(toList());
        Collections.reverse(list);
        return page(list.stream().map(v -> (Object) video(v, me)).collect(toList()), r);
    }

    private Map<String, Object> video(Video v, Member viewer) {
        Member author = members.get(v.memberId);
        return map("id", v.id, "memberId", v.memberId, "nickname", author.get("nickname"), "photo", author.get("photo"),
                "videoPath", v.path, "videoFirstPhotoUrl", v.cover,
                "likeTotal", String.valueOf(likes.stream().filter(l -> l.endsWith(">video:" + v.id)).count()),
                "commentTotal", String.valueOf(comments.stream().filter(c -> c.videoId.equals(v.id)).count()),
                "browseTotal", String.valueOf(v.browse),
                "isLike", likes.contains(viewer.id + ">video:" + v.id) ? "1" : "0",
                "isFavorite", follows.contains(viewer.id + ">" + v.memberId) ? "1" : "0",
                "status", status(author), "isVerify", "1", "describe", v.describe, "city", v.city, "recommend", "0");
    }

    private Video video(String id) {
        return videos.stream().filter(v -> v.id.equals(id)).findFirst().orElseThrow(() -> refuse("视频不存在"));
    }

    private Comment comment(String id) {
        return comments.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> refuse("评论不存在"));
    }

    private Object like(Req r, String what) {
        String key = me(r).id + ">" + what;
        if ("1".equals(r.get("likeFlag"))) likes.add(key); else likes.remove(key);
        return null;
    }

    private Object commentList(Req r) {
        Member me = me(r);
        Video v = video(r.get("videoId"));
        List<Comment> roots = comments.stream().filter(c -> c.videoId.equals(v.id) && c.parentId == null).collect(toList());
        Collections.reverse(roots);
        return page(roots.stream().map(c -> (Object) comment(c, me)).collect(toList()), r);
    }

    private Map<String, Object> comment(Comment c, Member viewer) {
        Member author = members.get(c.memberId);
        Map<String, Object> out = map("videoId", c.videoId, "commentId", c.id, "rootCommentId", c.rootId,
                "commentMemberId", c.memberId, "commentMemberType", author.sex,
                "likeTotal", String.valueOf(likes.stream().filter(l -> l.endsWith(">comment:" + c.id)).count()),
                "isLike", likes.contains(viewer.id + ">comment:" + c.id) ? "1" : "0", "content", c.content,
                "createTime", c.time, "nickname", author.get("nickname"), "photo", author.get("photo"), "isVip", "0");
        if (c.parentId == null) {
            out.put("subCommentList", comments.stream().filter(s -> c.id.equals(s.rootId) && s.parentId != null)
                    .map(s -> comment(s, viewer)).collect(toList()));
        } else {
            Comment parent = comment(c.parentId);
            out.put("parentCommentId", parent.id);
            out.put("parentCommentMemberId", parent.memberId);
            out.put("parentNickname", members.get(parent.memberId).get("nickname"));
        }
        return out;
    }

    private Object commentRelease(Req r) {
        Member me = me(r);
        Video v = video(r.get("videoId"));
        if (r.get("content").isEmpty()) throw refuse("评论内容不能为空");
        String id = String.valueOf(nextId++);
        Comment c = new Comment(id, v.id, id, null, me.id, r.get("content"));
        comments.add(c);
        completeTask(me, "commentator");
        return comment(c, me);
    }

    private Object subCommentRelease(Req r) {
        Member me = me(r);
        Comment parent = comment(r.get("parentCommentId"));
        if (r.get("content").isEmpty()) throw refuse("评论内容不能为空");
        Comment c = new Comment(String.valueOf(nextId++), parent.videoId, parent.rootId, parent.id, me.id, r.get("content"));
        comments.add(c);
        completeTask(me, "commentator");
        return comment(c, me);
    }

    private Object videoRelease(Req r) {
        Member me = me(r);
        if (r.get("videoPath").isEmpty()) throw refuse("请先上传视频");
        Video v = new Video(String.valueOf(nextId++), me.id, r.get("videoPath"), r.get("videoFirstPhotoUrl"),
                r.get("describe"), r.get("city").isEmpty() ? me.get("city") : r.get("city"));
        videos.add(v);
        completeTask(me, "uploadVideo");
        return video(v, me);
    }

    private Object videoDelete(Req r) {
        Member me = me(r);
        Video v = video(r.get("videoId"));
        if (!v.memberId.equals(me.id)) throw refuse("只能删除自己的视频");
        videos.remove(v);
        comments.removeIf(c -> c.videoId.equals(v.id));
        return null;
    }

    private Object photoRelease(Req r) {
        Member me = me(r);
        if (r.get("photoPath").isEmpty()) throw refuse("请先上传照片");
        Photo p = new Photo(String.valueOf(nextId++), me.id, r.get("photoPath"), r.get("width"), r.get("height"));
        photos.add(p);
        completeTask(me, "uploadPhoto");
        return photo(p);
    }

    private Object photoDelete(Req r) {
        Member me = me(r);
        Photo p = photos.stream().filter(x -> x.id.equals(r.get("id"))).findFirst().orElseThrow(() -> refuse("照片不存在"));
        if (!p.memberId.equals(me.id)) throw refuse("只能删除自己的照片");
        photos.remove(p);
        return null;
    }

    private Object photoList(Req r) {
        Member me = me(r);
        String id = r.get("memberId").isEmpty() ? me.id : member(r.get("memberId")).id;
        List<Photo> list = photos.stream().filter(p -> p.memberId.equals(id)).collect(toList());
        Collections.reverse(list);
        return page(list.stream().map(p -> (Object) photo(p)).collect(toList()), r);
    }

    private Map<String, Object> photo(Photo p) {
        return map("id", p.id, "memberId", p.memberId, "photoPath", p.path, "width", p.width, "height", p.height,
                "isVerify", "1", "createTime", p.time);
    }

    private String cover(Member m) {
        return photos.stream().filter(p -> p.memberId.equals(m.id)).map(p -> p.path).findFirst().orElse("");
    }

    // ---- follows, blacklist, visitors, greetings ------------------------------------------------

    private Object follow(Req r) {
        Member me = me(r);
        Member other = member(r.get("memberId"));
        if (other == me) throw refuse("不能关注自己");
        if ("0".equals(r.get("type"))) follows.remove(me.id + ">" + other.id); else follows.add(me.id + ">" + other.id);
        return null;
    }

    private Object followList(Req r) {
        Member me = me(r);
        boolean fans = "2".equals(r.get("type"));
        List<Object> list = new ArrayList<>();
        List<String> pairs = new ArrayList<>(follows);
        Collections.reverse(pairs);
        for (String pair : pairs) {
            String[] ids = pair.split(">");
            if (!(fans ? ids[1] : ids[0]).equals(me.id)) continue;
            Member m = members.get(fans ? ids[0] : ids[1]);
            boolean followsMe = follows.contains(m.id + ">" + me.id);
            list.add(map("memberId", m.id, "nickname", m.get("nickname"), "photo", m.get("photo"), "city", m.get("city"),
                    "isFavorite", follows.contains(me.id + ">" + m.id) && followsMe ? "1" : "0",
                    "fans", followsMe));
        }
        return page(list, r);
    }

    private Object black(Req r) {
        Member me = me(r);
        Member other = member(r.get("blackId"));
        if (other == me) throw refuse("不能拉黑自己");
        blacks.remove(me.id + ">" + other.id);
        blacks.add(me.id + ">" + other.id);
        return null;
    }

    private Object blackList(Req r) {
        Member me = me(r);
        List<Object> list = new ArrayList<>();
        for (String pair : blacks) {
            String[] ids = pair.split(">");
            if (!ids[0].equals(me.id)) continue;
            Member m = members.get(ids[1]);
            list.add(0, map("blackMemberId", m.id, "nickname", m.get("nickname"), "photo", m.get("photo")));
        }
        return page(list, r);
    }

    private Object visitorCount(Req r) {
        Member me = me(r);
        List<Entry> mine = visits.stream().filter(v -> v.owner.equals(me.id)).collect(toList());
        return map("totalCount", String.valueOf(mine.size()),
                "yesterdayCount", String.valueOf(mine.stream().filter(v -> day(v.time).equals(today().minusDays(1))).count()),
                "todayCount", String.valueOf(mine.stream().filter(v -> day(v.time).equals(today())).count()));
    }

    private Object visitorList(Req r) {
        Member me = me(r);
        Map<String, Entry> latest = new LinkedHashMap<>();
        for (Entry v : visits) {
            if (!v.owner.equals(me.id)) continue;
            latest.remove(v.other);
            latest.put(v.other, v);
        }
        List<Entry> list = new ArrayList<>(latest.values());
        Collections.reverse(list);
        return page(list.stream().map(v -> {
            Member m = members.get(v.other);
            return (Object) map("memberId", m.id, "nickname", m.get("nickname"), "photo", m.get("photo"), "createTime", v.time);
        }).collect(toList()), r);
    }

    private Object helloMembers(Req r) {
        Member me = me(r);
        return hosts(me).stream().filter(m -> !greeted.contains(me.id + ">" + m.id)).limit(6)
                .map(m -> map("memberId", m.id, "nickname", m.get("nickname"), "photo", m.get("photo"), "age", age(m)))
                .collect(toList());
    }

    private Object sayHello(Req r) {
        Member me = me(r);
        Set<String> visible = hosts(me).stream().map(m -> m.id).collect(Collectors.toSet());
        int sent = 0;
        for (String id : r.get("anchorIdList").split(",")) {
            if (!visible.contains(id.trim())) continue;
            Member other = members.get(id.trim());
            imSend(me.id, other.id, message(me.id, me.get("nickname"), me.get("photo"), other, "word", Seed.GREETING), false);
            greeted.add(me.id + ">" + other.id);
            sent++;
        }
        if (sent == 0) throw refuse("请选择打招呼的对象");
        completeTask(me, "accost");
        return map("data", "1");
    }

    private Object chatPeople(Req r) {
        Member me = me(r);
        Set<String> people = new LinkedHashSet<>();
        for (ImMsg m : im) if (m.from.equals(me.id) && !m.onlineOnly) people.add(m.to);
        for (String pair : follows) if (pair.startsWith(me.id + ">")) people.add(pair.substring(me.id.length() + 1));
        return people.stream().map(id -> map("toMemberId", id)).collect(toList());
    }

    private Object report(Req r) {
        Member me = me(r);
        Member other = member(r.get("reportMemberId"));
        if (r.get("reason").isEmpty()) throw refuse("请填写举报原因");
        if (r.get("type").isEmpty()) throw refuse("请选择举报类型");
        reports.add(new Entry(other.id, me.id, "report", map("reason", r.get("reason"), "type", r.get("type"),
                "pictures", r.get("operatorMobile"))));
        return null;
    }

    // ---- gifts, money, orders, withdraw ---------------------------------------------------------

    private Map<String, Object> gift(String[] gift) {
        return map("id", gift[0], "name", gift[1], "imagePath", seedUrl("gift-" + gift[0]), "effects", "", "price", gift[2]);
    }

    private Object giveGift(Req r) {
        Member me = me(r);
        Member anchor = member(r.get("anchorId"));
        if (anchor == me) throw refuse("不能给自己送礼物");
        String[] gift = null;
        for (String[] g : Seed.GIFTS) if (g[0].equals(r.get("giftId"))) gift = g;
        if (gift == null) throw refuse("礼物不存在");
        if (blacks.contains(anchor.id + ">" + me.id)) throw refuse("对方已将你拉黑");
        long number = r.get("number").isEmpty() ? 1 : positive(r.get("number"), "礼物数量不正确");
        long cost = Long.parseLong(gift[2]) * number;
        if (me.money < cost) throw new Refused("-2", "余额不足");
        me.money -= cost;
        anchor.integral += cost;
        bills.add(new Entry(me.id, anchor.id, "3", map("type", "3", "detail", gift[1] + "x" + number,
                "nickname", anchor.get("nickname"), "goldCoin", String.valueOf(-cost), "createTime", now())));
        giftIncome.add(new Entry(anchor.id, me.id, "gift", map("nickname", me.get("nickname"), "giftName", gift[1],
                "number", String.valueOf(number), "amount", String.valueOf(cost), "createTime", now())));
        received.computeIfAbsent(anchor.id, k -> new LinkedHashMap<>()).merge(gift[0], number, Long::sum);
        signal(anchor, "1", map("sender", me.id, "effects", gift(gift).get("effects")));
        completeTask(anchor, "receiveGift");
        return map("data", String.valueOf(me.money));
    }

    private Object giftsReceived(Req r) {
        me(r);
        Member anchor = member(r.get("anchorId"));
        List<Object> list = new ArrayList<>();
        received.getOrDefault(anchor.id, Map.of()).forEach((giftId, number) -> {
            for (String[] g : Seed.GIFTS) {
                if (g[0].equals(giftId)) list.add(map("imagePath", gift(g).get("imagePath"), "number", String.valueOf(number)));
            }
        });
        return page(list, r);
    }

    private Object exchangeList(Req r) {
        boolean first = r.me == null || orders.values().stream().noneMatch(o -> o.paid && o.memberId.equals(r.me.id));
        List<Object> list = new ArrayList<>();
        for (String[] e : Seed.EXCHANGES) {
            list.add(map("id", e[0], "money", e[1], "goldCoin", e[2], "firstValid", first && e[0].equals("1") ? "1" : "0"));
        }
        return list;
    }

    /** A pay order: created here, paid only by the payment service, which this stand-in has not. */
    private Order order(Req r, String channel) {
        Member me = me(r);
        for (String[] e : Seed.EXCHANGES) {
            if (e[0].equals(r.get("exchangeId"))) {
                Order o = new Order("P" + now() + (nextId++), me.id, e[1], e[2], channel);
                orders.put(o.orderNo, o);
                return o;
            }
        }
        throw refuse("充值套餐不存在");
    }

    private Object withdraw(Req r) {
        Member me = me(r);
        long amount = positive(r.get("amount"), "请输入提现金额");
        if (amount % 50 != 0) throw refuse("提现金额须为50的整数倍");
        if (r.get("alipay").isEmpty() || r.get("realName").isEmpty()) throw refuse("请填写支付宝账号和真实姓名");
        checkCode(me.mobile, r.get("code"));
        if (amount > me.integral) throw refuse("可提现余额不足");
        me.integral -= amount;
        me.alipay = r.get("alipay");
        me.realName = r.get("realName");
        withdraws.add(new Entry(me.id, null, "withdraw", map("status", "0", "amount", String.valueOf(amount), "createTime", now())));
        notice(me, "你的提现申请（" + amount + "）已提交，请等待审核。");
        return map("data", "1");
    }

    private Object bindMobile(Req r) {
        Member me = me(r);
        String mobile = mobile(r);
        checkCode(mobile, r.get("code"));
        if (members.values().stream().anyMatch(m -> m != me && mobile.equals(m.mobile))) throw refuse("该手机号已被绑定");
        me.mobile = mobile;
        return map("data", "1");
    }

    private void credit(Member m, long amount) {
        if ("1".equals(m.sex)) m.money += amount; else m.integral += amount;
    }

    private long positive(String value, String message) {
        try {
            long n = Long.parseLong(value);
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw refuse(message);
    }

    // ---- tasks and sign-in -----------------------------------------------------------------------

    private Object signIn(Req r) {
        Member me = me(r);
        if (me.signInDays.contains(today())) throw refuse("今日已签到");
        me.signInDays.add(today());
        int streak = 1;
        while (me.signInDays.contains(today().minusDays(streak))) streak++;
        long award = Seed.SIGN_IN_AWARDS[(streak - 1) % Seed.SIGN_IN_AWARDS.length];
        credit(me, award);
        me.signInAward += award;
        signIns.add(new Entry(me.id, null, "signIn", map("desc", "连续签到第" + streak + "天", "award", String.valueOf(award),
                "createTime", String.valueOf(now()))));
        return map("award", String.valueOf(award));
    }

    private Object tasks(Req r) {
        Member me = me(r);
        List<Object> newbie = new ArrayList<>(), daily = new ArrayList<>();
        for (int i = 0; i < Seed.TASKS.length; i++) {
            String[] t = Seed.TASKS[i];
            LocalDate done = me.tasksDone.get(t[0]);
            boolean isDaily = "daily".equals(t[1]);
            boolean completed = done != null && (!isDaily || done.equals(today()));
            (isDaily ? daily : newbie).add(map("id", String.valueOf(i + 1), "taskId", String.valueOf(i + 1),
                    "memberId", me.id, "awardV", t[4], "conditions", "1", "completed", completed ? "1" : "0",
                    "taskCode", t[0], "taskName", t[2], "taskDesc", t[3], "taskImgPath", seedUrl("task-" + t[0]),
                    "taskType", t[1], "userType", "0", "createTime", String.valueOf(me.registeredAt), "status", "1",
                    "updateTime", done == null ? "" : String.valueOf(done.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())));
        }
        return map("taskNewbieList", newbie, "taskDailyList", daily);
    }

    /** A task done for the first time (daily: today) pays its award and tells the IM session. */
    private void completeTask(Member m, String code) {
        for (String[] t : Seed.TASKS) {
            if (!t[0].equals(code)) continue;
            LocalDate done = m.tasksDone.get(code);
            boolean daily = "daily".equals(t[1]);
            if (done != null && (!daily || done.equals(today()))) return;
            m.tasksDone.put(code, today());
            long award = Long.parseLong(t[4]);
            credit(m, award);
            if (daily) m.taskDailyAward += award; else m.taskNewbieAward += award;
            awards.add(new Entry(m.id, null, t[1], map("taskName", t[2], "award", t[4], "updateTime", String.valueOf(now()))));
            signal(m, "24", map("award", t[4]));
        }
    }

    // ---- verification, STS and uploads ----------------------------------------------------------

    private boolean personalInfo(Member m) {
        return !m.get("photo").isEmpty() && !m.get("birthday").isEmpty() && !m.defaultBirthday && !m.get("height").isEmpty();
    }

    private Object applyCertify(Req r) {
        Member me = me(r);
        if (!me.authenticated || !personalInfo(me) || me.mobile == null) throw refuse("请先完成真人认证、完善资料并绑定手机");
        if ("0".equals(me.applyStatus) || "1".equals(me.applyStatus)) throw refuse("已提交申请，请勿重复提交");
        me.applyStatus = "0";
        completeTask(me, "faceAuth");
        return map("data", "1");
    }

    private Object authenticate(Req r) {
        Member me = me(r);
        if (r.get("authPhotoPath").isEmpty() || r.get("photoPath").isEmpty()) throw refuse("请上传认证照片和头像");
        me.authenticated = true;
        completeTask(me, "realAuth");
        return map("data", "1");
    }

    /** Temporary upload credentials, valid for an hour. */
    private Object stsCert(Req r) {
        Member me = me(r);
        String keyId = "STS." + secret().substring(0, 20);
        String keySecret = secret();
        String token = secret() + secret();
        sts.put(keyId, new String[]{keySecret, token, String.valueOf(now() + 3600_000), me.id});
        return map("accessKeyId", keyId, "accessKeySecret", keySecret, "securityToken", token);
    }

    /** PUT oss/<bucket>/<key>: {error code, message} when refused, else {null, ETag}. */
    synchronized String[] upload(String bucketAndKey, String keyId, String token, String type, byte[] bytes) throws Exception {
        String[] cert = keyId == null ? null : sts.get(keyId);
        // Only the key id and the security token are checked: the request signature made with the
        // key secret is never verified, unlike OSS, which refuses a bad one with
        // SignatureDoesNotMatch.
        if (cert == null || !cert[1].equals(token)) return new String[]{"InvalidAccessKeyId", "The access key or security token is not valid."};
        if (now() > Long.parseLong(cert[2])) return new String[]{"SecurityTokenExpired", "The security token has expired."};
        int slash = bucketAndKey.indexOf('/');
        if (slash <= 0 || slash == bucketAndKey.length() - 1) return new String[]{"InvalidObjectName", "No object key."};
        files.put(bucketAndKey.substring(slash + 1), new Blob(bytes, type == null ? contentType(bucketAndKey) : type));
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) etag.append(String.format("%02X", b));
        return new String[]{null, etag.toString()};
    }

    /** GET files/<key>: an uploaded file, or the placeholder art of the seed data (files/seed/...). */
    synchronized Blob file(String key) {
        if (key.startsWith("seed/") && key.endsWith(".png")) {
            return new Blob(ApiServer.png(0x404040 | (key.hashCode() & 0xBFBFBF)), "image/png");
        }
        return files.get(key);
    }

    private String seedUrl(String name) {
        return baseUrl.get() + "files/seed/" + name + ".png";
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".aac") || k.endsWith(".m4a")) return "audio/aac";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    // ---- video calls -----------------------------------------------------------------------------

    /** The call a member is in (ringing or connected); a call ringing unanswered for a minute ends. */
    private Call call(Member m) {
        for (Call c : calls) {
            if (c.open && c.connected == 0 && now() - c.applied > RING_MS) c.open = false;
            if (c.open && (c.caller == m || c.callee == m)) return c;
        }
        return null;
    }

    private Object applyCall(Member me, Member other) {
        if (other == me || !"1".equals(other.type)) throw refuse("找不到该用户");
        if (blacks.contains(other.id + ">" + me.id)) throw refuse("对方已将你拉黑");
        if (call(me) != null) throw refuse("你正在通话中");
        if (!online(other)) throw refuse("对方不在线");
        if (call(other) != null) throw refuse("对方正忙");
        boolean otherPays = "1".equals(other.sex) && !"1".equals(me.sex);
        Member payer = otherPays ? other : me;
        if (payer.money < Seed.CALL_PRICE) {
            if (payer == me) throw new Refused("-2", "余额不足");
            throw refuse("对方余额不足");
        }
        Call c = new Call(nextRoom++, me, other, payer, payer == me ? other : me);
        calls.add(c);
        signal(other, "4", callerCard(me, me));
        return callerCard(other, me);
    }

    private Map<String, Object> callerCard(Member who, Member caller) {
        return map("isVip", "0", "nickname", who.get("nickname"), "photo", who.get("photo"),
                "price", String.valueOf(Seed.CALL_PRICE), "sex", who.sex, "signature", who.get("signature"),
                "tips", "邀请你视频通话", "sender", caller.id);
    }

    private Object acceptCall(Member me, String callerId) {
        Call c = call(me);
        if (c == null || c.callee != me || !c.caller.id.equals(callerId) || c.connected != 0) throw refuse("通话已结束");
        if (c.payer.money < Seed.CALL_PRICE) {
            closeCall(c, null, 3, "余额不足，通话已结束");
            throw refuse("对方余额不足");
        }
        c.connected = now();
        settle(c);
        signal(c.caller, "5", map("anchorId", Integer.parseInt(c.earner.id), "roomId", c.roomId));
        completeTask(c.caller, "videoChat");
        completeTask(c.callee, "videoChat");
        return map("data", String.valueOf(c.roomId));
    }

    private Object cancelCall(Member me, String otherId, String type) {
        Call c = call(me);
        if (c != null && c.connected == 0 && (c.caller.id.equals(otherId) || c.callee.id.equals(otherId))) {
            c.open = false;
            Member other = c.caller == me ? c.callee : c.caller;
            signal(other, type, map("sender", Integer.parseInt(me.id), "anchorId", Integer.parseInt(c.earner.id)));
            signal(c.caller, "9", map("msgContent", c.caller == me ? "已取消" : "对方已拒绝"));
        }
        return null;
    }

    private Call room(Req r) {
        Member me = me(r);
        for (Call c : calls) {
            if (String.valueOf(c.roomId).equals(r.get("roomId")) && (c.caller == me || c.callee == me)) return c;
        }
        throw refuse("房间不存在");
    }

    private Object stopCall(Req r) {
        Call c = room(r);
        if (c.open && c.connected == 0) {
            return cancelCall(r.me, (c.caller == r.me ? c.callee : c.caller).id, r.me == c.payer ? "6" : "7");
        }
        if (c.open) {
            settle(c);
            if (c.open) closeCall(c, r.me, r.me == c.payer ? 1 : 2, "通话已结束");
        }
        return null;
    }

    /** The 10-second heartbeat of a call: charges the minutes begun, ends the call when they can't be paid. */
    private Object keepCall(Req r) {
        Call c = room(r);
        if (c.open && c.connected != 0) settle(c);
        if (!c.open) throw refuse("通话已结束");
        return "1";
    }

    private void settle(Call c) {
        long due = (now() - c.connected) / 60_000 + 1;
        while (c.open && c.minutes < due) {
            if (c.payer.money < Seed.CALL_PRICE) {
                closeCall(c, null, 3, "余额不足，通话已结束");
                return;
            }
            c.payer.money -= Seed.CALL_PRICE;
            c.earner.integral += Seed.CALL_PRICE;
            c.amount += Seed.CALL_PRICE;
            c.minutes++;
        }
        if (c.payer.money < Seed.CALL_PRICE && !c.needChargeSent) {
            c.needChargeSent = true;
            signal(c.payer, "2", map("message", "当前余额不足1分钟", "minute", "1"));
        }
    }

    private void closeCall(Call c, Member closer, int type, String message) {
        c.open = false;
        if (c.connected == 0) {
            signal(c.caller, "8", roomClosed(c, type, message));
            return;
        }
        long seconds = (now() - c.connected) / 1000;
        String duration = String.format("%02d:%02d", seconds / 60, seconds % 60);
        for (Member m : new Member[]{c.caller, c.callee}) {
            if (m != closer) signal(m, "8", roomClosed(c, type, message));
            signal(m, "9", map("msgContent", "通话时长 " + duration));
            Member other = m == c.caller ? c.callee : c.caller;
            callRecords.add(new Entry(m.id, other.id, "call", map("photo", other.get("photo"),
                    "nickname", other.get("nickname"), "createTime", now())));
        }
        callIncome.add(new Entry(c.earner.id, c.payer.id, "call", map("nickname", c.payer.get("nickname"),
                "durationTime", String.valueOf(seconds), "amount", String.valueOf(c.amount), "createTime", now())));
        bills.add(new Entry(c.payer.id, c.earner.id, "2", map("type", "2", "detail", "视频通话 " + duration,
                "nickname", c.earner.get("nickname"), "goldCoin", String.valueOf(-c.amount), "createTime", now())));
    }

    private Map<String, Object> roomClosed(Call c, int type, String message) {
        return map("memberId", Integer.parseInt(c.payer.id), "anchorId", Integer.parseInt(c.earner.id), "message", message,
                "type", type, "roomId", c.roomId, "star", 0, "nickname", c.earner.get("nickname"),
                "photo", c.earner.get("photo"), "memberNickname", c.payer.get("nickname"), "memberPhoto", c.payer.get("photo"));
    }

    // ---- the server's own pushes -------------------------------------------------------------------

    /**
     * A man whose IM session comes online with nobody met yet (no chat, no call) is offered an online
     * host (of the other sex, neither blacking the other): an idle one as a lucky match to call (30) when
     * he can pay a minute, else her video-call show (28), whose answer asks him to recharge; a host busy
     * in a call only as a card to view (25).
     */
    private void luckyMatch(Member m) {
        if (!"1".equals(m.sex) || !"1".equals(m.type) || calls.stream().anyMatch(c -> c.caller == m || c.callee == m)
                || im.stream().anyMatch(x -> !x.onlineOnly && !SYSTEM.equals(x.from) && (x.from.equals(m.id) || x.to.equals(m.id)))) {
            return;
        }
        List<Member> online = hosts(m).stream().filter(this::online).collect(toList());
        Member idle = online.stream().filter(h -> call(h) == null).findFirst().orElse(null);
        if (idle != null && m.money >= Seed.CALL_PRICE) signal(m, "30", matchCard(m, idle));
        else if (idle != null) signal(m, "28", callerCard(idle, idle));
        else if (!online.isEmpty()) signal(m, "25", matchCard(m, online.get(0)));
    }

    /** A host's lucky-match card; the match degree grows with the labels the two share. */
    private Map<String, Object> matchCard(Member m, Member host) {
        long shared = host.labels.stream().filter(m.labels::contains).count();
        return map("anchorId", Integer.parseInt(host.id), "photo", host.get("photo"), "nickname", host.get("nickname"),
                "age", age(host), "city", host.get("city"),
                "matchDegree", String.valueOf(60 + 39 * shared / Math.max(1, host.labels.size())));
    }

    /**
     * A man's first paid message to a host he has given no gift: she asks him for one (29), offering the
     * three cheapest gifts he can pay for.
     */
    private void askForGift(Member m, Member host) {
        boolean first = bills.stream().filter(b -> b.owner.equals(m.id) && host.id.equals(b.other) && b.kind.equals("5")).count() == 1;
        boolean given = giftIncome.stream().anyMatch(g -> g.owner.equals(host.id) && m.id.equals(g.other));
        List<Object> gifts = new ArrayList<>();
        for (String[] g : Seed.GIFTS) if (gifts.size() < 3 && Long.parseLong(g[2]) <= m.money) gifts.add(gift(g));
        if (first && !given && !gifts.isEmpty()) {
            signal(m, "29", map("anchorId", host.id, "nickname", host.get("nickname"), "giftList", gifts));
        }
    }

    // ---- IM relay --------------------------------------------------------------------------------

    synchronized Map<String, Object> relay(String op, Map<String, String> form) {
        Member m = members.get(form.get("userID"));
        if (m == null || m.sig == null || !m.sig.equals(form.get("userSig"))) return map("code", 6206, "desc", "UserSig is invalid");
        m.lastSeen = now();
        switch (op) {
            case "login":
                m.imLoginSeq = nextSeq - 1;
                luckyMatch(m);
                return map("code", 0, "seq", m.imLoginSeq, "pinned", new ArrayList<>(m.imPinned), "read", new HashMap<>(m.imRead));
            case "fetch": {
                long after = Long.parseLong(form.getOrDefault("after", "0"));
                List<Object> list = new ArrayList<>();
                for (ImMsg msg : im) {
                    if (msg.seq > after && (msg.to.equals(m.id) || msg.from.equals(m.id))
                            && (!msg.onlineOnly || msg.seq > m.imLoginSeq)) {
                        list.add(imJson(msg));
                    }
                }
                return map("code", 0, "messages", list);
            }
            case "send": {
                Member to = members.get(form.get("to"));
                String data = form.get("data");
                if (to == null || data == null) return map("code", 6011, "desc", "invalid receiver or message");
                if (blacks.contains(to.id + ">" + m.id)) return map("code", 20007, "desc", "对方已将你拉黑");
                boolean paid = "1".equals(m.sex) && "2".equals(to.sex) && !isGift(data);
                if (paid && m.money < Seed.MESSAGE_PRICE) return map("code", 80001, "desc", "您的余额不足");
                if (paid) {
                    m.money -= Seed.MESSAGE_PRICE;
                    to.integral += Seed.MESSAGE_PRICE;
                    bills.add(new Entry(m.id, to.id, "5", map("type", "5", "detail", "", "nickname", to.get("nickname"),
                            "goldCoin", String.valueOf(-Seed.MESSAGE_PRICE), "createTime", now())));
                    chatIncome.add(new Entry(to.id, m.id, "chat", map("nickname", m.get("nickname"),
                            "amount", String.valueOf(Seed.MESSAGE_PRICE), "createTime", String.valueOf(now()))));
                }
                ImMsg msg = imSend(m.id, to.id, data, "true".equals(form.get("onlineOnly")));
                if (paid) askForGift(m, to);
                completeTask(m, "imChat");
                return map("code", 0, "message", imJson(msg));
            }
            case "room": {
                // The TRTC stand-in asks who is in a call's room: both members once the call is connected.
                List<Object> users = new ArrayList<>();
                for (Call c : calls) {
                    if (String.valueOf(c.roomId).equals(form.get("roomId")) && (c.caller == m || c.callee == m)
                            && c.open && c.connected != 0) {
                        users.add(c.caller.id);
                        users.add(c.callee.id);
                    }
                }
                return map("code", 0, "users", users);
            }
            case "mark": {
                String peer = form.getOrDefault("peer", "");
                if (form.containsKey("read")) m.imRead.merge(peer, Long.parseLong(form.get("read")), Math::max);
                if ("true".equals(form.get("pinned"))) m.imPinned.add(peer);
                if ("false".equals(form.get("pinned"))) m.imPinned.remove(peer);
                return map("code", 0);
            }
            default:
                return map("code", 6017, "desc", "unknown relay operation " + op);
        }
    }

    private boolean isGift(String data) {
        try {
            JsonObject object = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data");
            return object != null && object.has("msgType") && "gift".equals(object.get("msgType").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private ImMsg imSend(String from, String to, String data, boolean onlineOnly) {
        ImMsg msg = new ImMsg(nextSeq++, from, to, data, onlineOnly, random.nextInt() & 0xffffffffL);
        im.add(msg);
        return msg;
    }

    private Map<String, Object> imJson(ImMsg msg) {
        return map("seq", msg.seq, "msgID", "m-" + msg.seq, "from", msg.from, "to", msg.to, "data", msg.data,
                "timestamp", msg.time / 1000, "random", msg.random,
                "fromNickname", imName(msg.from), "fromFaceUrl", imFace(msg.from),
                "toNickname", imName(msg.to), "toFaceUrl", imFace(msg.to), "onlineOnly", msg.onlineOnly);
    }

    private String imName(String id) {
        if (SYSTEM.equals(id)) return "系统通知";
        if (SERVICE.equals(id)) return "客服";
        Member m = members.get(id);
        return m == null ? id : m.get("nickname");
    }

    private String imFace(String id) {
        Member m = members.get(id);
        return m == null ? "" : m.get("photo");
    }

    /** A server signal {"type", "body"} from user 10000, for an IM session that is logged in now. */
    private void signal(Member to, String type, Map<String, Object> body) {
        imSend(SYSTEM, to.id, gson.toJson(map("type", type, "body", body)), true);
    }

    /** A system notice: a "word" chat message from user 10000, kept in history. */
    private void notice(Member to, String text) {
        imSend(SYSTEM, to.id, message(SYSTEM, "系统通知", "", to, "word", text), false);
    }

    /** The app's chat message (CustomMessageBean). */
    private String message(String fromId, String fromName, String fromPhoto, Member to, String msgType, String content) {
        return gson.toJson(map("data", map("msgType", msgType, "time", now(), "content", content,
                "fromUser", map("memberId", fromId, "nickname", fromName, "photo", fromPhoto, "selfSend", "0"),
                "toUser", map("memberId", to.id, "nickname", to.get("nickname"), "photo", to.get("photo")))));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private Member me(Req r) {
        if (r.me == null) throw new Refused("-1", "登录已失效，请重新登录");
        return r.me;
    }

    private Member member(String id) {
        Member m = members.get(id);
        if (m == null) throw refuse("找不到该用户");
        return m;
    }

    private boolean online(Member m) {
        return now() - m.lastSeen < ONLINE_MS;
    }

    private String status(Member m) {
        return call(m) != null ? "2" : online(m) ? "4" : "1";
    }

    private String age(Member m) {
        if (m.get("birthday").isEmpty()) return "";
        return String.valueOf(Period.between(day(Long.parseLong(m.get("birthday"))), today()).getYears());
    }

    private Label labelById(String id) {
        for (Label l : labels) if (String.valueOf(l.id).equals(id)) return l;
        return null;
    }

    private Map<String, Object> label(Label l) {
        return map("id", String.valueOf(l.id), "name", l.name, "color", l.color, "type", l.type, "orderId", String.valueOf(l.orderId));
    }

    private List<Object> rows(List<Entry> entries, Req r) {
        Member me = me(r);
        return page(entries.stream().filter(e -> e.owner.equals(me.id)).sorted(newestFirst())
                .map(e -> (Object) new LinkedHashMap<>(e.datas)).collect(toList()), r);
    }

    private static Comparator<Entry> newestFirst() {
        return Comparator.comparingLong((Entry e) -> e.time).reversed();
    }

    private static <T> List<Object> page(List<T> all, Req r) {
        int index;
        try {
            index = Math.max(1, Integer.parseInt(r.get("pageIndex")));
        } catch (NumberFormatException e) {
            index = 1;
        }
        int from = Math.min(all.size(), (index - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Refused refuse(String message) {
        return new Refused("0", message);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static <T> java.util.stream.Collector<T, ?, List<T>> toList() {
        return Collectors.toCollection(ArrayList::new);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
