// Stand-in for the app's backend: routes every request by path and computes the reply from seed.json and its own state.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public class Api extends Dispatcher {
    static final long DAY = 86400000L;
    static final String IMG = "http://img.shop.example/";
    final Gson gson = new Gson();
    final JsonObject seed;
    final List<JsonObject> goods = new ArrayList<>(), tbGoods = new ArrayList<>(), opts = new ArrayList<>(), articles = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final List<Map<String, Object>> earnings = new ArrayList<>(), messages = new ArrayList<>(), notices = new ArrayList<>(), feedback = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Integer, String> wxProfiles = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>();
    final Set<String> usedCodes = new HashSet<>();
    final Map<String, JsonObject> detailDes = new HashMap<>();
    final Random rnd = new Random();
    int seq = 5000;

    static class User {
        int id, level, parent, integral;
        String mobile, nickname, code, wx, wxName, openid;
        long created;
        boolean tbAuth, giftShown, packet;
        final Set<String> tokens = new HashSet<>(), readMsgs = new HashSet<>();
        final List<String> collections = new ArrayList<>(), views = new ArrayList<>();
        final Map<String, Set<String>> signs = new HashMap<>();
        final List<Map<String, Object>> addresses = new ArrayList<>(), coupons = new ArrayList<>(), freeOrders = new ArrayList<>(),
                cart = new ArrayList<>(), orders = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    Api() throws Exception {
        Path p = Path.of(Backend.storePath()).toAbsolutePath().getParent().resolve("seed.json");
        try (Reader r = new FileReader(p.toFile(), java.nio.charset.StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        seed.getAsJsonArray("goods").forEach(e -> goods.add(e.getAsJsonObject()));
        seed.getAsJsonArray("tbGoods").forEach(e -> tbGoods.add(e.getAsJsonObject()));
        seed.getAsJsonArray("opts").forEach(e -> opts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("articles").forEach(e -> articles.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.mobile = str(o, "mobile");
            u.nickname = str(o, "nickname");
            u.level = o.get("level").getAsInt();
            u.code = str(o, "code");
            u.parent = o.get("parent").getAsInt();
            u.wx = str(o, "wx_account");
            u.wxName = str(o, "wxName");
            u.integral = o.get("integral").getAsInt();
            u.created = now - o.get("daysAgo").getAsLong() * DAY;
            u.tbAuth = o.has("tbAuth");
            if (o.has("token")) u.tokens.add(str(o, "token"));
            if (o.has("address")) {
                Map<String, Object> a = new LinkedHashMap<>();
                o.getAsJsonObject("address").entrySet().forEach(en -> a.put(en.getKey(), en.getKey().equals("id") ? (Object) en.getValue().getAsLong() : en.getValue().getAsString()));
                u.addresses.add(a);
            }
            if (o.has("coupons")) for (JsonElement c : o.getAsJsonArray("coupons")) {
                JsonObject co = c.getAsJsonObject();
                u.coupons.add(coupon(co.get("id").getAsInt(), str(co, "code"), co.get("state").getAsInt(), now + co.get("daysLeft").getAsLong() * DAY));
            }
            if (o.has("freeOrders")) for (JsonElement f : o.getAsJsonArray("freeOrders")) {
                JsonObject fo = f.getAsJsonObject();
                JsonObject g = find(goods, fo.get("goods_id").getAsLong());
                int cid = fo.has("coupon_id") ? fo.get("coupon_id").getAsInt() : 0, status = fo.get("status").getAsInt();
                u.freeOrders.add(m("order_sn", str(fo, "order_sn"), "goods_id", g.get("goods_id").getAsLong(), "goods_name", str(g, "goods_name"),
                        "goods_thumbnail_url", img("goods/" + g.get("goods_id")), "order_amount", after(g), "order_status", status,
                        "order_status_desc", status == 1 ? "已支付" : status == 2 ? "已确认收货" : "已失效", "cs_desc", fo.has("cs_desc") ? str(fo, "cs_desc") : "",
                        "order_create_time", (now - fo.get("daysAgo").getAsLong() * DAY) / 1000, "coupon_id", cid, "draw", cid > 0 ? 1 : 0));
                if (fo.has("used")) u.coupons.add(use(coupon(cid, "coupon_new", 1, now + 20 * DAY), str(fo, "order_sn"), str(g, "goods_name")));
            }
            users.add(u);
        }
        User first = users.get(0);
        for (JsonElement c : seed.getAsJsonArray("cartGoods")) {
            JsonObject g = find(goods, c.getAsJsonObject().get("bookId").getAsLong());
            first.cart.add(cartItem(g, str(c.getAsJsonObject(), "dataType")));
        }
        Map<String, Object> paid = order(first, List.of(cartItem(find(goods, 1034), "plus")), first.addresses.get(0), now - 6 * DAY);
        paid.put("orderState", "1");
        ((Map<String, Object>) paid.get("orderBook")).put("mailCode", "SF" + (1000000000L + first.id));
        for (JsonElement e : seed.getAsJsonArray("earnings")) {
            JsonObject o = e.getAsJsonObject();
            earnings.add(m("user", o.get("user").getAsInt(), "from", o.get("from").getAsInt(), "goods_id", o.get("goods_id").getAsLong(),
                    "amount", o.get("amount").getAsInt(), "kind", str(o, "kind"), "status", str(o, "status"), "time", now - o.get("daysAgo").getAsLong() * DAY));
        }
        for (String k : new String[] {"messages", "notices"})
            for (JsonElement e : seed.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                (k.equals("messages") ? messages : notices).add(m("pushId", o.get("pushId").getAsInt(), "type", o.get("type").getAsInt(), "title", str(o, "title"),
                        "content", str(o, "content"), "date", date(now - o.get("daysAgo").getAsLong() * DAY), "user", o.has("user") ? o.get("user").getAsInt() : 0));
            }
    }

    // ---------- transport ----------

    Dispatcher tunnel() {
        Api a = this;
        return new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return a.dispatch(r); }
            @Override public MockResponse peek() { return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END); }
        };
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest r) {
        if ("CONNECT".equals(r.getMethod())) return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        String line = r.getRequestLine(), target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        HttpUrl url = target.startsWith("http") ? HttpUrl.parse(target) : HttpUrl.parse("https://" + r.getHeader("Host") + target);
        if (url != null && url.encodedPath().equals("/standin/sms")) return new MockResponse().setBody(sms.getOrDefault(url.queryParameter("mobile"), ""));
        if (url == null || !url.host().endsWith(".example")) return new MockResponse().setResponseCode(404);
        String path = url.encodedPath().replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp).*"))
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Png.of(path)));
        if (path.endsWith(".apk")) return apk(path);
        Q q = new Q(url, r.getBody().readUtf8());
        try {
            Object out = route(path.startsWith("/") ? path : "/" + path, q);
            if (out == null) return new MockResponse().setResponseCode(404).setBody("{\"code\":\"0404\",\"message\":\"no such endpoint\",\"success\":false}");
            if (out instanceof MockResponse mr) return mr;
            if (out instanceof String s) return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(s);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(gson.toJson(err("0500", e.toString())));
        }
    }

    class Q {
        final Map<String, String> p = new LinkedHashMap<>();
        Q(HttpUrl url, String body) {
            for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
            HttpUrl b = body.contains("=") ? HttpUrl.parse("http://x.example/?" + body) : null;
            if (b != null) for (String n : b.queryParameterNames()) p.putIfAbsent(n, b.queryParameter(n));
        }
        String s(String... keys) {
            for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty() && !p.get(k).equals("null")) return p.get(k).trim();
            return "";
        }
        long l(long def, String... keys) {
            try { return Long.parseLong(s(keys)); } catch (NumberFormatException e) { return def; }
        }
        int i(int def, String... keys) { return (int) l(def, keys); }
        User user() {
            String t = s("token");
            for (User u : users) if (u.tokens.contains(t)) return u;
            return null;
        }
    }

    // ---------- routing ----------

    Object route(String path, Q q) {
        User u = q.user();
        if ((path.contains("limit/") || path.contains("tblimit/")) && u == null && !path.startsWith("/app/tk/taobao/limit/login")) return LOGGED_OUT;
        switch (path) {
            case "/app/update/check": return update(q);
            case "/app/jgUpdateUserDevice": return "\"" + (u == null ? "ignored" : "ok") + "\"";
            case "/app/sendMobileMessage": return sendCode(q);
            case "/app/v2/loginBySecurityCode": return login(q);
            case "/app/v2/appWeixinlogin": return wxLogin(q);
            case "/app/v2/domobileBinding": return bindPhone(q);
            case "/app/tk/v2/appExit": if (u != null) u.tokens.remove(q.s("token")); return ok(null, "已退出");
            case "/app/tk/v2/limit/getUserAllMess": return ok(info(u));
            case "/app/user/updateUser": case "/app/tk/limit/user/updateUserInfo": return updateUser(path.contains("limit") ? u : byId(q.i(0, "userId")), q);
            case "/app/tk/v2/limit/gotOpenid": return u.openid == null ? m("code", "0099", "message", "未绑定微信", "success", false) : m("code", "0000", "message", "已绑定", "success", true, "entity", m("name", u.wxName));
            case "/app/tk/optional/getGiftsIndex": return newGift(u);
            // goods (pdd)
            case "/app/tk/v2/getGoodsSearch": return search(goods, q, u);
            case "/app/tk/v2/getGoodsHomePagSearch": return goodsList(byOpt(goods, q.s("opt_id")), q, Comparator.comparing((JsonObject g) -> !tag(g, "jingxuan")).thenComparing(by("sold").reversed()), false, 10);
            case "/app/tk/v2/getChaoJiBaoKuan": case "/app/getJinriBaoKuan": case "/app/tk/v2/getChaoJiBaoKuanMore": return channel("baokuan", q, by("sold").reversed());
            case "/app/tk/v2/getJinRiJingXuan": return channel("jingxuan", q, by("sold").reversed());
            case "/app/tk/v2/getXianShiMiaoSha": return channel("miaosha", q, by("coupon").reversed());
            case "/app/tk/v2/getPinMeiShi": return channel("meishi", q, by("sold").reversed());
            case "/app/tk/v2/getChaoZhiPinTuan": return channel("pintuan", q, by("sold").reversed());
            case "/app/tk/v2/getPinPaiShangXin": return channel("pinpai", q, by("goods_id").reversed());
            case "/app/tk/v2/getRecommendMingPinTopBanDan": return channel("mingpin_top", q, by("sold").reversed());
            case "/app/tk/v2/getRecommendMingPinDaEQuan": return channel("mingpin_daequan", q, by("coupon").reversed());
            case "/app/tk/v2/getRecommendMingPinTaoDaPai": return channel("mingpin_taodapai", q, by("sold").reversed());
            case "/app/tk/v2/getCaiNiXihuan": return like(u, q);
            case "/app/tk/v2/getUserRecord": return u == null ? LOGGED_OUT : goodsList(u.views.stream().map(k -> find(goods, Long.parseLong(k))).filter(Objects::nonNull).collect(Collectors.toList()), q, null, false, 20);
            case "/app/tk/v2/getGoodsDetailSingle": case "/app/v2/getGoodsDetailInfo": return detail(q, u);
            case "/app/tk/v2/getGoodsDetailDes": return detailDes(q);
            case "/app/tk/v2/updateGoodsDetailDes": return updateDes(q);
            case "/app/tk/v2/limit/getGoodsPromUrl": case "/app/tk/v2/limit/getPlusGiftGoodsPromUrl": return promo(u, q.l(0, "goods_id_list", "goods_id"));
            case "/app/tk/v2/limit/getGiftGoodsPromUrl": return gift(u, q);
            case "/app/tk/v2/getGoodsOpt": return options(q.i(0, "parent_opt_id"));
            case "/app/tk/v2/getGoodsHomePageOpt": return ok(m("goods_opt_list", optList(opts.stream().filter(o -> o.get("parent").getAsInt() == 0), true)));
            case "/app/tk/v2/getHotKeyWord": return hotWords();
            case "/app/tk/v2/getMerchant_list_response": return malls(q);
            case "/app/getFreeGiftsIndex": return rush(q);
            // taobao
            case "/app/tk/taobao/getGoodsSearch": return search(tbGoods, q, u);
            case "/app/tk/taobao/getGoodsHomePagSearch": return goodsList(byOpt(tbGoods, q.s("opt_id")), q, by("sold").reversed(), true, 10);
            case "/app/tk/taobao/getSubjectTaobaoGoods": return goodsList(filter(tbGoods, g -> has(g.getAsJsonArray("subjects"), q.i(2, "subject_id"))), q, by("sold").reversed(), true, 10);
            case "/app/tk/taobao/getChainixihuan": return tbLike(q);
            case "/app/tk/taobao/getGoodsHomePageOpt": return ok(m("goods_opt_list", optList(seedList("tbOpts").stream(), false)));
            case "/app/tk/taobao/getHomeOptIcon": return ok(seed.get("tbLabels"));
            case "/app/tk/taobao/getTaobaoDetail": return tbDetail(q);
            case "/app/tk/taobao/tblimit/getTbkCouponConvert": return tbCoupon(u, q);
            case "/app/tk/taobao/tblimit/getTaobaoShare": return tbShare(u, q);
            case "/app/tk/taobao/tpwdQuery": return tpwd(q);
            case "/app/tk/taobao/insertCsGoodsStore": return find(tbGoods, q.l(0, "itemId", "goods_id")) == null ? err("0004", "商品不存在") : ok(null, "已入库");
            case "/get-weixin-code.html": return q.s("redirect_uri").isEmpty() ? err("0001", "缺少回调地址")
                    : new MockResponse().setResponseCode(302).setHeader("Location", HttpUrl.parse(q.s("redirect_uri")).newBuilder().addQueryParameter("code", Long.toHexString(rnd.nextLong())).addQueryParameter("state", q.s("token")).build());
            case "/app/tk/taobao/limit/login": return tbAuthorize(q);
            case "/tb/desc": return tbDesc(q);
            // home, ads, themes
            case "/app/tk/v2/getIndex": return index();
            case "/app/getCsTheme": return themes("themes");
            case "/app/getTbTheme": return themes("tbThemes");
            case "/app/v2/getAppAdvertising": return ads(q.s("imageType"));
            case "/app/tk/v2/getAppOptAdvertising": return ads("opt");
            case "/app/tk/v2/getBangDanAdvertising": return ads("bangdan");
            case "/app/tk/v2/getAppCenterAdvertising": return ads("center");
            case "/app/tk/v2/getShopingCartAdvertising": return ads("cart");
            case "/app/tk/v2/getAppPayAdvertising": return ads("appPayAdvertising");
            case "/app/tk/v2/getAppSignAdvertising": return ads("getAppSignAdvertising");
            case "/app/coupon/getMaiDanAdvertising": return ads("maidan");
            case "/app/tk/v2/getAppCouponAdvertising": return ads("coupon");
            case "/app/tk/v2/getAppFamousAdvertising": return ads("famous");
            case "/app/v2/getFirstImage": return ads("splash");
            case "/app/tk/v2/limit/getCongzhi": return ok(m("single_url_list", m("mobile_short_url", "https://shop.example/recharge.html?pid=" + pid(u))));
            // articles
            case "/app/articleType/list": case "/app/tk/v2/articleType/list": return ok(seed.get("articleTypes"));
            case "/app/tk/v2/getArticleList/index": return articleIndex(q);
            case "/app/getArticleList/index": return ok(page(articles.stream().map(this::article).collect(Collectors.toList()), q, 10));
            case "/app/tk/v2/getArticleListbyType": return ok(m("articleList", page(articles.stream().filter(a -> q.s("type").isEmpty() || a.get("type").getAsString().equals(q.s("type"))).map(this::article).collect(Collectors.toList()), q, 10)));
            // collections
            case "/app/tk/v2/addCommodityCollect": return collect(u, q, true);
            case "/app/tk/v2/deleteMyCollect": return collect(u, q, false);
            case "/app/tk/v2/getAllCommodityCollectById": return collections(u, q);
            case "/app/getCommodityCollectById": return byId(q.i(0, "userId")) == null ? err("0001", "用户不存在") : ok(null, byId(q.i(0, "userId")).collections.size() + "");
            // sign-in and points
            case "/app/tk/v2/getUserIntegral": return signState(u);
            case "/app/tk/v2/getOtherIntegral": return signTask(u, q.s("integralKeyword"));
            // free orders and coupons
            case "/app/tk/optional/getMianDanActive": return freeActivity(u);
            case "/app/coupon/getLatestCouponUsers": return freeUsers();
            case "/app/tk/limit/coupon/getUserCoupon": return freeCoupons(u, q);
            case "/app/tk/limit/coupon/getMianDanRecord": return ok(u.freeOrders.stream().filter(f -> (int) f.get("order_status") == q.i(1, "type")).collect(Collectors.toList()));
            case "/app/tk/limit/coupon/bangdingCoupon": return bindCoupon(u, q);
            case "/app/tk/v2/getDiscountCoupon": return ok(m("discountcoupon", page(seedList("discountCoupons"), q, 10)));
            // messages
            case "/app/tk/v2/limit/getNoticeList": return ok(page(messages.stream().filter(x -> (int) x.get("user") == 0 || (int) x.get("user") == u.id).map(x -> withMark(x, u)).collect(Collectors.toList()), q, 20));
            case "/app/tk/getSystemMsgList": return ok(page(notices.stream().map(x -> withMark(x, u)).collect(Collectors.toList()), q, 20));
            case "/app/tk/recordReadMsg": return readMsg(u, q.s("msgId", "pushId"));
            case "/app/getSystemMsgInfo": return msgInfo(q.s("contentId", "pushId"));
            // cart, orders, payment
            case "/app/tk/v2/quick/queryUserShopCart": return u == null ? LOGGED_OUT : ok(u.cart);
            case "/app/tk/v2/getPlusGift": return addCart(u, q);
            case "/app/tk/v2/limit/createOrder": return createOrder(u, q);
            case "/app/order/list": return byId(q.i(0, "userId")) == null ? err("0001", "用户不存在") : ok(m("orderList", byId(q.i(0, "userId")).orders));
            case "/app/uc/address/add": return addAddress(q);
            case "/app/AliPay": case "/app/weixinPay": return pay(path.endsWith("AliPay"), q);
            case "/app/getOrderTracesByJson": return traces(q);
            // members, earnings, withdrawals
            case "/app/tk/v2/limit/getUserCenterVO": return memberCenter(u);
            case "/app/tk/v2/getFunsPageVO": return invited(u, q, 0);
            case "/app/tk/v3/getPlusPageVO": return invited(u, q, 1);
            case "/app/tk/v2/getLatestAmountFans": case "/app/tk/v2/getLatestAmountUsers": return latest(u);
            case "/app/v3/getFunsGoodsList": return memberGoods(u, "fans");
            case "/app/v3/getPlusGoodsList": return memberGoods(u, "plus");
            case "/app/tk/v3/limit/getMyFansVO": return fansManage(u, q);
            case "/app/tk/v2/getSonUserAmount": return u == null ? LOGGED_OUT : fanDetail(u, q);
            case "/app/tk/v2/limit/getBangDanVO": case "/app/tk/v2/limit/getBangDanVONew": case "/app/tk/v2/limit/getBangDanVOFans": return board(u, q, path.substring(path.lastIndexOf('/') + 1));
            case "/app/tk/v2/getBangDanMonth": return months();
            case "/app/tk/v2/getNUserAmountDetail": return inTransit(u, q);
            case "/app/tk/v2/getUserAmountMonthList": return accumulate(u);
            case "/app/tk/v2/getUserAmountMonthDetail": return monthDetail(u, q);
            case "/app/tk/v2/getWhitdrawAmountPageVO": return cash(u, q);
            case "/app/tk/v2/limit/transferPay": return withdraw(u, q.i(0, "amount"));
            case "/app/tk/limit/v2/getParentPddUserInfo": return ok(m("code", byId(u.parent) == null ? "" : byId(u.parent).code));
            case "/app/tk/v2/limit/posterCreate": return ok(m("list", seed.get("posters")));
            case "/app/tk/v2/limit/normalPosterCreate": return ok(m("url", "http://static.shop.example/poster/invite_" + u.code + ".png", "code", u.code));
            case "/app/tk/v2/limit/getPacket": case "/app/v2/getInitPacket": return redPacket(u);
            // misc
            case "/app/user/add/advice": return advice(q);
            case "/app/tk/v2/us/conversionProduct": return redeem(u, q.s("cdkey"));
            default: return path.endsWith(".html") ? "<html><head><title>优选</title></head><body>" + path + "</body></html>" : null;
        }
    }

    static final Map<String, Object> LOGGED_OUT = m("code", "0010", "message", "登录已失效，请重新登录", "success", false);

    // ---------- reply helpers ----------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static Map<String, Object> ok(Object entity) { return ok(entity, "成功"); }
    static Map<String, Object> ok(Object entity, String msg) { return m("code", "0000", "message", msg, "success", true, "entity", entity); }
    static Map<String, Object> err(String code, String msg) { return m("code", code, "message", msg, "success", false); }
    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    static String img(String p) { return IMG + p + ".png"; }
    static boolean has(JsonArray a, Object v) { for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true; return false; }
    static boolean tag(JsonObject g, String t) { return g.has("tags") && has(g.getAsJsonArray("tags"), t); }
    static int after(JsonObject g) { return g.get("price").getAsInt() - g.get("coupon").getAsInt(); }
    static Comparator<JsonObject> by(String k) { return Comparator.comparingLong(g -> g.get(k).getAsLong()); }
    static JsonObject find(List<JsonObject> l, long id) { for (JsonObject g : l) if (g.get("goods_id").getAsLong() == id) return g; return null; }
    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).collect(Collectors.toList()); }
    List<JsonObject> seedList(String k) { List<JsonObject> r = new ArrayList<>(); seed.getAsJsonArray(k).forEach(e -> r.add(e.getAsJsonObject())); return r; }
    User byId(int id) { for (User u : users) if (u.id == id) return u; return null; }
    User byMobile(String m) { for (User u : users) if (u.mobile.equals(m)) return u; return null; }
    User byCode(String c) { for (User u : users) if (u.code.equalsIgnoreCase(c)) return u; return null; }
    static String pid(User u) { return u == null ? "" : "8888_" + u.id; }
    static String mask(String mobile) { return mobile.substring(0, 3) + "****" + mobile.substring(7); }
    static String avatar(User u) { return "http://static.shop.example/avatar/" + u.id + ".png"; }

    static <T> List<T> page(List<T> all, Q q, int size) {
        int pg = Math.max(1, q.i(1, "page", "currentPage", "page_number")), sz = Math.max(1, q.i(size, "page_size", "pageSize", "limit"));
        return all.subList(Math.min(all.size(), (pg - 1) * sz), Math.min(all.size(), pg * sz));
    }

    // ---------- goods ----------

    Map<String, Object> goodsJson(JsonObject g, boolean tb) {
        long id = g.get("goods_id").getAsLong(), now = System.currentTimeMillis() / 1000;
        int price = g.get("price").getAsInt(), coupon = g.get("coupon").getAsInt(), sold = g.get("sold").getAsInt(), rate = g.get("rate").getAsInt();
        int award = after(g) * rate / 1000 / 2, total = 10000;
        String pic = img((tb ? "tb/" : "goods/") + id), name = str(g, "goods_name");
        Map<String, Object> r = m("goods_id", id, "goods_name", name, "goods_desc", name + "，" + str(g, "mall") + "热销好物，品质保障。",
                "goods_thumbnail_url", pic, "goods_image_url", pic, "mall_name", str(g, "mall"), "mall_type", tb ? str(g, "mall_type") : "PDD",
                "merchant_type", tb ? 0 : g.get("merchant_type").getAsInt(), "min_group_price", price, "min_normal_price", g.get("normal").getAsInt(),
                "coupon_discount", coupon, "coupon_price", coupon, "has_coupon", coupon > 0, "coupon_total_quantity", total,
                "coupon_remain_quantity", total - sold % total, "coupon_start_time", now - 3 * 86400, "coupon_end_time", now + 7 * 86400,
                "sold_quantity", sold, "sales_tip", sold >= 10000 ? sold / 1000 / 10.0 + "万" : String.valueOf(sold),
                "awardAmount", award, "plusAmount", award * 8 / 5, "shareRebate", award, "promotion_rate", rate, "opt_id", g.get("opt_id").getAsInt(),
                "category_id", g.get("opt_id").getAsInt(), "avg_desc", 470 + (int) (id % 30), "avg_serv", 480 + (int) (id % 20), "avg_lgst", 460 + (int) (id % 40),
                "goods_gallery_urls", tb ? List.of(IMG + "tb/" + id + "_1.png", IMG + "tb/" + id + "_2.png") : List.of(pic, IMG + "goods/" + id + "_1.png", IMG + "goods/" + id + "_2.png"),
                "platform", tb ? "taobao" : "pdd");
        return r;
    }

    Object goodsList(List<JsonObject> src, Q q, Comparator<JsonObject> order, boolean tb, int size) {
        List<JsonObject> l = new ArrayList<>(src);
        Comparator<JsonObject> c = switch (q.i(0, "sort_type")) {
            case 1 -> by("rate"); case 2 -> by("rate").reversed(); case 3 -> by("price"); case 4 -> by("price").reversed();
            case 5 -> by("sold"); case 6 -> by("sold").reversed(); case 7 -> by("coupon"); case 8 -> by("coupon").reversed();
            case 9 -> Comparator.comparingInt(Api::after); case 10 -> Comparator.comparingInt(Api::after).reversed(); default -> order;
        };
        if (c != null) l.sort(c);
        List<Map<String, Object>> items = page(l, q, size).stream().map(g -> goodsJson(g, tb)).collect(Collectors.toList());
        return ok(m("goods_search_response", m("goods_list", items, "total_count", l.size())));
    }

    List<JsonObject> byOpt(List<JsonObject> src, String opt) {
        if (opt.isEmpty() || opt.equals("0")) return src;
        int o = Integer.parseInt(opt.replaceAll("\\D", "0"));
        return filter(src, g -> g.get("opt_id").getAsInt() == o || parentOf(g.get("opt_id").getAsInt()) == o);
    }

    int parentOf(int opt) { for (JsonObject o : opts) if (o.get("opt_id").getAsInt() == opt) return o.get("parent").getAsInt(); return -1; }

    Object channel(String tag, Q q, Comparator<JsonObject> order) { return goodsList(filter(goods, g -> tag(g, tag)), q, order, false, 10); }

    Object search(List<JsonObject> src, Q q, User u) {
        String kw = q.s("keyword", "keyWord");
        if (!kw.isEmpty()) searches.merge(kw, 1, Integer::sum);
        List<String> words = Arrays.asList(kw.toLowerCase().split("\\s+"));
        return goodsList(filter(byOpt(src, q.s("opt_id")), g -> words.stream().allMatch(w -> str(g, "goods_name").toLowerCase().contains(w) || str(g, "mall").toLowerCase().contains(w))),
                q, null, src == tbGoods, 10);
    }

    Object like(User u, Q q) {
        Set<Integer> liked = new HashSet<>();
        if (u != null) for (String k : u.collections) if (k.startsWith("pdd:")) { JsonObject g = find(goods, Long.parseLong(k.substring(4))); if (g != null) liked.add(parentOf(g.get("opt_id").getAsInt())); }
        List<JsonObject> l = filter(goods, g -> u == null || !u.collections.contains("pdd:" + g.get("goods_id")));
        l.sort(Comparator.comparing((JsonObject g) -> !liked.contains(parentOf(g.get("opt_id").getAsInt()))).thenComparing(by("sold").reversed()));
        return goodsList(l, q, null, false, 10);
    }

    Object tbLike(Q q) {
        JsonObject g = find(tbGoods, q.l(0, "itemId", "goods_id"));
        if (g == null) return err("0004", "商品不存在");
        return goodsList(filter(tbGoods, x -> x != g && x.get("opt_id").equals(g.get("opt_id"))), q, by("sold").reversed(), true, 10);
    }

    Object detail(Q q, User u) {
        long id = q.l(0, "goods_id");
        JsonObject g = find(goods, id);
        if (g == null) return ok(m("error_code", 50001L, "error_msg", "商品已下架或不存在"));
        if (u != null) { u.views.remove(id + ""); u.views.add(0, id + ""); }
        return noCouponCode(ok(m("goods_detail_response", m("goods_details", List.of(goodsJson(g, false))), "pdd_url", "http://shop.example/goods.html?goods_id=" + id)), g);
    }

    Object detailDes(Q q) {
        long id = q.l(0, "goods_id");
        JsonObject g = find(goods, id);
        if (g == null) return err("0004", "商品不存在");
        if (detailDes.containsKey(id + "")) return ok(detailDes.get(id + ""));
        List<Object> gallery = new ArrayList<>();
        for (int i = 1; i <= 3; i++) gallery.add(m("url", "//img.shop.example/detail/" + id + "_" + i + ".png", "width", 750, "height", 500 + 100 * i));
        return ok(m("goodsId", id + "", "goodsName", str(g, "goods_name"), "goodsDesc", goodsJson(g, false).get("goods_desc"), "pddUrl", "http://shop.example/goods.html?goods_id=" + id,
                "realDesc", true, "shareDesc", str(g, "goods_name") + "，券后仅需" + after(g) / 100.0 + "元！", "detailGallery", gallery));
    }

    Object updateDes(Q q) {
        try {
            JsonObject d = JsonParser.parseString(q.s("pddGoodsDetailDes")).getAsJsonObject();
            if (str(d, "goodsId").isEmpty() || find(goods, Long.parseLong(str(d, "goodsId"))) == null) return err("0004", "商品不存在");
            d.addProperty("realDesc", true);
            detailDes.put(str(d, "goodsId"), d);
            return ok(null, "已更新");
        } catch (RuntimeException e) {
            return err("0001", "详情格式错误");
        }
    }

    Object promo(User u, long id) {
        JsonObject g = find(goods, id);
        if (g == null) return err("0004", "商品不存在");
        String url = "https://shop.example/goods.html?goods_id=" + id + "&pid=" + pid(u);
        return ok(m("goods_promotion_url_generate_response", m("goods_promotion_url_list",
                List.of(m("we_app_web_view_url", url, "we_app_web_view_short_url", "https://shop.example/s/" + Long.toString(id * 97 + u.id, 36), "url", url)))));
    }

    Object options(int parent) {
        if (parent == 0) return ok(m("goods_opt_get_response", m("goods_opt_list", optList(opts.stream().filter(o -> o.get("parent").getAsInt() == 0), false))));
        return ok(optList(opts.stream().filter(o -> o.get("parent").getAsInt() == parent), false));
    }

    List<Object> optList(java.util.stream.Stream<JsonObject> s, boolean withAll) {
        List<Object> r = new ArrayList<>();
        if (withAll) r.add(m("opt_id", 0, "opt_name", "精选", "image", img("opt/0")));
        s.forEach(o -> r.add(m("opt_id", o.get("opt_id").getAsInt(), "opt_name", str(o, "opt_name"), "image", img("opt/" + o.get("opt_id")))));
        return r;
    }

    Object hotWords() {
        List<String> words = new ArrayList<>();
        seed.getAsJsonArray("keywords").forEach(e -> words.add(e.getAsString()));
        searches.keySet().stream().filter(k -> !words.contains(k)).forEach(words::add);
        List<String> ranked = new ArrayList<>(words);
        ranked.sort(Comparator.comparing((String k) -> -searches.getOrDefault(k, 0)).thenComparing(words::indexOf));
        return ok(ranked.stream().limit(10).map(k -> m("keyword", k)).collect(Collectors.toList()));
    }

    Object malls(Q q) {
        Map<String, List<JsonObject>> byMall = new LinkedHashMap<>();
        for (JsonObject g : goods) if (g.get("merchant_type").getAsInt() >= 2) byMall.computeIfAbsent(str(g, "mall"), k -> new ArrayList<>()).add(g);
        List<Object> l = new ArrayList<>();
        byMall.forEach((name, gs) -> {
            int maxCoupon = gs.stream().mapToInt(g -> g.get("coupon").getAsInt()).max().orElse(0);
            l.add(m("mall_name", name, "img_url", img("mall/" + Math.abs(name.hashCode())), "couponurl", "https://shop.example/mall.html?name=" + name,
                    "merchant_type", gs.get(0).get("merchant_type").getAsInt(), "sold_quantity", gs.stream().mapToInt(g -> g.get("sold").getAsInt()).sum(),
                    "avg_desc", 480, "avg_serv", 482, "avg_lgst", 476, "mall_coupon_info_list", List.of(m("discount", maxCoupon, "max_discount_amount", maxCoupon)),
                    "goods_detail_vo_list", gs.stream().map(g -> goodsJson(g, false)).collect(Collectors.toList())));
        });
        return ok(m("mall_search_info_vo_list", page(l, q, 5)));
    }

    Object rush(Q q) {
        List<Object> l = filter(goods, g -> tag(g, "rush")).stream().map(g -> { Map<String, Object> x = goodsJson(g, false); x.put("desc", "限量" + (100 - g.get("sold").getAsInt() % 100) + "件，先到先得"); return (Object) x; }).collect(Collectors.toList());
        return ok(m("bg_image", "activity/rush_bg.png", "notesUrl", "activity/rush_rule.png", "goods_list", page(l, q, 20)));
    }

    // ---------- taobao ----------

    Object tbDetail(Q q) {
        JsonObject g = find(tbGoods, q.l(0, "itemId", "goods_id"));
        if (g == null) return err("0004", "商品不存在或已下架");
        Map<String, Object> d = goodsJson(g, true);
        long id = g.get("goods_id").getAsLong();
        d.put("detail_url", "https://shop.example/tb/item.html?id=" + id);
        d.put("jsonString", "http://api.store.example/tb/desc?itemId=" + id);
        d.put("share_info", str(g, "goods_name") + "，券后" + after(g) / 100.0 + "元，" + str(g, "mall") + "发货");
        return noCouponCode(ok(d), g);
    }

    /** A detail reply for a goods without a coupon carries code "0030" (the app then opens its link as a page). */
    static Map<String, Object> noCouponCode(Map<String, Object> reply, JsonObject g) {
        if (g.get("coupon").getAsInt() == 0) reply.put("code", "0030");
        return reply;
    }

    Object tbDesc(Q q) {
        long id = q.l(0, "itemId");
        if (find(tbGoods, id) == null) return err("0004", "商品不存在");
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= 3; i++) pages.add("<img size=\"750x" + (400 + 100 * i) + "\">//img.shop.example/tb/desc/" + id + "_" + i + ".png</img>");
        return m("data", m("wdescContent", m("pages", pages)));
    }

    Object tbCoupon(User u, Q q) {
        JsonObject g = find(tbGoods, q.l(0, "itemId"));
        if (g == null) return err("0004", "商品不存在");
        if (!u.tbAuth) return err("0011", "请先完成淘宝授权");
        return ok("https://shop.example/tb/coupon.html?itemId=" + g.get("goods_id") + "&pid=" + pid(u));
    }

    Object tbShare(User u, Q q) {
        JsonObject g = find(tbGoods, q.l(0, "itemId"));
        if (g == null) return err("0004", "商品不存在");
        if (!u.tbAuth) return m("code", "0100", "message", "请先授权淘宝账号", "success", true);
        int earn = (int) goodsJson(g, true).get(u.level > 0 ? "plusAmount" : "awardAmount");
        return m("code", "0099", "message", "已授权", "success", false, "entity", m("content", str(g, "goods_name") + " 券后¥" + after(g) / 100.0,
                "shareEarn", earn / 100f, "downloudUrl", "http://static.shop.example/app/youxuan-1.0.apk", "inviteCodeDesc", "邀请码：" + u.code));
    }

    Object tbAuthorize(Q q) {
        User u = users.stream().filter(x -> x.tokens.contains(q.s("state", "token"))).findFirst().orElse(null);
        if (u == null) return "<html><body>授权失败：请先登录</body></html>";
        u.tbAuth = true;
        return "<html><body>淘宝授权成功</body></html>";
    }

    Object tpwd(Q q) {
        String text = q.s("queryString");
        if (text.isEmpty()) return err("0001", "口令不能为空");
        for (List<JsonObject> l : List.of(tbGoods, goods))
            for (JsonObject g : l) {
                String name = str(g, "goods_name");
                if (text.contains(name) || text.contains(name.split(" ")[0]) || text.contains(g.get("goods_id").getAsString())) return ok(name);
            }
        return err("0004", "未识别到商品");
    }

    // ---------- home, ads, articles ----------

    Object ads(String place) { return ok(seed.getAsJsonObject("ads").has(place) ? seed.getAsJsonObject("ads").get(place) : new JsonArray()); }

    Object index() {
        JsonObject a = seed.getAsJsonObject("ads");
        return ok(m("websiteImages", m("indexCenterBanner", a.get("indexCenterBanner"), "appGoodsOpt", a.get("appGoodsOpt"),
                "appArticleAdvertising", a.get("appArticleAdvertising"), "getAppSignAdvertising", a.get("getAppSignAdvertising"), "appPayAdvertising", a.get("appPayAdvertising"))));
    }

    Object themes(String k) {
        List<Object> l = new ArrayList<>();
        seed.getAsJsonArray(k).forEach(e -> l.add(m("list", e)));
        return ok(l);
    }

    Map<String, Object> article(JsonObject a) {
        int id = a.get("id").getAsInt();
        return m("id", id, "type", a.get("type").getAsInt(), "title", str(a, "title"), "author", str(a, "author"), "content", str(a, "content"),
                "picture", "http://static.shop.example/article/" + id + ".png", "keyWord", "http://shop.example/article/" + id + ".html");
    }

    Object articleIndex(Q q) {
        List<Map<String, Object>> latest = new ArrayList<>();
        for (int i = articles.size() - 1; i >= 0; i--) latest.add(article(articles.get(i)));
        return ok(m("homeRecommend", page(articles.stream().filter(a -> a.has("recommend") && a.get("recommend").getAsBoolean()).map(this::article).collect(Collectors.toList()), q, 10), "lastArticle", page(latest, q, 10)));
    }

    // ---------- users ----------

    MockResponse apk(String path) {
        JsonObject v = seed.getAsJsonObject("version");
        if (!str(v, "downloadUrl").endsWith(path)) return new MockResponse().setResponseCode(404);
        Buffer b = new Buffer();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b.outputStream())) {
            z.putNextEntry(new java.util.zip.ZipEntry("assets/version"));
            z.write(str(v, "versionNo").getBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(b);
    }

    Object update(Q q) {
        JsonObject v = seed.getAsJsonObject("version");
        boolean has = cmp(str(v, "versionNo"), q.s("currentVersion")) > 0;
        return ok(m("hasUpdate", has, "forceUpdate", has && v.get("forceUpdate").getAsBoolean(), "versionNo", str(v, "versionNo"), "downloadUrl", str(v, "downloadUrl")));
    }

    static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
    static int num(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    Object sendCode(Q q) {
        String mobile = q.s("mobile");
        if (!mobile.matches("1\\d{10}")) return err("0001", "手机号格式不正确");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mobile, code);
        // The code is never sent to the phone, unlike a real SMS gateway. It is only printed and
        // stored in sms, and dispatch hands it back to any request on the standin sms path.
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok(m("needPlusCode", byMobile(mobile) == null), "验证码已发送");
    }

    /** Checks the SMS code of the request's phone and signs a new phone up under its invite code: an error reply, or null with the user in out[0]. */
    Object signUp(Q q, User[] out) {
        String mobile = q.s("mobile"), code = q.s("securityCode"), plusCode = q.s("plus_code");
        if (!mobile.matches("1\\d{10}")) return err("0001", "手机号格式不正确");
        if (code.isEmpty() || !code.equals(sms.get(mobile))) return err("0002", "验证码错误");
        User u = byMobile(mobile);
        if (u == null) {
            User parent = byCode(plusCode);
            if (parent == null) return err("0003", plusCode.isEmpty() ? "请输入邀请码" : "邀请码无效");
            u = newUser(mobile, parent);
        }
        sms.remove(mobile);
        out[0] = u;
        return null;
    }

    User newUser(String mobile, User parent) {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(1000) + 1;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.code = "YX" + u.id;
        u.parent = parent.id;
        u.wx = "";
        u.created = System.currentTimeMillis();
        u.coupons.add(coupon(++seq, "coupon_new", 0, u.created + 30 * DAY));
        parent.coupons.add(coupon(++seq, parent.level > 0 ? "coupon_plus_invite" : "coupon_nomal_invite", 0, u.created + 30 * DAY));
        users.add(u);
        return u;
    }

    Map<String, Object> session(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(t);
        return m("token", t, "userExpand", m("id", u.id, "nickname", u.nickname, "mobile", u.mobile), "pddUserVO", m("code", u.code, "level", u.level, "pid", pid(u)));
    }

    Object login(Q q) {
        User[] u = new User[1];
        Object bad = signUp(q, u);
        return bad != null ? bad : ok(session(u[0]), "登录成功");
    }

    Object wxLogin(Q q) {
        String code = q.s("code");
        if (code.isEmpty()) return err("0001", "微信授权失败");
        String openid = "wx-" + code;
        for (User u : users) if (openid.equals(u.openid)) { Map<String, Object> s = session(u); s.put("needBinding", false); return ok(s); }
        int profile = wxProfiles.size() + 1;
        wxProfiles.put(profile, openid);
        return ok(m("needBinding", true, "profileId", profile));
    }

    Object bindPhone(Q q) {
        String openid = wxProfiles.get(q.i(0, "profileId"));
        if (openid == null) return err("0001", "微信信息已失效，请重新授权");
        User[] found = new User[1];
        Object bad = signUp(q, found);
        if (bad != null) return bad;
        User u = found[0];
        u.openid = openid;
        if (u.wxName == null || u.wxName.isEmpty()) u.wxName = u.nickname;
        return ok(session(u), "绑定成功");
    }

    Object updateUser(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        String nick = q.s("nickname"), wx = q.s("wx_account");
        if (nick.isEmpty() && wx.isEmpty()) return err("0001", "修改内容不能为空");
        if (!nick.isEmpty()) u.nickname = nick;
        if (!wx.isEmpty()) { u.wx = wx; if (u.wxName == null || u.wxName.isEmpty()) u.wxName = wx; }
        return ok(null, "修改成功");
    }

    int[] amounts(User u) {
        int settled = 0, pending = 0;
        for (Map<String, Object> e : earnings)
            if ((int) e.get("user") == u.id) { if (e.get("status").equals("settled")) settled += (int) e.get("amount"); else if (e.get("status").equals("pending")) pending += (int) e.get("amount"); }
        int drawn = u.withdrawals.stream().mapToInt(w -> (int) w.get("apply_amount")).sum();
        return new int[] {settled - drawn, pending, settled + pending, drawn};
    }

    Object info(User u) {
        int[] a = amounts(u);
        return m("userExpand", m("id", u.id, "nickname", u.nickname, "avatar", avatar(u), "wx_account", u.wx, "mobile", u.mobile),
                "pddUserVO", m("code", u.code, "level", u.level, "pid", pid(u)), "amountMap", m("amount", a[0], "nAmount", a[1], "totalAmount", a[2]),
                "userIntegralMap", m("currentIntegral", u.integral), "userAddressList", u.addresses);
    }

    Object newGift(User u) {
        int own = u == null ? 0 : (int) u.coupons.stream().filter(c -> (int) c.get("state") == 0).count();
        boolean show = u == null || (!u.giftShown && own > 0);
        if (u != null) u.giftShown = true;
        return ok(m("isShow", show, "imageUrl", "activity/new_gift.png", "selfCouponNumber", own));
    }

    // ---------- collections ----------

    Object collect(User u, Q q, boolean add) {
        if (u == null) return LOGGED_OUT;
        String platform = q.s("platform").isEmpty() ? "pdd" : q.s("platform");
        long id = q.l(0, "skuId", "goods_id");
        if (find(platform.equals("pdd") ? goods : tbGoods, id) == null) return err("0004", "商品不存在");
        String key = platform + ":" + id;
        if (add) {
            if (!u.collections.contains(key)) u.collections.add(0, key);
            return ok(null, "收藏成功");
        }
        return u.collections.remove(key) ? ok(null, "已取消收藏") : err("0005", "该商品未收藏");
    }

    Object collections(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        String platform = q.s("platform");
        List<Map<String, Object>> l = new ArrayList<>();
        for (String k : u.collections) {
            String[] pk = k.split(":");
            if (!platform.isEmpty() && !pk[0].equals(platform)) continue;
            boolean tb = !pk[0].equals("pdd");
            JsonObject g = find(tb ? tbGoods : goods, Long.parseLong(pk[1]));
            if (g != null) l.add(goodsJson(g, tb));
        }
        return ok(m("goods_search_response", m("goods_list", page(l, q, 100), "total_count", l.size())));
    }

    // ---------- sign-in and points ----------

    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    Object signState(User u) {
        if (u == null) return LOGGED_OUT;
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<Integer> week = new ArrayList<>();
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1))
            if (u.signs.getOrDefault(day(c.getTimeInMillis()), Set.of()).contains("login")) week.add((i + 1) % 7);
        JsonObject tasks = seed.getAsJsonObject("signTasks");
        List<Object> done = new ArrayList<>();
        for (String t : u.signs.getOrDefault(day(System.currentTimeMillis()), Set.of())) done.add(m("description", tasks.getAsJsonArray(t).get(0).getAsString()));
        return ok(m("litt1", week, "list2", done));
    }

    Object signTask(User u, String task) {
        if (u == null) return LOGGED_OUT;
        JsonObject tasks = seed.getAsJsonObject("signTasks");
        if (!tasks.has(task)) return err("0001", "未知的积分任务");
        Set<String> today = u.signs.computeIfAbsent(day(System.currentTimeMillis()), k -> new HashSet<>());
        if (!today.add(task)) return err("0006", "今日已完成该任务");
        int points = tasks.getAsJsonArray(task).get(1).getAsInt();
        u.integral += points;
        return ok(m("integral", points, "currentIntegral", u.integral), "获得" + points + "积分");
    }

    // ---------- free orders and coupons ----------

    Map<String, Object> coupon(int id, String code, int state, long expires) {
        return m("id", id, "code", code, "state", state, "desc", str(seed.getAsJsonObject("freeCouponDesc"), code), "goods_name", "", "order_sn", "", "expiration_time", date(expires), "expires", expires);
    }

    static Map<String, Object> use(Map<String, Object> c, String orderSn, String goodsName) {
        c.put("state", 1);
        c.put("order_sn", orderSn);
        c.put("goods_name", goodsName);
        return c;
    }

    int couponState(Map<String, Object> c) { return (int) c.get("state") == 0 && (long) c.get("expires") < System.currentTimeMillis() ? 2 : (int) c.get("state"); }

    Object freeActivity(User u) {
        Map<String, Object> e = m("rule", seed.get("freeRule").getAsString(), "rule_more", seed.get("freeRuleMore").getAsString(),
                "totalCouponNumber", users.stream().mapToLong(x -> x.coupons.size()).sum(),
                "selfCouponNumber", u == null ? 0 : u.coupons.stream().filter(c -> couponState(c) == 0).count());
        for (String group : new String[] {"new", "nomal_invite", "plus_invite"})
            e.put("coupon_" + group + "_goods", filter(goods, g -> tag(g, "gift_" + group)).stream().map(g -> {
                Map<String, Object> x = goodsJson(g, false);
                boolean taken = u != null && u.freeOrders.stream().anyMatch(f -> f.get("goods_id").equals(g.get("goods_id").getAsLong()));
                x.put("name", str(g, "goods_name"));
                x.put("image", "goods/" + g.get("goods_id") + ".png");
                x.put("cs_price", after(g));
                x.put("state", taken ? 2 : 1);
                return x;
            }).collect(Collectors.toList()));
        return ok(e);
    }

    Object freeUsers() {
        List<Object> l = new ArrayList<>();
        for (User u : users)
            for (Map<String, Object> c : u.coupons)
                if ((int) c.get("state") == 1) l.add(m("content", u.nickname + " 使用免单券免费领取了 " + c.get("goods_name"), "imgUrl", avatar(u)));
        return ok(m("valueObject", l));
    }

    Object freeCoupons(User u, Q q) {
        int type = q.i(1, "type") - 1;
        String order = q.s("order_sn");
        List<Map<String, Object>> l = u.coupons.stream().filter(c -> couponState(c) == type && (order.isEmpty() || type != 1 || order.equals(c.get("order_sn")))).collect(Collectors.toList());
        return ok(m("list", page(l, q, 10)));
    }

    Object bindCoupon(User u, Q q) {
        int id = q.i(0, "coupon_id");
        String order = q.s("order_sn");
        Map<String, Object> c = u.coupons.stream().filter(x -> (int) x.get("id") == id).findFirst().orElse(null);
        if (c == null) return err("0001", "免单券不存在");
        if (couponState(c) == 1) return err("0002", "免单券已使用");
        if (couponState(c) == 2) return err("0003", "免单券已过期");
        Map<String, Object> f = u.freeOrders.stream().filter(x -> x.get("order_sn").equals(order)).findFirst().orElse(null);
        if (f == null) return err("0004", "订单不存在");
        if ((int) f.get("coupon_id") != 0) return err("0005", "该订单已绑定免单券");
        if ((int) f.get("order_status") == 3) return err("0006", "无效订单不能绑定");
        f.put("coupon_id", id);
        f.put("draw", 1);
        use(c, order, (String) f.get("goods_name"));
        return ok(null, "绑定成功");
    }

    Object gift(User u, Q q) {
        long id = q.l(0, "goods_id_list");
        JsonObject g = find(goods, id);
        if (g == null || !((JsonArray) g.get("tags")).toString().contains("gift_")) return err("0004", "该商品不是免单商品");
        if (u.coupons.stream().noneMatch(c -> couponState(c) == 0)) return err("0007", "暂无可用的免单券");
        return promo(u, id);
    }

    // ---------- messages ----------

    Map<String, Object> withMark(Map<String, Object> x, User u) {
        Map<String, Object> r = new LinkedHashMap<>(x);
        r.put("mark", u != null && u.readMsgs.contains(x.get("pushId") + "") ? 1 : 0);
        return r;
    }

    Object readMsg(User u, String id) {
        if (u == null) return LOGGED_OUT;
        if (messages.stream().noneMatch(x -> (x.get("pushId") + "").equals(id)) && notices.stream().noneMatch(x -> (x.get("pushId") + "").equals(id))) return err("0004", "消息不存在");
        u.readMsgs.add(id);
        return ok(null, "已读");
    }

    Object msgInfo(String id) {
        for (List<Map<String, Object>> l : List.of(notices, messages))
            for (Map<String, Object> x : l) if ((x.get("pushId") + "").equals(id)) return ok(m("title", x.get("title"), "content", x.get("content"), "date", x.get("date")));
        return err("0004", "消息不存在");
    }

    // ---------- cart, orders, payment ----------

    Map<String, Object> cartItem(JsonObject g, String type) {
        long id = g.get("goods_id").getAsLong();
        return m("id", ++seq, "dataType", type, "book", m("bookId", id, "bookName", str(g, "goods_name"), "bookImg", img("goods/" + id), "bookInfo", goodsJson(g, false).get("goods_desc"),
                "price", g.get("normal").getAsInt() / 100.0, "nowPrice", after(g) / 100.0, "rebatePrice", g.get("coupon").getAsInt() / 100.0));
    }

    Object addCart(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        JsonObject g = find(goods, q.l(0, "goods_id", "goods_id_list"));
        if (g == null || !tag(g, "plus")) return err("0004", "该商品不是Plus礼包商品");
        u.cart.add(cartItem(g, "plus"));
        return ok(null, "已加入购物车");
    }

    Map<String, Object> order(User u, List<Map<String, Object>> items, Map<String, Object> address, long t) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t)) + (++seq);
        double sum = 0;
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> c : items) {
            sum += (double) ((Map<?, ?>) c.get("book")).get("nowPrice");
            details.add(m("orderNo", no, "dataType", c.get("dataType"), "shopName", "优选Plus礼包", "shopImg", "http://static.shop.example/shop/plus.png", "book", c.get("book")));
        }
        Map<String, Object> o = m("orderNo", no, "orderState", "INIT", "createTime", date(t), "sumPrice", Math.round(sum * 100) / 100.0,
                "orderBook", m("addressId", ((Number) address.get("id")).longValue(), "mailCode", ""), "orderDetailsList", details);
        u.orders.add(0, o);
        u.cart.removeAll(items);
        return o;
    }

    Object createOrder(User u, Q q) {
        Set<String> ids = new HashSet<>(Arrays.asList(q.s("cartIds").split(",")));
        List<Map<String, Object>> items = u.cart.stream().filter(c -> ids.contains(c.get("id") + "")).collect(Collectors.toList());
        if (items.isEmpty()) return err("0001", "请选择要结算的商品");
        Map<String, Object> a = u.addresses.stream().filter(x -> String.valueOf(((Number) x.get("id")).longValue()).equals(q.s("addressId"))).findFirst().orElse(null);
        if (a == null) return err("0002", "请选择收货地址");
        Map<String, Object> o = order(u, items, a, System.currentTimeMillis());
        return ok(m("orderNo", o.get("orderNo"), "createTime", o.get("createTime"), "sumPrice", o.get("sumPrice")), "下单成功");
    }

    Object addAddress(Q q) {
        User u = byId(q.i(0, "userId"));
        if (u == null) return err("0001", "用户不存在");
        String receiver = q.s("receiver"), mobile = q.s("mobile"), addr = q.s("address");
        if (receiver.isEmpty() || addr.isEmpty() || !mobile.matches("1\\d{10}")) return err("0002", "请填写完整的收货信息");
        Map<String, Object> a = u.addresses.stream().filter(x -> String.valueOf(((Number) x.get("id")).longValue()).equals(q.s("id"))).findFirst().orElse(null);
        if (a == null) { a = m("id", (long) ++seq); u.addresses.add(a); }
        a.putAll(m("receiver", receiver, "mobile", mobile, "provinceStr", q.s("provinceStr"), "cityStr", q.s("cityStr"), "townStr", q.s("townStr"), "address", addr));
        return ok(m("orderNo", "", "createTime", date(System.currentTimeMillis()), "sumPrice", 0.0), "地址已保存");
    }

    Object pay(boolean ali, Q q) {
        User u = byId(q.i(0, "userId"));
        if (u == null) return err("0001", "用户不存在");
        Map<String, Object> o = u.orders.stream().filter(x -> x.get("orderNo").equals(q.s("orderNo"))).findFirst().orElse(null);
        if (o == null) return err("0004", "订单不存在");
        if (!"INIT".equals(o.get("orderState"))) return err("0005", "订单已支付");
        double paid;
        try { paid = Double.parseDouble(q.s("sumPrice")); } catch (NumberFormatException e) { paid = -1; }
        if (Math.abs((double) o.get("sumPrice") - paid) > 0.001) return err("0006", "支付金额与订单不符");
        String no = (String) o.get("orderNo");
        // Both payment replies carry made-up signatures. The Alipay order string uses a fixed sign
        // and app_id of standin. The WeChat Pay paySign below is the hash code of the order number
        // joined to the sum. The real services expect signatures computed over the fields with the
        // merchant's key.
        if (ali) return m("code", "0100", "message", "成功", "success", true, "entity", "app_id=standin&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + o.get("sumPrice") + "\"}&method=alipay.trade.app.pay&sign=standin");
        return ok(m("appid", "wx-standin", "partnerid", "1900000000", "prepayid", "wx" + no, "package", "Sign=WXPay", "noncestr", Long.toHexString(rnd.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", Integer.toHexString((no + o.get("sumPrice")).hashCode())));
    }

    Object traces(Q q) {
        User u = byId(q.i(0, "userId"));
        String exp = q.s("expNo");
        Map<String, Object> o = u == null ? null : u.orders.stream().filter(x -> exp.equals(((Map<?, ?>) x.get("orderBook")).get("mailCode"))).findFirst().orElse(null);
        if (o == null) return m("Success", false, "success", false, "LogisticCode", exp, "ShipperCode", "", "Traces", List.of());
        String shipper = exp.replaceAll("\\d", "");
        String name = str(seed.getAsJsonObject("expresses"), shipper);
        long t = System.currentTimeMillis();
        return m("Success", true, "success", true, "LogisticCode", exp, "ShipperCode", shipper, "Traces", List.of(
                m("AcceptTime", date(t - 5 * DAY), "AcceptStation", "【杭州】" + name + " 已揽收"), m("AcceptTime", date(t - 4 * DAY), "AcceptStation", "【杭州转运中心】已发出"),
                m("AcceptTime", date(t - 2 * DAY), "AcceptStation", "【" + ((Map<?, ?>) u.addresses.get(0)).get("cityStr") + "】派件中")));
    }

    // ---------- members, earnings, withdrawals ----------

    List<User> children(User u, Integer level) { return users.stream().filter(x -> x.parent == u.id && (level == null || (level == 0) == (x.level == 0))).collect(Collectors.toList()); }

    static boolean sameDay(long a, long b) { return day(a).equals(day(b)); }
    static boolean sameMonth(long a, long b) { return day(a).substring(0, 7).equals(day(b).substring(0, 7)); }

    Map<String, Object> counts(List<User> l) {
        long now = System.currentTimeMillis();
        return m("currentDayNum", l.stream().filter(x -> sameDay(x.created, now)).count(), "currentMonNum", l.stream().filter(x -> sameMonth(x.created, now)).count(), "totalNum", l.size());
    }

    Object memberCenter(User u) {
        return ok(m("pddUserVO", m("nickname", u.nickname, "avatar", avatar(u)), "fans", counts(children(u, 0)), "plus", counts(children(u, 1))));
    }

    int earnedFrom(User u, int from) { return earnings.stream().filter(e -> (int) e.get("user") == u.id && (int) e.get("from") == from).mapToInt(e -> (int) e.get("amount")).sum(); }

    Object invited(User u, Q q, int level) {
        if (u == null) return LOGGED_OUT;
        List<User> l = children(u, level);
        List<Map<String, Object>> funs = l.stream().map(x -> m("name", x.nickname, "imgUrl", avatar(x), "amount", earnedFrom(u, x.id), "date", date(x.created), "t", x.created)).collect(Collectors.toList());
        funs.sort(q.s("sort").equals("1") ? Comparator.comparing((Map<String, Object> x) -> -(int) x.get("amount")) : Comparator.comparing((Map<String, Object> x) -> -(long) x.get("t")));
        Map<String, Object> e = counts(l);
        e.putAll(m("pddUserVO", m("nickname", u.nickname, "avatar", avatar(u)), "totalIncome", funs.stream().mapToInt(x -> (int) x.get("amount")).sum(), "funs", page(funs, q, 20)));
        return ok(e);
    }

    Object latest(User u) {
        List<Map<String, Object>> l = new ArrayList<>(earnings);
        l.sort(Comparator.comparing((Map<String, Object> e) -> -(long) e.get("time")));
        List<Object> v = new ArrayList<>();
        for (Map<String, Object> e : l) {
            User x = byId((int) e.get("user"));
            v.add(m("content", x.nickname + " 获得奖励 ¥" + (int) e.get("amount") / 100.0, "imgUrl", avatar(x)));
        }
        return ok(m("pddUserVO", u == null ? null : m("nickname", u.nickname, "avatar", avatar(u)), "valueObject", v));
    }

    Object memberGoods(User u, String tag) {
        return ok(m("bg_image", "activity/" + tag + "_bg.png", "goods_list", filter(goods, g -> tag(g, tag)).stream().map(g -> goodsJson(g, false)).collect(Collectors.toList())));
    }

    Object fansManage(User u, Q q) {
        List<User> direct = children(u, null), all = new ArrayList<>(direct);
        for (User d : direct) all.addAll(children(d, null));
        List<User> l = new ArrayList<>(q.i(0, "fansType") == 0 ? direct : all.stream().filter(x -> !direct.contains(x)).collect(Collectors.toList()));
        String nick = q.s("nickname");
        if (!nick.isEmpty()) l.removeIf(x -> !x.nickname.contains(nick) && !x.mobile.contains(nick));
        if (q.i(0, "plusFilter") == 1) l.removeIf(x -> x.level == 0);
        if (!q.s("dateSort").isEmpty()) l.sort(Comparator.comparingLong((User x) -> x.created * (q.i(0, "dateSort") == 0 ? -1 : 1)));
        if (!q.s("numSort").isEmpty()) l.sort(Comparator.comparingInt((User x) -> children(x, null).size() * (q.i(0, "numSort") == 0 ? -1 : 1)));
        User sup = byId(u.parent);
        List<Object> fans = page(l, q, 20).stream().map(x -> (Object) m("userId", (long) x.id, "nickname", x.nickname, "avatar", avatar(x), "level", x.level,
                "superiorName", byId(x.parent).nickname, "total", children(x, null).size())).collect(Collectors.toList());
        return ok(m("total", all.size(), "subTotal", l.size(), "superiorName", sup == null ? "" : sup.nickname, "fans", fans));
    }

    Object fanDetail(User u, Q q) {
        User x = byId(q.i(0, "userId"));
        if (x == null) return err("0001", "用户不存在");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        int month = 0, total = 0;
        for (Map<String, Object> e : earnings) if ((int) e.get("user") == u.id && (int) e.get("from") == x.id) { total += (int) e.get("amount"); if (sameMonth((long) e.get("time"), c.getTimeInMillis())) month += (int) e.get("amount"); }
        return ok(m("nickname", x.nickname, "avatar", avatar(x), "mobile", x.mobile, "wxAccount", x.wx, "createdate", date(x.created), "code", x.code, "monthAmount", month, "totalAmount", total));
    }

    Object board(User u, Q q, String kind) {
        String ym = q.s("yearmonth");
        Calendar c = Calendar.getInstance();
        if (ym.matches("\\d{4}-\\d{1,2}")) c.set(Integer.parseInt(ym.split("-")[0]), Integer.parseInt(ym.split("-")[1]) - 1, 1);
        long ref = c.getTimeInMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> own = m("mobile", mask(u.mobile), "amount", 0, "seq", 0, "desc", "未上榜", "display", true);
        for (User x : users) {
            int v = kind.endsWith("Fans") ? (int) children(x, null).stream().filter(y -> sameMonth(y.created, ref)).count()
                    : kind.endsWith("New") && !sameMonth(x.created, ref) ? 0
                    : earnings.stream().filter(e -> (int) e.get("user") == x.id && sameMonth((long) e.get("time"), ref)).mapToInt(e -> (int) e.get("amount")).sum();
            if (v > 0) rows.add(m("mobile", mask(x.mobile), "amount", v, "display", false, "user", x));
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> -(int) r.get("amount")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("seq", i + 1);
            rows.get(i).put("desc", "第" + (i + 1) + "名");
            if (rows.get(i).remove("user") == u) own.putAll(m("amount", rows.get(i).get("amount"), "seq", i + 1, "desc", "第" + (i + 1) + "名"));
        }
        rows.add(own);
        return ok(m("pddUserVO", m("nickname", u.nickname, "avatar", avatar(u)), "valueObject", rows));
    }

    Object months() {
        Calendar c = Calendar.getInstance();
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < 6; i++, c.add(Calendar.MONTH, -1)) l.add(m("year", c.get(Calendar.YEAR) + "", "month", (c.get(Calendar.MONTH) + 1) + ""));
        return ok(l);
    }

    Map<String, Object> earningJson(Map<String, Object> e) {
        User from = byId((int) e.get("from"));
        JsonObject g = find(goods, (long) e.get("goods_id")), tb = g == null ? find(tbGoods, (long) e.get("goods_id")) : null;
        if (tb != null) g = tb;
        String kind = (String) e.get("kind"), status = (String) e.get("status");
        return m("type", 1, "category", tb == null ? "PDD" : "TB", "goods_id", e.get("goods_id"), "goods_name", g == null ? "" : str(g, "goods_name"), "user_name", from.nickname, "avatar", avatar(from),
                "amount", e.get("amount"), "modify_time", (long) e.get("time") / 1000, "order_status_desc", status.equals("settled") ? "已结算" : status.equals("pending") ? "已付款" : "已失效",
                "shangjin_type_desc", switch (kind) { case "main" -> "自购奖励"; case "son" -> "粉丝奖励"; case "grandson" -> "间接粉丝奖励"; default -> "Plus奖励"; });
    }

    Object inTransit(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        List<Map<String, Object>> l = earnings.stream().filter(e -> (int) e.get("user") == u.id && e.get("status").equals("pending")).sorted(Comparator.comparing((Map<String, Object> e) -> -(long) e.get("time"))).map(this::earningJson).collect(Collectors.toList());
        return ok(m("amount", amounts(u)[1], "amontDetailtList", page(l, q, 20)));
    }

    Object accumulate(User u) {
        if (u == null) return LOGGED_OUT;
        Map<String, Map<String, Map<String, Integer>>> years = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> e : earnings) {
            if ((int) e.get("user") != u.id || e.get("status").equals("invalid")) continue;
            String[] ym = day((long) e.get("time")).split("-");
            years.computeIfAbsent(ym[0], k -> new TreeMap<>(Comparator.reverseOrder())).computeIfAbsent(Integer.parseInt(ym[1]) + "", k -> new HashMap<>()).merge((String) e.get("kind"), (int) e.get("amount"), Integer::sum);
        }
        List<Object> yl = new ArrayList<>();
        years.forEach((y, ms) -> {
            List<Object> ml = new ArrayList<>();
            ms.forEach((mo, v) -> ml.add(m("month", mo, "main_value", v.getOrDefault("main", 0), "plus_value", v.getOrDefault("plus", 0), "son_value", v.getOrDefault("son", 0), "grandson_value", v.getOrDefault("grandson", 0))));
            yl.add(m("year", y, "months", ml));
        });
        return ok(m("amount", amounts(u)[2], "yearList", yl));
    }

    Object monthDetail(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        String ym = q.s("year").isEmpty() ? q.s("yearmonth") : q.s("year") + "-" + q.s("month"), kind = q.s("type").isEmpty() ? "" : new String[] {"main", "son", "grandson", "plus"}[q.i(0, "type") & 3];
        List<Map<String, Object>> l = earnings.stream().filter(e -> (int) e.get("user") == u.id && (kind.isEmpty() || kind.equals(e.get("kind")))
                && (ym.isEmpty() || day((long) e.get("time")).replace("-0", "-").startsWith(ym.replace("-0", "-") + "-"))).map(this::earningJson).collect(Collectors.toList());
        return ok(m("amontDetail", page(l, q, 20)));
    }

    Object cash(User u, Q q) {
        if (u == null) return LOGGED_OUT;
        int[] a = amounts(u);
        return ok(m("can_draw_amount", a[0], "have_draw_amount", a[3], "withdrawVOList", page(u.withdrawals, q, 20)));
    }

    Object withdraw(User u, int amount) {
        if (u.openid == null) return err("0008", "请先绑定微信");
        if (amount <= 0) return err("0001", "请输入提现金额");
        if (amount < 100) return err("0002", "单次提现金额不能低于1元");
        if (amount > amounts(u)[0]) return err("0003", "提现金额超过可提现余额");
        String flow = "W" + System.currentTimeMillis() + (++seq);
        Map<String, Object> w = m("apply_amount", amount, "approved_amount", amount, "tax_amount", 0, "apply_date", date(System.currentTimeMillis()), "user_id", u.id,
                "payment_no", "P" + flow.substring(1), "type", 1, "flow_sn", flow);
        u.withdrawals.add(0, w);
        return ok(w, "提现成功");
    }

    Object redPacket(User u) {
        int max = 888;
        Map<String, Object> e = m("is_show", u == null || !u.packet, "type", u == null ? "init" : "user", "red_packet", 0, "max_red_packet", max,
                "image_oneurl", "http://img.shop.example/packet/closed.png", "image_twourl", "http://img.shop.example/packet/open.png");
        if (u != null && !u.packet) {
            u.packet = true;
            int v = 100 + rnd.nextInt(max - 100);
            e.put("red_packet", v);
            earnings.add(m("user", u.id, "from", u.id, "goods_id", 0L, "amount", v, "kind", "main", "status", "settled", "time", System.currentTimeMillis()));
        }
        return ok(e);
    }

    // ---------- misc ----------

    Object advice(Q q) {
        User u = byId(q.i(0, "userId"));
        if (u == null) return err("0001", "用户不存在");
        String content = q.s("content");
        if (content.isEmpty()) return err("0002", "反馈内容不能为空");
        feedback.add(m("user", u.id, "content", content, "date", date(System.currentTimeMillis())));
        return ok(null, "感谢您的反馈");
    }

    Object redeem(User u, String key) {
        if (u == null) return LOGGED_OUT;
        if (key.isEmpty()) return err("0001", "兑换码不能为空");
        JsonObject c = null;
        for (JsonElement e : seed.getAsJsonArray("redeemCodes")) if (str(e.getAsJsonObject(), "cdkey").equalsIgnoreCase(key)) c = e.getAsJsonObject();
        if (c == null) return err("0002", "兑换码无效");
        if (!usedCodes.add(str(c, "cdkey"))) return err("0003", "兑换码已被使用");
        String grant = str(c, "grant");
        if (grant.equals("plus")) { u.level = Math.max(1, u.level); return ok(null, "兑换成功，已升级为Plus会员"); }
        if (grant.equals("points")) { u.integral += c.get("value").getAsInt(); return ok(null, "兑换成功，获得" + c.get("value").getAsInt() + "积分"); }
        u.coupons.add(coupon(++seq, grant, 0, System.currentTimeMillis() + 30 * DAY));
        return ok(null, "兑换成功，获得一张" + str(seed.getAsJsonObject("freeCouponDesc"), grant));
    }
}
