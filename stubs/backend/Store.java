// Stand-in for the app server's state and rules: accounts and SMS codes, draws in periods,
// prizes and their shipping, addresses, wallet, coupons, commission, flow, messages and
// recharge orders (billing: nothing here ever marks an order paid). Callers hold its lock.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    /** How long a sold-out period counts down before it is drawn. */
    public long drawDelayMillis = 3 * 60 * 1000L;
    /** How long after a claim the prize order ships (checked on each request). */
    public long shipDelayMillis = 30 * 1000L;
    public final Version version = new Version();
    /** "http://127.0.0.1:port", set by the server once bound. */
    String root = "";

    static final int FIRST_CODE = 10000001;
    static final double INVITE_RATE = 0.1, MIN_WITHDRAW = 10;
    static final int FLOW_PER_COIN = 10;

    public static class Version {
        public int v;
        public String info = "";
    }

    public static class RechargeOrder {
        public String ordersn, payType;
        public int uid, flow;
        public double money;
        public long time;
        /** Set only by test code, standing for the payment provider's notice. */
        public boolean paid;
        public boolean credited;
    }

    static class User {
        int uid, inviter;
        String mobile, password, nick = "", token = "", alipay = "", trueName = "";
        double coins, commission;
        int flow;
        long regTime, mobileCheckedAt;
        boolean agent;
    }

    static class Code { String code; long expires; }

    static class Coupon {
        int id, uid, man, jian;
        String text;
        long end, usedAt;
        boolean used, seen;
    }

    static class Series {
        int sid, cid, yunjiage, total, yprice;
        boolean pk, xuni;
        String title;
        List<String> pics = new ArrayList<>();
        Period current;
        List<Period> periods = new ArrayList<>();
    }

    static class Period {
        int gid, qishu, sold, winCode;
        Series s;
        int state; // 0 running, 1 counting down, 2 drawn
        long start, end;
        long timeSum;
        List<Buy> buys = new ArrayList<>();
        Buy winBuy;
    }

    static class Buy {
        int odid, first, count;
        User u;
        Period p;
        long time;
        String ip;
    }

    static class Prize {
        Buy buy;
        User owner, giver;
        int state;      // 0 to claim, 1 converted to coins, 2 goods claimed, 3 virtual claimed
        int orderState; // goods order: 1 to ship, 2 shipped, 3 received
        boolean seen;
        long claimAt;
        String name = "", tel = "", address = "", nu = "", company = "", companyCode = "";
        List<Map<String, Object>> track = new ArrayList<>();
        List<Map<String, Object>> cards = new ArrayList<>();
    }

    static class Address {
        int id, prov, city, area;
        User u;
        String name, mobile, address;
        boolean def;
    }

    static class Region { int cid, pid; String name; }

    /** One row of a user's log (coins, commission, flow, messages), ready to send. */
    static class Log {
        User u;
        Map<String, Object> row;
    }

    /** A refusal: answered with status "n" and this message. */
    static class No extends RuntimeException {
        No(String msg) { super(msg, null, false, false); }
    }

    /** The request's fields. */
    static class Req {
        final Map<String, String> p;
        final String ip;
        Req(Map<String, String> p, String ip) { this.p = p; this.ip = ip; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }
    }

    private final Random rnd = new Random();
    private final JsonObject seed;
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<Integer, User> byUid = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Series> series = new ArrayList<>();
    private final Map<Integer, Period> periods = new LinkedHashMap<>();
    private final Map<Integer, Buy> buys = new LinkedHashMap<>();
    private final Map<Integer, Prize> prizes = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Region> regions = new ArrayList<>();
    private final List<RechargeOrder> orders = new ArrayList<>();
    private final List<Log> fate = new ArrayList<>(), invite = new ArrayList<>(),
            flowIn = new ArrayList<>(), flowOut = new ArrayList<>(), messages = new ArrayList<>();
    private int nextUid = 10001, nextGid = 1, nextOdid = 1001, nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        JsonObject v = seed.getAsJsonObject("version");
        version.v = v.get("v").getAsInt();
        version.info = v.get("info").getAsString();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            Region r = new Region();
            r.cid = e.getAsJsonObject().get("cid").getAsInt();
            r.pid = e.getAsJsonObject().get("pid").getAsInt();
            r.name = e.getAsJsonObject().get("name").getAsString();
            regions.add(r);
        }
        int sid = 1;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Series s = new Series();
            s.sid = sid++;
            s.title = o.get("title").getAsString();
            s.cid = o.get("cate").getAsInt();
            s.yunjiage = o.get("yunjiage").getAsInt();
            s.total = o.get("total").getAsInt();
            s.pk = o.get("pk").getAsInt() == 1;
            s.xuni = o.get("xuni").getAsInt() == 1;
            s.yprice = o.get("yprice").getAsInt();
            for (JsonElement pic : o.getAsJsonArray("pics")) s.pics.add(pic.getAsString());
            series.add(s);
            openPeriod(s);
        }
        JsonObject demo = seed.getAsJsonObject("demo");
        if (demo != null) {
            User u = newUser(demo.get("mobile").getAsString(), demo.get("password").getAsString(), 0);
            u.nick = demo.get("nick").getAsString();
            u.coins = demo.get("coins").getAsDouble();
            u.flow = demo.get("flow").getAsInt();
            log(fate, u, "ble_affect_fufen", "+" + fmt(u.coins), "ble_time", time(u.regTime), "ble_info", "体验赠送");
        }
        // periods that sold out and were drawn before the start, bought through the same rules
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            for (Series s : series) {
                if (!s.title.equals(h.get("title").getAsString())) continue;
                for (JsonElement b : h.getAsJsonArray("buyers")) {
                    JsonObject o = b.getAsJsonObject();
                    String mob = o.get("mobile").getAsString();
                    User u = byMobile.containsKey(mob) ? byMobile.get(mob) : newUser(mob, "" + rnd.nextLong(), 0);
                    u.nick = o.get("nick").getAsString();
                    u.coins += o.get("count").getAsInt() * s.yunjiage;
                    Map<String, String> q = new HashMap<>();
                    q.put("token", newToken(u));
                    q.put("fid", "" + s.current.gid);
                    q.put("number", o.get("count").getAsString());
                    quickBuy(new Req(q, "127.0.0.1"));
                }
                for (Period p : s.periods) if (p.state == 1) p.end = System.currentTimeMillis();
                tick();
            }
        }
    }

    // ------------------------------------------------------------------ test accessors

    public synchronized String lastCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    public synchronized String token(String mobile) { return user(mobile).token; }

    public synchronized double coins(String mobile) { return user(mobile).coins; }

    public synchronized void setCoins(String mobile, double coins) { user(mobile).coins = coins; }

    /** Makes the user an agent (user_type "2") or not. */
    public synchronized void setAgent(String mobile, boolean agent) { user(mobile).agent = agent; }

    public synchronized int flow(String mobile) { return user(mobile).flow; }

    public synchronized double commission(String mobile) { return user(mobile).commission; }

    /** Ends the user's coupons a day ago, as the time passing would. */
    public synchronized void expireCoupons(String mobile) {
        for (Coupon c : coupons) if (c.uid == user(mobile).uid) c.end = System.currentTimeMillis() - 24 * 3600 * 1000L;
    }

    /** The recharge orders in the order made; tests may set {@code paid} on them. */
    public synchronized List<RechargeOrder> rechargeOrders() { return new ArrayList<>(orders); }

    /** The gid of the period now selling for the goods of that title. */
    public synchronized String currentGid(String title) {
        for (Series s : series) if (s.title.equals(title)) return "" + s.current.gid;
        return null;
    }

    private User user(String mobile) {
        User u = byMobile.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        return u;
    }

    // ------------------------------------------------------------------ routing

    /** Answers one API call; null when the path is unknown. */
    Map<String, Object> api(String path, Req r) {
        switch (path) {
            case "Single/sendsams": return sendSms(r);
            case "Single/mobile": return checkMobile(r);
            case "Single/register": return register(r);
            case "Single/login": return login(r);
            case "Single/pasRetrieve": return findPassword(r);
            case "Single/getUser": return getUser(r);
            case "Single/setNickName": return setNick(r);
            case "Single/editMobile1": return editMobile1(r);
            case "Single/editMobile2": return editMobile2(r);
            case "Single/sversion": return with(ok(""), "list", row("v", version.v, "info", version.info, "down_url", pageUrl("download")));
            case "Single/bannerList": return banners();
            case "Single/gethelpList": return help();
            case "Jason/getNotice": return notices();
            case "Jason/getAllCate": return categories();
            case "Jason/goodsList": return goodsList(r);
            case "Jason/getAllGoods": return allGoods(r);
            case "Jason/pkZone": return pkZone(r);
            case "Jason/getAllNounce": return announce(r);
            case "goods/goodsInfo": return goodsInfo(r);
            case "goods/getJoinLists": return joinListsOfPeriod(r);
            case "goods/joinLists": return joinLists(r);
            case "goods/showCodes": return showCodes(r);
            case "goods/getPastLists": return pastLists(r);
            case "goods/kaijiangqushi": return trend(r);
            case "Jason/getUseCoupon": return usableCoupons(r);
            case "Jason/quickBuy": return quickBuy(r);
            case "Jason/getNewCoupon": return newCoupon(r);
            case "Jason/userIsWinner": return isWinner(r);
            case "Single/ownerLists": return ownerLists(r);
            case "Single/ta_ownerLists": return taOwnerLists(r);
            case "Single/ta_winnerLists": return taWinnerLists(r);
            case "Single/winnerLists": return winnerLists(r);
            case "Single/toMoney": return toMoney(r);
            case "Single/confirmWinner1": return confirmWinner1(r);
            case "Single/confirmAddres": return confirmAddress(r);
            case "Single/confirmWinner2": return confirmWinner2(r);
            case "Single/giving_mobile": return givingMobile(r);
            case "Single/dogiving": return doGiving(r);
            case "goods/givingGoodsInfo": return givingInfo(r);
            case "Single/winnerOrder": return winnerOrder(r);
            case "Lottery/sureorder": return sureOrder(r);
            case "Single/kuaidi": return kuaidi(r);
            case "Single/getCityArea": return cityArea(r);
            case "Single/selAddress": return addressList(r);
            case "Single/inserAddres": return saveAddress(r, false);
            case "Single/saveAdress": return saveAddress(r, true);
            case "Single/setDefaultAddr": return defaultAddress(r);
            case "Single/delAddress": return deleteAddress(r);
            case "Lottery/coupon": return myCoupons(r);
            case "Lottery/usedcoupon": return usedCoupons(r);
            case "Single/fateLists": return with(logPage(fate, r), "counts", fmt(me(r).coins));
            case "Single/inviteMoenyLog": return with(logPage(invite, r), "counts", fmt(me(r).commission));
            case "Single/invite_dowithdraw": return withdraw(r);
            case "Single/inviteToFuyuan": return commissionToCoins(r);
            case "Single/setUserAlipay": return setAlipay(r);
            case "Single/inviteUserList": return invitedUsers(r);
            case "Single/flowToDuiBaoBi": return flowToCoins(r);
            case "Single/flowToTel": return flowToTel(r);
            case "Single/flowOrder": return with(logPage(flowIn, r), "flowCount", "" + flowReceived(me(r)));
            case "Single/flowToTelHistory": return logPage(flowOut, r);
            case "Single/messages": return logPage(messages, r);
            case "jason/recharge": return packages(r);
            case "Tobits/alipay_wap": return alipayWap(r);
            case "Tobits/getPayOrder": return payPageOrder(r, "wechat");
            case "jason/webAliPay": return payPageOrder(r, "alipay_web");
            case "Tobits/wepay_app": return wechatApp(r);
            case "jason/aliPayisOk": return payResult(r);
            default: return null;
        }
    }

    /** Draws periods whose countdown ended and ships claimed orders whose time came. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Period p : new ArrayList<>(periods.values())) if (p.state == 1 && now >= p.end) draw(p);
        for (Prize z : prizes.values()) {
            if (z.state == 2 && z.orderState == 1 && now - z.claimAt >= shipDelayMillis) ship(z, now);
        }
    }

    // ------------------------------------------------------------------ accounts

    private Map<String, Object> sendSms(Req r) {
        String mob = r.s("mob"), type = r.s("type");
        need(isMobile(mob), "请输入正确的手机号");
        if (type.equals("reg")) need(!byMobile.containsKey(mob), "该手机号已注册");
        if (type.equals("findpwd")) need(byMobile.containsKey(mob), "该手机号未注册");
        Code c = new Code();
        c.code = String.format("%06d", rnd.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 10 * 60 * 1000L;
        codes.put(mob, c);
        // No text message is sent here; the code reaches a tester only through standard output and
        // lastCode.
        System.out.println("[SMS] " + mob + " 验证码 " + c.code);
        return with(ok("验证码已发送"), "exipre", "60");
    }

    private void useCode(String mob, String code) {
        Code c = codes.get(mob);
        need(c != null && c.expires > 0 && c.code.equals(code), "验证码错误");
        need(System.currentTimeMillis() <= c.expires, "验证码已过期");
        c.expires = 0;
    }

    private Map<String, Object> checkMobile(Req r) {
        need(isMobile(r.s("mob")), "请输入正确的手机号");
        need(!byMobile.containsKey(r.s("mob")), "该手机号已注册");
        return ok("手机号可用");
    }

    private Map<String, Object> register(Req r) {
        String mob = r.s("mobi"), pwd = r.s("password"), reg = r.s("reg_id");
        need(isMobile(mob), "请输入正确的手机号");
        need(!byMobile.containsKey(mob), "该手机号已注册");
        need(pwd.length() >= 6, "密码不能少于6位");
        User inviter = null;
        if (reg.length() > 0) {
            inviter = byUid.get(r.i("reg_id", -1));
            need(inviter != null, "推荐人不存在");
        }
        useCode(mob, r.s("mobi_code"));
        newUser(mob, pwd, inviter == null ? 0 : inviter.uid);
        return ok("注册成功");
    }

    private User newUser(String mobile, String password, int inviter) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.password = password;
        u.inviter = inviter;
        u.regTime = System.currentTimeMillis();
        byMobile.put(mobile, u);
        byUid.put(u.uid, u);
        Coupon c = new Coupon();
        c.id = nextId++;
        c.uid = u.uid;
        c.man = 10;
        c.jian = 2;
        c.text = "新人红包";
        c.end = u.regTime + 30L * 24 * 3600 * 1000;
        coupons.add(c);
        message(u, "注册成功", "欢迎加入，新人红包已放入您的钱包：满" + c.man + "减" + c.jian + "。");
        return u;
    }

    private Map<String, Object> login(Req r) {
        User u = byMobile.get(r.s("username"));
        need(u != null && u.password.equals(r.s("password")), "账号或密码错误");
        return with(with(ok("登录成功"), "token", newToken(u)), "last_session", "" + u.uid);
    }

    private String newToken(User u) {
        byToken.remove(u.token);
        u.token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        byToken.put(u.token, u);
        return u.token;
    }

    private User me(Req r) {
        User u = byToken.get(r.s("token"));
        need(u != null && r.s("token").length() > 0, "请先登录");
        return u;
    }

    private User maybeMe(Req r) { return byToken.get(r.s("token")); }

    private Map<String, Object> findPassword(Req r) {
        String mob = r.s("smsmob");
        User u = byMobile.get(mob);
        need(u != null, "该手机号未注册");
        need(r.s("password").length() >= 6, "密码不能少于6位");
        useCode(mob, r.s("smsCode"));
        u.password = r.s("password");
        return ok("密码修改成功");
    }

    private Map<String, Object> getUser(Req r) {
        User u = me(r);
        return with(ok(""), "list", row("user_type", u.agent ? "2" : "1", "username", u.nick, "mobile", u.mobile, "uid", "" + u.uid,
                "flg_fuyuan", fmt(u.coins), "flg_flow", "" + u.flow, "site_tel", str("site_tel"),
                "site_qq", str("site_qq"), "avatar", avatar(u), "daili_url", pageUrl("daili"), "alipay", u.alipay,
                "true_name", u.trueName, "flg_invite", fmt(u.commission), "invite_date", "提现申请1-3个工作日内到账",
                "min_invite_withdraw", "单笔最低提现" + fmt(MIN_WITHDRAW) + "元",
                "invite_to_fuyuan", "佣金转入兑宝币，1元=1兑宝币", "duihuan", FLOW_PER_COIN + "M=1兑宝币",
                "tixian", "流量提现将充入您填写的手机号"));
    }

    private Map<String, Object> setNick(Req r) {
        User u = me(r);
        String nick = r.s("nick");
        need(nick.length() > 0 && nick.length() <= 16, "昵称长度为1-16个字");
        u.nick = nick;
        return ok("修改成功");
    }

    private Map<String, Object> editMobile1(Req r) {
        User u = me(r);
        useCode(u.mobile, r.s("smscode"));
        u.mobileCheckedAt = System.currentTimeMillis();
        return ok("验证成功");
    }

    private Map<String, Object> editMobile2(Req r) {
        User u = me(r);
        String mob = r.s("mob");
        need(u.mobileCheckedAt > 0 && System.currentTimeMillis() - u.mobileCheckedAt < 10 * 60 * 1000L, "请先验证原手机号");
        need(isMobile(mob), "请输入正确的手机号");
        need(!byMobile.containsKey(mob), "该手机号已注册");
        useCode(mob, r.s("smscode"));
        byMobile.remove(u.mobile);
        u.mobile = mob;
        u.mobileCheckedAt = 0;
        byMobile.put(mob, u);
        return with(ok("手机号修改成功"), "token", newToken(u));
    }

    // ------------------------------------------------------------------ home, lists, goods

    private Map<String, Object> banners() {
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString();
            list.add(row("images", img(o.get("image").getAsString()), "type", type,
                    "url", type.equals("3") ? pageUrl("banner?id=" + i) : ""));
            i++;
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> help() {
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("help")) {
            list.add(row("title", e.getAsJsonObject().get("title").getAsString(), "url", pageUrl("help?id=" + i++)));
        }
        return with(with(ok(""), "time", row("worktime", str("worktime"))), "list", list);
    }

    private Map<String, Object> notices() {
        List<Object> list = new ArrayList<>();
        for (Period p : drawn()) {
            if (list.size() == 10) break;
            list.add(row("username", name(p.winBuy.u), "title", p.s.title, "gid", "" + p.gid));
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> categories() {
        List<Object> list = new ArrayList<>();
        list.add(row("cid", "0", "name", "全部商品"));
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            list.add(row("cid", o.get("cid").getAsString(), "name", o.get("name").getAsString()));
        }
        return with(ok(""), "list", list);
    }

    private List<Period> selling() {
        List<Period> list = new ArrayList<>();
        for (Series s : series) if (s.current.state == 0) list.add(s.current);
        return list;
    }

    private Map<String, Object> goodsList(Req r) {
        List<Period> list = selling();
        final String tab = r.s("tab");
        Collections.sort(list, new Comparator<Period>() {
            public int compare(Period a, Period b) {
                int c;
                switch (tab) {
                    case "zuixin": c = Long.compare(b.start, a.start); break;
                    case "remain_down": c = Integer.compare(b.s.total - b.sold, a.s.total - a.sold); break;
                    case "remain_up": c = Integer.compare(a.s.total - a.sold, b.s.total - b.sold); break;
                    case "peo_up": c = Integer.compare(a.s.total, b.s.total); break;
                    case "peo_down": c = Integer.compare(b.s.total, a.s.total); break;
                    default: c = Integer.compare(b.sold, a.sold);
                }
                return c != 0 ? c : Integer.compare(a.gid, b.gid);
            }
        });
        return goodsRows(list, r);
    }

    private Map<String, Object> allGoods(Req r) {
        List<Period> list = new ArrayList<>();
        int cate = r.i("cate_id", 0);
        String key = r.s("key");
        for (Period p : selling()) {
            if ((cate == 0 || p.s.cid == cate) && p.s.title.contains(key)) list.add(p);
        }
        return goodsRows(list, r);
    }

    private Map<String, Object> pkZone(Req r) {
        List<Period> list = new ArrayList<>();
        for (Period p : selling()) if (p.s.pk) list.add(p);
        return goodsRows(list, r);
    }

    private Map<String, Object> goodsRows(List<Period> all, Req r) {
        List<Object> list = new ArrayList<>();
        for (Period p : page(all, r)) {
            list.add(row("gid", "" + p.gid, "sid", "" + p.s.sid, "thumb", img(p.s.pics.get(0)), "title", p.s.title,
                    "total", "" + p.s.total, "remain", "" + (p.s.total - p.sold), "total_number", "" + p.s.total,
                    "remain_number", "" + (p.s.total - p.sold), "width", width(p), "yunjiage", p.s.yunjiage,
                    "qishu", "" + p.qishu));
        }
        return with(ok(""), "list", list);
    }

    private List<Period> drawn() {
        List<Period> list = new ArrayList<>();
        for (Period p : periods.values()) if (p.state == 2) list.add(p);
        Collections.sort(list, new Comparator<Period>() {
            public int compare(Period a, Period b) { return Long.compare(b.end, a.end); }
        });
        return list;
    }

    private Map<String, Object> announce(Req r) {
        List<Period> all = new ArrayList<>();
        for (Period p : periods.values()) if (p.state == 1) all.add(p);
        Collections.sort(all, new Comparator<Period>() {
            public int compare(Period a, Period b) { return Long.compare(a.end, b.end); }
        });
        all.addAll(drawn());
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Period p : page(all, r)) {
            boolean done = p.state == 2;
            list.add(row("gid", "" + p.gid, "thumb", img(p.s.pics.get(0)), "title", p.s.title, "qishu", "" + p.qishu,
                    "g_user_code", done ? "" + p.winCode : "0", "wait_time", done ? "" : "" + Math.max(0, p.end - now),
                    "username", done ? name(p.winBuy.u) : "", "join_number", done ? "" + count(p, p.winBuy.u) : "",
                    "jxTime", done ? time(p.end) : ""));
        }
        return with(ok(""), "list", list);
    }

    private Period period(Req r, String key) {
        Period p = periods.get(r.i(key, -1));
        need(p != null, "商品不存在");
        return p;
    }

    private Map<String, Object> goodsInfo(Req r) {
        Period p = period(r, "fid");
        User me = maybeMe(r);
        int mine = me == null ? 0 : count(p, me);
        Buy myFirst = null;
        for (Buy b : p.buys) if (b.u == me) { myFirst = b; break; }
        List<Object> pics = new ArrayList<>();
        for (String pic : p.s.pics) pics.add(img(pic));
        Map<String, Object> g = row("gid", "" + p.gid, "sid", "" + p.s.sid, "title", p.s.title,
                "picture", img(p.s.pics.get(0)), "picArry", pics,
                "goodState", p.state == 0 ? "detail" : p.state == 1 ? "countDown" : "already",
                "width", width(p), "total", "" + p.s.total, "remain", p.s.total - p.sold, "yunjiage", p.s.yunjiage,
                "qishu", "" + p.qishu, "wait_time", p.state == 1 ? Math.max(0, p.end - System.currentTimeMillis()) : 0,
                "newsqishu", "" + p.s.current.qishu, "newsGoodsid", "" + p.s.current.gid,
                "odid", myFirst == null ? "" : "" + myFirst.odid, "rule", pageUrl("rule?gid=" + p.gid));
        if (p.state == 2) {
            User w = p.winBuy.u;
            g.putAll(row("onecode", "" + p.winCode, "avatar", avatar(w), "username", name(w), "uid", "" + w.uid,
                    "number", "" + count(p, w), "jxTime", time(p.end)));
        } else {
            g.putAll(row("onecode", "", "avatar", "", "username", "", "uid", "", "number", "", "jxTime", ""));
        }
        Map<String, Object> top = new LinkedHashMap<>();
        if (!p.buys.isEmpty()) {
            Buy first = p.buys.get(0);
            top.put("first", row("avatar", avatar(first.u), "mobile", mask(first.u.mobile)));
            Map<User, Integer> per = new LinkedHashMap<>();
            for (Buy b : p.buys) per.put(b.u, (per.containsKey(b.u) ? per.get(b.u) : 0) + b.count);
            User rich = null;
            for (User u : per.keySet()) if (rich == null || per.get(u) > per.get(rich)) rich = u;
            top.put("tuhao", row("avatar", avatar(rich), "mobile", mask(rich.mobile), "go_number", "" + per.get(rich)));
            if (p.state > 0) {
                Buy last = p.buys.get(p.buys.size() - 1);
                top.put("last", row("avatar", avatar(last.u), "mobile", mask(last.u.mobile)));
            }
        }
        g.put("top_list", top);
        Map<String, Object> m = with(ok(""), "bili", p.s.yunjiage + "兑宝币/人次");
        m.put("listCount", "" + mine);
        m.put("listCountText", me == null ? "登录后查看您的参与记录" : mine > 0 ? "本期参与" + mine + "人次" : "您没有参与本期");
        m.put("goods", g);
        return m;
    }

    private Map<String, Object> joinListsOfPeriod(Req r) {
        Period p = period(r, "fid");
        List<Buy> all = new ArrayList<>(p.buys);
        Collections.reverse(all);
        int size = size(r);
        List<Object> list = new ArrayList<>();
        for (Buy b : page(all, r)) {
            list.add(row("uid", "" + b.u.uid, "avatar", avatar(b.u), "username", name(b.u), "go_number", "" + b.count,
                    "createtime", time(b.time), "country", "本地", "ip", b.ip, "odid", "" + b.odid));
        }
        Map<String, Object> m = with(ok(""), "page", row("page", "" + ((all.size() + size - 1) / size)));
        m.put("since", time(p.start));
        m.put("list", list);
        return m;
    }

    private Map<String, Object> joinLists(Req r) {
        Period p = period(r, "gid");
        List<Buy> all = new ArrayList<>(p.buys);
        Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Buy b : page(all, r)) {
            list.add(row("odid", "" + b.odid, "avatar", avatar(b.u), "username", name(b.u), "county", "本地",
                    "create_time", time(b.time), "codeCount", "" + b.count));
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> showCodes(Req r) {
        Buy b = buys.get(r.i("odid", -1));
        need(b != null, "记录不存在");
        List<Buy> shown = new ArrayList<>();
        if (r.s("showall").equals("1")) {
            for (Buy x : b.p.buys) if (x.u == b.u) shown.add(x);
        } else {
            shown.add(b);
        }
        List<Object> list = new ArrayList<>();
        for (Buy x : shown) for (int c = x.first; c < x.first + x.count; c++) list.add(row("code", "" + c));
        Map<String, Object> m = with(ok(""), "avatar", avatar(b.u));
        m.putAll(row("username", name(b.u), "create_time", time(b.time), "codeCount", "" + list.size(), "list", list));
        return m;
    }

    private Map<String, Object> pastLists(Req r) {
        int sid = r.i("sid", -1);
        List<Period> all = new ArrayList<>();
        for (Period p : drawn()) if (p.s.sid == sid) all.add(p);
        List<Object> list = new ArrayList<>();
        for (Period p : page(all, r)) {
            User w = p.winBuy.u;
            list.add(row("gid", "" + p.gid, "avatar", avatar(w), "sqishu", "" + p.qishu, "jxTime", time(p.end),
                    "username", name(w), "country", "本地", "uid", "" + w.uid, "g_user_code", "" + p.winCode,
                    "gnumber", "" + count(p, w), "odid", "" + p.winBuy.odid));
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> trend(Req r) {
        Series s = period(r, "fid").s;
        List<Object> list = new ArrayList<>();
        for (Period p : s.periods) {
            if (p.state == 2) {
                list.add(row("wincode", "" + (p.winCode - FIRST_CODE + 1), "max_num", "" + s.total, "sqishu", "" + p.qishu));
            }
        }
        return with(ok(""), "list", list);
    }

    // ------------------------------------------------------------------ buying and drawing

    private void openPeriod(Series s) {
        Period p = new Period();
        p.gid = nextGid++;
        p.s = s;
        p.qishu = s.periods.size() + 1;
        p.start = System.currentTimeMillis();
        s.periods.add(p);
        s.current = p;
        periods.put(p.gid, p);
    }

    private boolean usable(Coupon c, User u, double cost) {
        return c.uid == u.uid && !c.used && c.end >= System.currentTimeMillis() && c.man <= cost;
    }

    private Map<String, Object> usableCoupons(Req r) {
        User u = me(r);
        Period p = period(r, "gid");
        double cost = (double) r.i("num", 0) * p.s.yunjiage;
        List<Object> list = new ArrayList<>();
        for (Coupon c : coupons) if (usable(c, u, cost)) list.add(couponRow(c));
        return with(ok(""), "list", list);
    }

    private Map<String, Object> quickBuy(Req r) {
        User u = me(r);
        Period p = period(r, "fid");
        need(p.state == 0, "本期已满员，请参与下一期");
        int n = r.i("number", 0);
        need(n > 0, "请输入参与人次");
        need(n <= p.s.total - p.sold, "剩余人次不足，最多可参与" + (p.s.total - p.sold) + "人次");
        double cost = (double) n * p.s.yunjiage, pay = cost;
        Coupon coupon = null;
        if (r.s("packet").length() > 0) {
            for (Coupon c : coupons) if (("" + c.id).equals(r.s("packet"))) coupon = c;
            need(coupon != null && usable(coupon, u, cost), "红包不可用");
            pay = Math.max(0, cost - coupon.jian);
        }
        need(pay <= u.coins + 1e-9, "余额不足，请先充值");
        long now = System.currentTimeMillis();
        u.coins = round(u.coins - pay);
        if (coupon != null) {
            coupon.used = true;
            coupon.usedAt = now;
        }
        Buy b = new Buy();
        b.odid = nextOdid++;
        b.u = u;
        b.p = p;
        b.first = FIRST_CODE + p.sold;
        b.count = n;
        b.time = now;
        b.ip = r.ip;
        buys.put(b.odid, b);
        p.buys.add(b);
        p.sold += n;
        p.timeSum += now;
        log(fate, u, "ble_affect_fufen", "-" + fmt(pay), "ble_time", time(now),
                "ble_info", "参与[第" + p.qishu + "期]" + p.s.title + " " + n + "人次" + (coupon == null ? "" : "，红包抵扣" + coupon.jian));
        User inviter = byUid.get(u.inviter);
        if (inviter != null && pay > 0) {
            double gain = round(pay * INVITE_RATE);
            inviter.commission = round(inviter.commission + gain);
            log(invite, inviter, "money", "+" + fmt(gain), "deal_status", "已到账", "dateline", time(now),
                    "msg", "好友" + mask(u.mobile) + "参与活动返佣");
        }
        if (p.sold == p.s.total) {
            p.state = 1;
            p.end = now + drawDelayMillis;
            openPeriod(p.s);
            tick();
        }
        return ok("参与成功，获得" + n + "个号码");
    }

    private void draw(Period p) {
        p.winCode = FIRST_CODE + (int) (p.timeSum % p.s.total);
        for (Buy b : p.buys) if (p.winCode >= b.first && p.winCode < b.first + b.count) p.winBuy = b;
        p.state = 2;
        Prize z = new Prize();
        z.buy = p.winBuy;
        z.owner = p.winBuy.u;
        prizes.put(z.buy.odid, z);
        message(z.owner, "中奖通知", "恭喜您获得[第" + p.qishu + "期]" + p.s.title + "，幸运号码" + p.winCode + "，请到中奖记录中领取。");
    }

    private Map<String, Object> newCoupon(Req r) {
        User u = me(r);
        for (Coupon c : coupons) {
            if (c.uid == u.uid && !c.seen && !c.used) {
                c.seen = true;
                return with(ok(""), "list", row("type_text", c.text, "jianmoney", "" + c.jian, "endtime", day(c.end),
                        "manmoney", "" + c.man));
            }
        }
        throw new No("暂无新红包");
    }

    private Map<String, Object> isWinner(Req r) {
        User u = me(r);
        for (Prize z : prizes.values()) {
            if (z.owner == u && !z.seen) {
                z.seen = true;
                return with(ok("恭喜中奖"), "data", z.buy.p.s.title);
            }
        }
        throw new No("暂无中奖");
    }

    private int count(Period p, User u) {
        int n = 0;
        for (Buy b : p.buys) if (b.u == u) n += b.count;
        return n;
    }

    /** The user's periods, latest participation first, each with the user's first buy. */
    private List<Buy> joined(User u, int status) {
        Map<Period, Buy> first = new LinkedHashMap<>();
        List<Buy> all = new ArrayList<>(buys.values());
        Collections.reverse(all);
        for (Buy b : all) {
            boolean drawn = b.p.state == 2;
            if (b.u == u && (status == 0 ? !drawn : status != 2 || drawn)) first.put(b.p, b);
        }
        List<Buy> list = new ArrayList<>(first.values());
        Collections.sort(list, new Comparator<Buy>() {
            public int compare(Buy a, Buy b) {
                return Long.compare(last(b.p, b.u), last(a.p, a.u));
            }
        });
        return list;
    }

    private long last(Period p, User u) {
        long t = 0;
        for (Buy b : p.buys) if (b.u == u) t = b.time;
        return t;
    }

    private Map<String, Object> ownerLists(Req r) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        for (Buy b : page(joined(u, r.i("goodstatus", 0)), r)) {
            Period p = b.p;
            boolean done = p.state == 2;
            list.add(row("goodid", "" + p.gid, "odid", "" + b.odid, "thumb", img(p.s.pics.get(0)), "title", p.s.title,
                    "goodsqishu", "" + p.qishu, "create_time", time(b.time), "total", "" + p.s.total, "width", width(p),
                    "ta_go_number", "" + count(p, u), "go_number", done ? "" + count(p, p.winBuy.u) : "",
                    "username", done ? name(p.winBuy.u) : "", "usercode", done ? "" + p.winCode : "",
                    "jxTime", done ? time(p.end) : ""));
        }
        return with(ok(""), "list", list);
    }

    private User other(Req r) {
        User u = byUid.get(r.i("uid", -1));
        need(u != null, "用户不存在");
        return u;
    }

    private Map<String, Object> taOwnerLists(Req r) {
        User u = other(r);
        List<Object> list = new ArrayList<>();
        for (Buy b : page(joined(u, 1), r)) {
            Period p = b.p;
            boolean done = p.state == 2;
            list.add(row("goodid", "" + p.gid, "odid", "" + b.odid, "thumb", img(p.s.pics.get(0)), "title", p.s.title,
                    "btn_text", "查看TA的号码", "goodState", done ? "already" : p.state == 1 ? "countDown" : "detail",
                    "go_number", "" + count(p, u), "username", done ? name(p.winBuy.u) : "",
                    "usercode", done ? "" + p.winCode : "", "join", "" + count(p, done ? p.winBuy.u : u),
                    "jxTime", done ? time(p.end) : "", "width", width(p), "total", "" + p.s.total,
                    "remain", "" + (p.s.total - p.sold)));
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> taWinnerLists(Req r) {
        User u = other(r);
        List<Prize> all = new ArrayList<>();
        for (Prize z : prizes.values()) if (z.buy.u == u) all.add(z);
        Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Prize z : page(all, r)) {
            Map<String, Object> m = prizeRow(z);
            m.put("uid", "" + u.uid);
            m.put("gid", "" + z.buy.p.gid);
            m.put("btn_text", "查看号码");
            list.add(m);
        }
        return with(ok(""), "list", list);
    }

    // ------------------------------------------------------------------ prizes and orders

    private Map<String, Object> prizeRow(Prize z) {
        Period p = z.buy.p;
        return row("odid", "" + z.buy.odid, "thumb", img(p.s.pics.get(0)), "title", p.s.title, "sqishu", "" + p.qishu,
                "total_number", "" + p.s.total, "gonumber", "" + count(p, z.buy.u), "g_user_code", "" + p.winCode,
                "jxTime_txt", time(p.end), "newsGoodsid", "" + p.s.current.gid);
    }

    private Map<String, Object> winnerLists(Req r) {
        User u = me(r);
        int status = r.i("winstatus", 0);
        List<Prize> all = new ArrayList<>();
        for (Prize z : prizes.values()) {
            boolean given = z.giver == u, mine = z.owner == u;
            if (status == 0 ? given || mine : status == 3 ? given
                    : mine && (status == 1 ? z.state == 0 : z.state != 0)) all.add(z);
        }
        Collections.reverse(all);
        int size = size(r);
        List<Object> list = new ArrayList<>();
        for (Prize z : page(all, r)) {
            Map<String, Object> m = prizeRow(z);
            boolean given = z.giver == u;
            m.put("order_type", given ? "3" : z.state == 0 ? "1" : "2");
            m.put("order_text", given ? "已转赠" : new String[]{"待领取", "已兑换", orderText(z), "已领取"}[z.state]);
            m.put("is_duihuan", z.state == 1 ? "1" : "0");
            m.put("duihuan_msg", z.state == 1 ? "已兑换为" + z.buy.p.s.yprice + "兑宝币" : "");
            m.put("is_xuni", z.buy.p.s.xuni ? "1" : "0");
            m.put("yprice", "" + z.buy.p.s.yprice);
            list.add(m);
        }
        Map<String, Object> m = with(ok(""), "page", row("page", "" + ((all.size() + size - 1) / size),
                "num", "" + all.size(), "now", "" + Math.max(1, r.i("page", 1))));
        m.put("list", list);
        return m;
    }

    private static String orderText(Prize z) {
        return new String[]{"", "待发货", "待收货", "已完成"}[z.orderState];
    }

    private Prize prize(Req r, User owner) {
        Prize z = prizes.get(r.i("odid", -1));
        need(z != null && z.owner == owner, "奖品不存在");
        return z;
    }

    private Map<String, Object> toMoney(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.state == 0, "该奖品已处理");
        z.state = 1;
        int coins = z.buy.p.s.yprice;
        u.coins = round(u.coins + coins);
        log(fate, u, "ble_affect_fufen", "+" + coins, "ble_time", time(System.currentTimeMillis()),
                "ble_info", "奖品[第" + z.buy.p.qishu + "期]" + z.buy.p.s.title + "兑换");
        return ok("兑换成功，获得" + coins + "兑宝币");
    }

    private Map<String, Object> claimGoods(Prize z) {
        Period p = z.buy.p;
        return row("qishu", "" + p.qishu, "create_time", time(p.end), "thumb", img(p.s.pics.get(0)),
                "goods_name", p.s.title, "total", "" + p.s.total, "join", "" + count(p, z.buy.u),
                "g_user_code", "" + p.winCode);
    }

    private Map<String, Object> confirmWinner1(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.state == 0, "该奖品已处理");
        Map<String, Object> m = with(ok(""), "goods", claimGoods(z));
        Address a = null;
        for (Address x : addresses) if (x.u == u && x.def) a = x;
        m.put("default", a == null ? "0" : "1");
        if (a != null) {
            m.put("address", row("true_name", a.name, "mobile", a.mobile, "region", areaText(a) + a.address, "id", "" + a.id));
        }
        return m;
    }

    private Map<String, Object> confirmAddress(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.state == 0, "该奖品已处理");
        need(!z.buy.p.s.xuni, "虚拟商品无需收货地址");
        Address a = null;
        for (Address x : addresses) if (x.u == u && ("" + x.id).equals(r.s("aid"))) a = x;
        need(a != null, "请选择收货地址");
        z.state = 2;
        z.orderState = 1;
        z.claimAt = System.currentTimeMillis();
        z.name = a.name;
        z.tel = a.mobile;
        z.address = areaText(a) + a.address;
        return ok("领取成功，等待发货");
    }

    private Map<String, Object> confirmWinner2(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.buy.p.s.xuni, "实物商品请填写收货地址");
        need(z.state == 0 || z.state == 3, "该奖品已处理");
        if (z.state == 0) {
            z.state = 3;
            z.cards.add(row("money", z.buy.p.s.yprice + "元", "number", digits(16), "pass", digits(12)));
            message(u, "领取成功", z.buy.p.s.title + "的卡号卡密已发放，请在中奖记录中查看。");
        }
        Map<String, Object> m = with(ok(""), "goods", claimGoods(z));
        m.put("card", z.cards);
        return m;
    }

    private Map<String, Object> givingMobile(Req r) {
        User t = byMobile.get(r.s("mobile"));
        need(t != null, "该手机号未注册");
        return with(ok(""), "list", row("true_name", t.trueName.length() > 0 ? t.trueName : name(t)));
    }

    private Map<String, Object> doGiving(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.state == 0 && z.giver == null, "该奖品不能转赠");
        User t = byMobile.get(r.s("mobile"));
        need(t != null, "该手机号未注册");
        need(t != u, "不能转赠给自己");
        z.giver = u;
        z.owner = t;
        z.seen = false;
        message(t, "获赠通知", mask(u.mobile) + "将[第" + z.buy.p.qishu + "期]" + z.buy.p.s.title + "转赠给您，请到中奖记录中领取。");
        return ok("转赠成功");
    }

    private Map<String, Object> givingInfo(Req r) {
        User u = me(r);
        Prize z = prizes.get(r.i("odid", -1));
        need(z != null && z.giver == u, "转赠记录不存在");
        Period p = z.buy.p;
        Map<String, Object> m = with(ok(""), "touser", row("mobile", z.owner.mobile,
                "true_name", z.owner.trueName.length() > 0 ? z.owner.trueName : name(z.owner)));
        m.put("goods", row("picture", img(p.s.pics.get(0)), "title", p.s.title, "total", "" + p.s.total,
                "join", "" + count(p, z.buy.u), "onecode", "" + p.winCode, "newsGoodsid", "" + p.s.current.gid));
        return m;
    }

    private void ship(Prize z, long now) {
        z.orderState = 2;
        z.company = "顺丰速运";
        z.companyCode = "shunfeng";
        z.nu = "SF" + digits(12);
        z.track.add(0, row("context", "【仓库】您的包裹已出库，运单号" + z.nu, "time", time(now)));
        message(z.owner, "发货通知", z.buy.p.s.title + "已发货，" + z.company + "运单号" + z.nu + "。");
    }

    private Map<String, Object> winnerOrder(Req r) {
        User u = me(r);
        if (r.s("odid").length() > 0) {
            Prize z = prize(r, u);
            need(z.state == 2, "订单不存在");
            Map<String, Object> item = prizeRow(z);
            item.putAll(row("name", z.name, "tel", z.tel, "address", z.address, "company_name", z.company,
                    "company_code", z.companyCode, "status_val", "" + z.orderState));
            List<Object> list = new ArrayList<>();
            list.add(item);
            Map<String, Object> m = with(ok(""), "list", list);
            if (z.orderState >= 2) m.put("wuliu", row("list", row("nu", z.nu, "data", z.track)));
            return m;
        }
        int status = r.i("winstatus", 0);
        List<Prize> all = new ArrayList<>();
        for (Prize z : prizes.values()) {
            if (z.owner == u && z.state == 2 && (status == 0 || z.orderState == status)) all.add(z);
        }
        Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Prize z : page(all, r)) {
            Map<String, Object> m = prizeRow(z);
            m.putAll(row("status_val", "" + z.orderState, "order_text", orderText(z), "company_name", z.company,
                    "company_code", z.companyCode));
            list.add(m);
        }
        return with(ok(""), "list", list);
    }

    private Map<String, Object> sureOrder(Req r) {
        User u = me(r);
        Prize z = prize(r, u);
        need(z.state == 2 && z.orderState == 2, "订单尚未发货");
        z.orderState = 3;
        z.track.add(0, row("context", "已签收，感谢使用" + z.company, "time", time(System.currentTimeMillis())));
        return ok("确认收货成功");
    }

    private Map<String, Object> kuaidi(Req r) {
        Prize z = prizes.get(r.i("odid", -1));
        need(z != null && z.orderState >= 2, "暂无物流信息");
        return with(ok(""), "list", row("message", "ok", "name", z.company, "nu", z.nu,
                "thumb", img(z.buy.p.s.pics.get(0)), "data", z.track));
    }

    // ------------------------------------------------------------------ addresses

    private Map<String, Object> cityArea(Req r) {
        List<Object> list = new ArrayList<>();
        int pid = r.i("pid", 1);
        for (Region g : regions) if (g.pid == pid) list.add(row("cid", "" + g.cid, "name", g.name));
        return with(ok(""), "list", list);
    }

    private String regionName(int cid) {
        for (Region g : regions) if (g.cid == cid) return g.name;
        return "";
    }

    private String areaText(Address a) {
        return regionName(a.prov) + regionName(a.city) + regionName(a.area);
    }

    private boolean child(int cid, int pid) {
        for (Region g : regions) if (g.cid == cid && g.pid == pid) return true;
        return false;
    }

    private Map<String, Object> addressList(Req r) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.u != u) continue;
            list.add(row("adressid", "" + a.id, "name", a.name, "mobile", a.mobile, "address", a.address,
                    "areatext", areaText(a), "province", "" + a.prov, "city", "" + a.city, "area", "" + a.area,
                    "defaultadress", a.def ? "1" : "0"));
        }
        return with(ok(""), "list", list);
    }

    private Address myAddress(Req r, User u) {
        for (Address a : addresses) if (a.u == u && ("" + a.id).equals(r.s("adressid"))) return a;
        throw new No("地址不存在");
    }

    private Map<String, Object> saveAddress(Req r, boolean edit) {
        User u = me(r);
        Address a = edit ? myAddress(r, u) : new Address();
        need(r.s("name").length() > 0, "请填写收货人");
        need(isMobile(r.s("mobile")), "请填写正确的手机号");
        need(r.s("address").length() > 0, "请填写详细地址");
        int prov = r.i("province", -1), city = r.i("city", -1), area = r.i("area", -1);
        need(child(prov, 1) && child(city, prov) && child(area, city), "请选择所在地区");
        a.name = r.s("name");
        a.mobile = r.s("mobile");
        a.address = r.s("address");
        a.prov = prov;
        a.city = city;
        a.area = area;
        if (!edit) {
            a.id = nextId++;
            a.u = u;
            boolean any = false;
            for (Address x : addresses) any |= x.u == u;
            a.def = !any;
            addresses.add(a);
        }
        return ok(edit ? "修改成功" : "添加成功");
    }

    private Map<String, Object> defaultAddress(Req r) {
        User u = me(r);
        Address a = myAddress(r, u);
        for (Address x : addresses) if (x.u == u) x.def = x == a;
        return ok("设置成功");
    }

    private Map<String, Object> deleteAddress(Req r) {
        User u = me(r);
        Address a = myAddress(r, u);
        addresses.remove(a);
        if (a.def) {
            for (Address x : addresses) if (x.u == u) { x.def = true; break; }
        }
        return ok("删除成功");
    }

    // ------------------------------------------------------------------ wallet

    private Map<String, Object> couponRow(Coupon c) {
        return row("id", "" + c.id, "status", c.used ? "1" : c.end < System.currentTimeMillis() ? "2" : "0", "jianmoney", "" + c.jian,
                "manmoney", "" + c.man, "type_text", c.text, "types_text", c.text, "endtime", day(c.end),
                "usetime", c.used ? time(c.usedAt) : "");
    }

    private Map<String, Object> myCoupons(Req r) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        for (Coupon c : coupons) if (c.uid == u.uid && !c.used) list.add(couponRow(c));
        return with(ok(""), "list", list);
    }

    private Map<String, Object> usedCoupons(Req r) {
        User u = me(r);
        List<Coupon> all = new ArrayList<>();
        for (Coupon c : coupons) if (c.uid == u.uid && c.used) all.add(c);
        List<Object> list = new ArrayList<>();
        for (Coupon c : page(all, r)) list.add(couponRow(c));
        return with(ok(""), "list", list);
    }

    private Map<String, Object> logPage(List<Log> logs, Req r) {
        User u = me(r);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Log l : logs) if (l.u == u) all.add(0, l.row);
        return with(ok(""), "list", page(all, r));
    }

    private void log(List<Log> logs, User u, Object... kv) {
        Log l = new Log();
        l.u = u;
        l.row = row(kv);
        logs.add(l);
    }

    private void message(User u, String title, String content) {
        log(messages, u, "title", title, "create_time", time(System.currentTimeMillis()), "content", content);
    }

    private double money(Req r) {
        double m;
        try {
            m = Double.parseDouble(r.s("money"));
        } catch (NumberFormatException e) {
            m = 0;
        }
        need(m > 0 && !Double.isInfinite(m), "请输入正确的金额");
        return round(m);
    }

    private Map<String, Object> withdraw(Req r) {
        User u = me(r);
        double m = money(r);
        need(u.alipay.length() > 0, "请先绑定支付宝");
        need(m >= MIN_WITHDRAW, "单笔最低提现" + fmt(MIN_WITHDRAW) + "元");
        need(m <= u.commission + 1e-9, "佣金余额不足");
        u.commission = round(u.commission - m);
        log(invite, u, "money", "-" + fmt(m), "deal_status", "处理中", "dateline", time(System.currentTimeMillis()),
                "msg", "提现到支付宝" + u.alipay);
        return ok("提现申请已提交");
    }

    private Map<String, Object> commissionToCoins(Req r) {
        User u = me(r);
        double m = money(r);
        need(m <= u.commission + 1e-9, "佣金余额不足");
        u.commission = round(u.commission - m);
        u.coins = round(u.coins + m);
        String now = time(System.currentTimeMillis());
        log(invite, u, "money", "-" + fmt(m), "deal_status", "已完成", "dateline", now, "msg", "转入兑宝币");
        log(fate, u, "ble_affect_fufen", "+" + fmt(m), "ble_time", now, "ble_info", "佣金转入");
        return ok("转入成功");
    }

    private Map<String, Object> setAlipay(Req r) {
        User u = me(r);
        need(r.s("true_name").length() > 0, "请填写真实姓名");
        need(r.s("alipay").length() > 0, "请填写支付宝账号");
        u.trueName = r.s("true_name");
        u.alipay = r.s("alipay");
        return ok("绑定成功");
    }

    private Map<String, Object> invitedUsers(Req r) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        for (User x : byUid.values()) {
            if (x.inviter == u.uid) {
                list.add(0, row("avatar", avatar(x), "username", name(x), "mobile", mask(x.mobile), "reg_time", time(x.regTime)));
            }
        }
        return with(with(ok(""), "people_count", "" + list.size()), "list", list);
    }

    private int flowAmount(Req r, User u) {
        int f = r.i("flow", 0);
        need(f > 0, "请选择流量");
        need(f <= u.flow, "流量不足");
        return f;
    }

    private Map<String, Object> flowToCoins(Req r) {
        User u = me(r);
        int f = flowAmount(r, u);
        need(f % FLOW_PER_COIN == 0, "兑换流量须为" + FLOW_PER_COIN + "M的整数倍");
        int coins = f / FLOW_PER_COIN;
        u.flow -= f;
        u.coins = round(u.coins + coins);
        String now = time(System.currentTimeMillis());
        log(flowOut, u, "dateline", now, "flow", "" + f, "jindu", "已完成", "text", "兑换" + coins + "兑宝币", "type_text", "兑换兑宝币");
        log(fate, u, "ble_affect_fufen", "+" + coins, "ble_time", now, "ble_info", "流量" + f + "M兑换");
        return ok("兑换成功，获得" + coins + "兑宝币");
    }

    private Map<String, Object> flowToTel(Req r) {
        User u = me(r);
        need(isMobile(r.s("tel")), "请输入正确的手机号");
        int f = flowAmount(r, u);
        u.flow -= f;
        log(flowOut, u, "dateline", time(System.currentTimeMillis()), "flow", "" + f, "jindu", "已提交",
                "text", "充入" + r.s("tel"), "type_text", "流量提现");
        return ok("提现申请已提交");
    }

    private int flowReceived(User u) {
        int n = 0;
        for (RechargeOrder o : orders) if (o.uid == u.uid && o.credited) n += o.flow;
        return n;
    }

    // ------------------------------------------------------------------ recharge (billing)

    private Map<String, Object> packages(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recharge")) {
            JsonObject o = e.getAsJsonObject();
            list.add(row("id", o.get("id").getAsString(), "money", o.get("money").getAsString(),
                    "flow", o.get("flow").getAsString(), "type", o.get("type").getAsString()));
        }
        return with(ok(""), "list", list);
    }

    /** Makes an order for package id (when not "0" or empty) or for the money given. */
    private RechargeOrder order(Req r, String payType) {
        User u = me(r);
        RechargeOrder o = new RechargeOrder();
        String id = r.s("id");
        JsonObject pack = null;
        for (JsonElement e : seed.getAsJsonArray("recharge")) {
            JsonObject x = e.getAsJsonObject();
            boolean byId = id.length() > 0 && !id.equals("0") && x.get("id").getAsString().equals(id);
            if (byId) pack = x;
        }
        need(pack != null || id.length() == 0 || id.equals("0"), "套餐不存在");
        o.money = pack != null ? pack.get("money").getAsDouble() : money(r);
        if (pack == null) {
            for (JsonElement e : seed.getAsJsonArray("recharge")) {
                if (e.getAsJsonObject().get("money").getAsDouble() == o.money) pack = e.getAsJsonObject();
            }
        }
        o.flow = pack == null ? 0 : pack.get("flow").getAsInt();
        o.uid = u.uid;
        o.payType = payType;
        o.time = System.currentTimeMillis();
        o.ordersn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + digits(6);
        orders.add(o);
        return o;
    }

    private Map<String, Object> alipayWap(Req r) {
        RechargeOrder o = order(r, "alipay_app");
        Map<String, Object> m = with(ok("订单已生成"), "out_trade_no", o.ordersn);
        // order_info holds only these three fields, with no app_id and no signature, so unlike an
        // order string signed for Alipay it cannot start a real Alipay app payment.
        m.put("order_info", "out_trade_no=" + o.ordersn + "&total_amount=" + fmt(o.money) + "&subject=兑宝币充值");
        return m;
    }

    private Map<String, Object> payPageOrder(Req r, String payType) {
        RechargeOrder o = order(r, payType);
        return with(ok("订单已生成"), "data", row("url", pageUrl("pay?ordersn=" + o.ordersn), "ordersn", o.ordersn));
    }

    private Map<String, Object> wechatApp(Req r) {
        RechargeOrder o = order(r, "wechat_app");
        String nonce = Long.toHexString(rnd.nextLong());
        String ts = "" + o.time / 1000;
        // appid and partnerid are fixed values, and sign is a Java string hash rather than the
        // signature WeChat Pay checks, so the WeChat SDK cannot complete a payment with these
        // fields.
        return with(ok("订单已生成"), "data", row("appid", "wx0000000000000000", "partnerid", "1000000000",
                "prepayid", "wx" + o.ordersn, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", Integer.toHexString((o.ordersn + nonce + ts).hashCode()), "out_trade_no", o.ordersn));
    }

    private Map<String, Object> payResult(Req r) {
        User u = me(r);
        RechargeOrder o = null;
        for (RechargeOrder x : orders) if (x.ordersn.equals(r.s("ordersn")) && x.uid == u.uid) o = x;
        need(o != null, "订单不存在");
        if (o.paid && !o.credited) {
            o.credited = true;
            u.coins = round(u.coins + o.money);
            u.flow += o.flow;
            String now = time(System.currentTimeMillis());
            log(fate, u, "ble_affect_fufen", "+" + fmt(o.money), "ble_time", now, "ble_info", "充值");
            if (o.flow > 0) log(flowIn, u, "dateline", now, "flow", "" + o.flow, "money", fmt(o.money));
        }
        return with(ok(o.paid ? "充值成功" : "订单未支付"), "data", row("c_status", o.paid ? "1" : "0",
                "c_money", fmt(o.money), "c_flow", "" + o.flow, "c_tranid", o.ordersn));
    }

    // ------------------------------------------------------------------ web pages

    /** The HTML of a page under /Wap/, or null when there is none. */
    String html(String path, Req r) {
        String title, text;
        JsonObject pages = seed.getAsJsonObject("pages");
        switch (path) {
            case "Single/regXieyi": title = "注册协议"; text = pages.get("regXieyi").getAsString(); break;
            case "Single/fuwuxieyi": title = "服务协议"; text = pages.get("fuwuxieyi").getAsString(); break;
            case "Single/invate": {
                User u = maybeMe(r);
                title = "邀请好友";
                text = pages.get("invate").getAsString() + (u == null ? "" : " 您的邀请码（注册时填写的推荐人）：" + u.uid);
                break;
            }
            case "page/daili": title = "代理中心"; text = pages.get("daili").getAsString(); break;
            case "page/download": title = "下载新版本"; text = "版本 " + version.v + "：" + version.info + "。此环境不提供安装包下载。"; break;
            case "page/rule": {
                Period p = periods.get(r.i("gid", -1));
                title = "计算规则";
                text = pages.get("rule").getAsString();
                if (p != null && p.state == 2) {
                    text += " 本期：时间之和 " + p.timeSum + " ÷ " + p.s.total + " 余 " + (p.timeSum % p.s.total)
                            + "，幸运号码 " + p.winCode + "。";
                }
                break;
            }
            case "page/help": {
                com.google.gson.JsonArray help = seed.getAsJsonArray("help");
                int i = r.i("id", -1);
                if (i < 0 || i >= help.size()) return null;
                title = help.get(i).getAsJsonObject().get("title").getAsString();
                text = help.get(i).getAsJsonObject().get("content").getAsString();
                break;
            }
            case "page/banner": {
                com.google.gson.JsonArray b = seed.getAsJsonArray("banners");
                int i = r.i("id", -1);
                if (i < 0 || i >= b.size()) return null;
                title = b.get(i).getAsJsonObject().get("title").getAsString();
                text = b.get(i).getAsJsonObject().get("text").getAsString();
                break;
            }
            case "page/pay": {
                RechargeOrder o = null;
                for (RechargeOrder x : orders) if (x.ordersn.equals(r.s("ordersn"))) o = x;
                if (o == null) return null;
                title = "支付";
                text = "订单 " + o.ordersn + "，金额 " + fmt(o.money) + " 元。此环境不提供在线支付，订单保持未支付。";
                break;
            }
            default: return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(text)
                + "</p></body></html>";
    }

    // ------------------------------------------------------------------ helpers

    static void need(boolean ok, String msg) {
        if (!ok) throw new No(msg);
    }

    static Map<String, Object> ok(String msg) {
        return row("status", "y", "msg", msg);
    }

    static Map<String, Object> with(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private <T> List<T> page(List<T> all, Req r) {
        int size = size(r), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int size(Req r) {
        int size = r.i("pagesize", r.i("limit", 20));
        return size > 0 ? size : 20;
    }

    private static int width(Period p) {
        return p.sold * 100 / p.s.total;
    }

    private String str(String key) { return seed.get(key).getAsString(); }

    private String img(String name) { return root + "/img/" + name + ".png"; }

    private String avatar(User u) { return img("u" + u.uid); }

    private String pageUrl(String name) { return root + "/Wap/page/" + name; }

    private static String name(User u) { return u.nick.length() > 0 ? u.nick : mask(u.mobile); }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static boolean isMobile(String s) { return s.matches("1\\d{10}"); }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static String fmt(double d) {
        d = round(d);
        return d == Math.rint(d) ? "" + (long) d : String.format(java.util.Locale.ROOT, "%.2f", d).replaceAll("0$", "");
    }

    private static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    private static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
