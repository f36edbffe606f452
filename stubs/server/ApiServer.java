package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: plain JDK, state in memory. Every reply is HTTP 200 with
 * {"code","msg","data"}: 900 success, 0 failure (Chinese text in msg), 99 token missing or unknown.
 * Paths match case-insensitively, doubled slashes ignored, whatever the host. The SMS gateway, the
 * rider app and payment notices are outside it: codes are printed and readable at /stub/code, and
 * the other /stub/ calls credit a balance and move an order on as a rider would.
 * Run alone: java stubs/server/ApiServer.java 8080
 */
public class ApiServer {

    /** Version name the version check answers; the app's versionName is "1.0". */
    static final String VERSION = "1.0";
    static final int OK = 900, FAIL = 0, NO_LOGIN = 99, PAGE_SIZE = 10;
    /** Kilometres included in the base price, price per started kilometre beyond, radius of riderList. */
    static final double FREE_KM = 3, PER_KM = 2, RIDER_KM = 5;
    /** Base price by order_type: 1 buy, 2 send, 3 pick up, 4 queue, 5 universal help, 6 driver, 7 mail. */
    static final double[] BASE = {0, 8, 10, 10, 15, 10, 30, 12};
    static final String[] TYPE_NAMES = {"", "帮我买", "帮我送", "帮我取", "帮我排队", "万能帮", "代驾", "帮我寄"};
    static final String[] STATE_NAMES = {"", "待支付", "待接单", "进行中", "已完成", "已取消"};
    static final String[][] POINT_LABELS = {{}, {"购买地址", "收货地址"}, {"发货地址", "收货地址"},
            {"取货地址", "收货地址"}, {"", "排队地址"}, {"", "服务地址"}, {"起点", "终点"}, {"寄件地址", "收件地址"}};
    static final String[] PAY_NAMES = {"未支付", "微信支付", "支付宝支付", "余额支付"};
    static final String SERVICE_PHONE = "400-800-1234";

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();   // by mobile
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();      // unused code per mobile
    private final Map<String, String> sent = new HashMap<>();       // last code sent per mobile
    private final List<Address> addresses = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Rider> riders = new ArrayList<>();
    private final List<Map<String, Object>> payments = new ArrayList<>(); // awaiting a payment notice
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    interface Route {
        Object handle(Req r);
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply whose envelope is given as is (the version record uses code 1). */
    static class Envelope {
        final int code;
        final String msg;
        final Object data;

        Envelope(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    // ---------------------------------------------------------------- start and stop

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        seed();
        accountRoutes();
        homeRoutes();
        addressAndCouponRoutes();
        orderRoutes();
        memberRoutes();
        stubRoutes();
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at http://127.0.0.1:" + server.port());
    }

    // ---------------------------------------------------------------- model

    static class User {
        String id, mobile, password, nickname, avatar = "", label = "", payPassword = "", openid = "";
        double balance, inviteMoney;
        int points, invites;
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();

        Map<String, Object> info() {
            return map("id", id, "nickname", nickname, "label", label, "mobile", mobile, "avatar_url", avatar,
                    "balance", money(balance), "points", String.valueOf(points),
                    "pay_password", payPassword.isEmpty() ? "" : "1");
        }
    }

    static class Address {
        String id, tag, address, completeAddress, username, mobile, lat, lon, addressNo;
        User owner;
        boolean chang;

        Map<String, Object> json() {
            String type = chang ? "常用" : "1".equals(tag) ? "家" : "2".equals(tag) ? "公司" : "";
            return map("id", id, "tag", tag, "address", address, "complete_address", completeAddress,
                    "address_no", addressNo, "username", username, "mobile", mobile, "lat", lat, "lon", lon,
                    "type", type);
        }
    }

    static class Coupon {
        String id;
        User owner;
        double money;
        long due;
        boolean used;

        String kind() {
            return used ? "2" : due < now() ? "3" : "1";
        }

        Map<String, Object> json() {
            return map("id", id, "money", plain(money), "due_time", format(due, "yyyy-MM-dd"));
        }
    }

    static class Rider {
        final String username, riderNo, mobile;
        double lat, lon;

        Rider(String username, String riderNo, String mobile, double lat, double lon) {
            this.username = username;
            this.riderNo = riderNo;
            this.mobile = mobile;
            this.lat = Math.round(lat * 1e6) / 1e6;
            this.lon = Math.round(lon * 1e6) / 1e6;
        }
    }

    static class Order {
        String no, cancelState = "0", flow = "", isComment = "0", cancelReason = "", comment = "";
        User owner;
        int type, state = 1, payType;
        double price;
        long created, time;
        Map<String, String> p;
        Map<String, Object> cost;
        Coupon coupon;
        Rider rider;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean single() {
            return type == 4 || type == 5;
        }

        boolean hasStart() {
            return !single() && num(s("start_lat")) != 0 && num(s("start_lon")) != 0;
        }

        String startAddress() {
            if (single()) return s("address");
            return type == 1 && (s("start_address").isEmpty() || !hasStart()) ? "0" : s("start_address");
        }

        String endAddress() {
            return single() ? "" : s("address");
        }

        boolean yuyue() {
            return time > created + 1800;
        }

        /** Where the rider goes first: the start point of a two-point order, else the only point. */
        double[] firstPoint() {
            return hasStart() ? new double[]{num(s("start_lat")), num(s("start_lon"))}
                    : new double[]{num(s("lat")), num(s("lon"))};
        }

        Map<String, Object> row() {
            return map("order_no", no, "state", state, "state_name", STATE_NAMES[state], "order_type", type,
                    "order_type_name", TYPE_NAMES[type], "is_yuyue", yuyue() ? "1" : "0",
                    "start_address", startAddress(), "end_address", endAddress(), "price", money(price),
                    "create_time", String.valueOf(created));
        }
    }

    /** One request: form, query or multipart fields, uploaded files, and the Host it was sent to. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String host, msg = "操作成功";

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            return num(s(k));
        }

        User user() {
            User u = tokens.get(s("token"));
            if (u == null) throw new ApiError(NO_LOGIN, "登录已失效，请重新登录");
            return u;
        }

        String base() {
            return "http://" + host;
        }
    }

    // ---------------------------------------------------------------- calls

    private void on(String path, Route route) {
        routes.put(normalize(path), route);
    }

    private void accountRoutes() {
        on("SendCode/regCode", r -> sendCode(r, false));
        on("SendCode/findCode", r -> sendCode(r, true));
        on("SendCode/payCode", r -> sendCode(r, true));
        on("SendCode/editMobileCode", r -> sendCode(r, null));
        on("Register/register", r -> {
            String mobile = mobile(r.s("mobile"));
            check(!users.containsKey(mobile), "该手机号已注册");
            password(r.s("password"));
            useCode(mobile, r.s("code"));
            User u = new User();
            u.id = next();
            u.mobile = mobile;
            u.password = r.s("password");
            u.nickname = "用户" + mobile.substring(7);
            u.label = r.s("label");
            users.put(mobile, u);
            bindOpenid(u, r.s("wx_app_openid"));
            addCoupon(u, 5, 30);
            addCoupon(u, 3, 15);
            message(u, "1", "欢迎注册", "欢迎加入！下单即可享受跑腿服务。");
            message(u, "3", "优惠券发放", "新用户优惠券2张（共8元）已放入您的账户。");
            User inviter = byId(r.s("recommend_id"));
            if (inviter != null && inviter != u) {
                inviter.invites++;
                inviter.inviteMoney += 5;
                addCoupon(inviter, 5, 30);
                message(inviter, "3", "邀请奖励", "您邀请的好友已注册，5元优惠券已放入您的账户。");
            }
            r.msg = "注册成功";
            return null;
        });
        on("Login/login", r -> {
            User u = users.get(r.s("mobile"));
            check(u != null, "该手机号未注册");
            check(u.password.equals(r.s("password")), "密码错误");
            return login(u, r);
        });
        on("Login/WxLogin", r -> {
            User u = null;
            for (User x : users.values()) if (!r.s("openid").isEmpty() && x.openid.equals(r.s("openid"))) u = x;
            check(u != null, "该微信未绑定");
            return login(u, r);
        });
        on("Login/loginout", r -> {
            r.user();
            tokens.remove(r.s("token"));
            r.msg = "已退出登录";
            return null;
        });
        on("Member/findPassword", r -> {
            User u = users.get(r.s("mobile"));
            check(u != null, "该手机号未注册");
            password(r.s("password"));
            useCode(u.mobile, r.s("code"));
            u.password = r.s("password");
            tokens.values().removeIf(x -> x == u);
            r.msg = "密码已重置";
            return null;
        });
        on("Member/editPassword", r -> {
            User u = r.user();
            check(u.password.equals(r.s("old_password")), "原密码错误");
            password(r.s("new_password"));
            check(r.s("new_password").equals(r.s("re_password")), "两次输入的密码不一致");
            u.password = r.s("new_password");
            tokens.values().removeIf(x -> x == u);
            r.msg = "密码修改成功，请重新登录";
            return null;
        });
        on("Member/reSetPayPassword", r -> {
            User u = r.user();
            check(u.mobile.equals(r.s("mobile")), "手机号与当前账号不一致");
            check(r.s("pay_password").matches("\\d{6}"), "请设置6位数字支付密码");
            useCode(u.mobile, r.s("code"));
            u.payPassword = r.s("pay_password");
            r.msg = "支付密码设置成功";
            return null;
        });
        on("Member/checkPassWord", r -> {
            User u = r.user();
            check(!u.payPassword.isEmpty(), "请先设置支付密码");
            check(u.payPassword.equals(r.s("pay_password")), "支付密码错误");
            return null;
        });
        on("Member/editMobile", r -> {
            User u = r.user();
            check(u.mobile.equals(r.s("old_mobile")), "原手机号不正确");
            useCode(u.mobile, r.s("code"));
            String mobile = mobile(r.s("new_mobile"));
            check(!users.containsKey(mobile), "新手机号已注册");
            useCode(mobile, r.s("code1"));
            users.remove(u.mobile);
            u.mobile = mobile;
            users.put(mobile, u);
            r.msg = "手机号修改成功";
            return null;
        });
        on("Member/editNickname", r -> {
            User u = r.user();
            check(!r.s("nickname").isEmpty(), "请输入昵称");
            u.nickname = r.s("nickname");
            r.msg = "修改成功";
            return null;
        });
        on("Member/editAvatar", r -> {
            User u = r.user();
            byte[] file = r.files.get("file");
            check(file != null && file.length > 0, "请选择图片");
            String ext = r.fileNames.get("file").replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1").toLowerCase();
            String name = "avatar" + u.id + "_" + next() + (ext.isEmpty() ? ".jpg" : ext);
            uploads.put(name, file);
            u.avatar = r.base() + "/upload/" + name;
            r.msg = "上传成功";
            return u.avatar;
        });
        on("Member/memberInfo", r -> r.user().info());
        on("Text/getText", r -> {
            String[] text = TEXTS.get(r.s("mark"));
            check(text != null, "内容不存在");
            return map("title", text[0], "content", text[1]);
        });
        on("member/promoter", r -> new Envelope(1, "", map("promoter_no", VERSION,
                "down_url", "http://app.example/app.apk")));
    }

    private void homeRoutes() {
        on("RoundMap/index", r -> {
            List<Object> list = new ArrayList<>();
            String[][] banners = {{"新用户专享优惠券", "coupon_info"}, {"充值送余额", "top_up"}, {"邀请好友得奖励", "yaoqing"}};
            for (int i = 0; i < banners.length; i++) {
                list.add(map("pic", r.base() + "/upload/banner" + (i + 1) + ".png",
                        "pic_url", r.base() + "/page/" + banners[i][1], "pic_title", banners[i][0]));
            }
            return list;
        });
        on("HelpCate/getHelpBuy", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] cate : HELP_BUY) {
                List<Object> sayings = new ArrayList<>();
                for (int i = 1; i < cate.length; i++) sayings.add(map("name", cate[i]));
                list.add(map("name", cate[0], "help_cate_utterance", sayings));
            }
            return list;
        });
        on("HelpCate/gethelplist", r -> names("医院挂号", "餐厅排队", "购票排队", "办事排队", "其他排队"));
        on("HelpCate/gethelpuu", r -> names("代驾", "搬家", "维修", "家政", "遛狗", "其他"));
        on("Member/riderList", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Rider rd : riders) {
                if (!busy(rd) && km(r.d("lat"), r.d("lon"), rd.lat, rd.lon) <= RIDER_KM) {
                    list.add(map("latitude", rd.lat, "longitude", rd.lon));
                }
            }
            r.msg = "附近有" + list.size() + "位骑手";
            return list;
        });
        on("Rider/get", r -> {
            Rider rd = rider(r.s("mobile"));
            check(rd != null, "骑手不存在");
            return map("lat", rd.lat, "lon", rd.lon);
        });
        on("city/getcitypinyin", r -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (String group : CITIES.split(";")) {
                String[] parts = group.split(":");
                for (String city : parts[1].split(",")) {
                    list.add(map("id", String.valueOf(id++), "shortname", city + "市", "first", parts[0]));
                }
            }
            return list;
        });
    }

    private void addressAndCouponRoutes() {
        on("Address/index", r -> {
            User u = r.user();
            String tag = r.s("tag").isEmpty() ? "0" : r.s("tag");
            List<Object> list = new ArrayList<>();
            for (Address a : addresses) if (a.owner == u && ("0".equals(tag) || a.tag.equals(tag))) list.add(a.json());
            if ("0".equals(tag)) return list;
            return list.isEmpty() ? null : list.get(0);
        });
        on("Address/create", r -> {
            User u = r.user();
            String tag = r.s("tag").isEmpty() ? "0" : r.s("tag");
            check(tag.matches("[012]"), "地址类型错误");
            Address a = new Address();
            a.id = next();
            a.owner = u;
            a.tag = tag;
            fill(a, r);
            if (!"0".equals(tag)) addresses.removeIf(x -> x.owner == u && x.tag.equals(tag));
            addresses.add(0, a);
            r.msg = "添加成功";
            return null;
        });
        on("Address/edit", r -> {
            Address a = address(r.s("id"));
            fill(a, r);
            r.msg = "修改成功";
            return null;
        });
        on("Address/delete", r -> {
            User u = r.user();
            List<String> ids = Arrays.asList(r.s("ids").split(","));
            check(addresses.removeIf(a -> a.owner == u && ids.contains(a.id)), "请选择要删除的地址");
            r.msg = "删除成功";
            return null;
        });
        on("Address/setChang", r -> {
            Address a = address(r.s("id"));
            for (Address x : addresses) if (x.owner == a.owner) x.chang = false;
            a.chang = true;
            r.msg = "设置成功";
            return null;
        });
        on("Coupon/getCouponAll", r -> {
            User u = r.user();
            String kind = r.s("type").isEmpty() ? "1" : r.s("type");
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons) if (c.owner == u && c.kind().equals(kind)) list.add(c.json());
            return list;
        });
        on("Coupon/getCouponOne", r -> {
            User u = r.user();
            Coupon best = null;
            for (Coupon c : coupons) {
                if (c.owner == u && "1".equals(c.kind()) && (best == null || c.money > best.money)) best = c;
            }
            return best == null ? null : best.json();
        });
    }

    private void orderRoutes() {
        on("Cost/helpUU", r -> cost(r, r.user()));
        on("Pay/atOncePayHelpUU", r -> {
            User u = r.user();
            String payType = payType(r, "[123]");
            check(!r.s("address").isEmpty() && r.d("lat") != 0 && r.d("lon") != 0, "请选择地址");
            Order o = new Order();
            o.no = format(now(), "yyyyMMddHHmmss") + next();
            o.owner = u;
            o.type = orderType(r);
            o.p = new HashMap<>(r.p);
            o.p.remove("token");
            o.cost = cost(r, u);
            o.price = num((String) o.cost.get("amount"));
            check(!"3".equals(payType) || u.balance >= o.price, "余额不足，请充值或者使用其他支付方式");
            o.coupon = coupon(u, r.s("coupon_id"));
            if (o.coupon != null) o.coupon.used = true;
            o.created = now();
            o.time = Math.max(o.created, (long) r.d("uu_time"));
            orders.add(o);
            return pay(o, payType, r);
        });
        on("Pay/appPay", r -> {
            Order o = order(r);
            check(o.state == 1, "订单已支付或已取消");
            return pay(o, payType(r, "[123]"), r);
        });
        on("Order/index", r -> {
            User u = r.user();
            List<String> states = Arrays.asList(r.s("state").split(","));
            List<Order> list = new ArrayList<>();
            for (Order o : orders) {
                if (o.owner == u && (r.s("state").isEmpty() || states.contains(String.valueOf(o.state)))) list.add(0, o);
            }
            return page(list, r, Order::row);
        });
        on("Order/show", r -> show(order(r), r));
        on("Order/AppCancel", r -> {
            Order o = order(r);
            check(o.state <= 3, "订单已完成或已取消");
            check(!"2".equals(o.cancelState), "骑手已完成服务，请确认完成订单");
            check(!r.s("cancel_reason").isEmpty(), "请选择取消原因");
            double fee = o.state == 3 && "1".equals(o.cancelState) ? Math.min(3, o.price) : 0;
            String text = "订单" + o.no + "已取消。";
            if (o.payType == 3) {
                o.owner.balance = round(o.owner.balance + o.price - fee);
                text += "已退回余额" + money(o.price - fee) + "元" + (fee > 0 ? "（扣除服务费" + money(fee) + "元）" : "") + "。";
            }
            if (o.coupon != null && fee == 0) o.coupon.used = false;
            o.state = 5;
            o.cancelReason = r.s("cancel_reason");
            o.flow = "订单已取消";
            message(o.owner, "1", "订单已取消", text);
            r.msg = "取消成功";
            return null;
        });
        on("Order/complete", r -> {
            Order o = order(r);
            check(o.state == 3 && "2".equals(o.cancelState), "骑手尚未完成服务，暂不能完成订单");
            o.state = 4;
            o.flow = "订单已完成";
            int points = Math.max(1, (int) o.price);
            o.owner.points += points;
            o.owner.ledger.add(0, map("point", "+" + points, "reason", "完成订单" + o.no, "create_time", String.valueOf(now())));
            message(o.owner, "2", "积分奖励", "订单" + o.no + "已完成，获得" + points + "积分。");
            r.msg = "订单已完成";
            return null;
        });
        on("Member/comment", r -> {
            Order o = order(r);
            check(o.state == 4, "订单完成后才能评价");
            check(!"1".equals(o.isComment), "该订单已评价");
            check(!r.s("content").isEmpty() || !r.s("item").isEmpty(), "请填写评价内容");
            o.isComment = "1";
            o.comment = (r.s("item").replace("#", "，") + " " + r.s("content")).trim();
            r.msg = "评价成功";
            return null;
        });
        on("Member/MemberAppReward", r -> {
            Order o = order(r);
            check(o.rider != null && (o.state == 3 || o.state == 4), "该订单暂无骑手，无法打赏");
            check(r.d("money") > 0, "请输入打赏金额");
            return payload(payType(r, "[12]"), "tip", o.owner, round(r.d("money")), "打赏骑手", o.no);
        });
    }

    private void memberRoutes() {
        on("Member/points", r -> {
            User u = r.user();
            Map<String, Object> page = page(u.ledger, r, x -> x);
            page.put("sum", String.valueOf(u.points));
            return page;
        });
        on("Member/message", r -> {
            User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : u.messages) if (r.s("type").isEmpty() || r.s("type").equals(m.get("type"))) list.add(m);
            return page(list, r, x -> x);
        });
        on("Member/feedBack", r -> {
            User u = r.user();
            check(!r.s("content").isEmpty(), "请输入反馈内容");
            u.feedback.add(0, map("content", r.s("content"), "create_time", String.valueOf(now()), "reply", "", "reply_time", ""));
            r.msg = "提交成功";
            return null;
        });
        on("Member/feedBackList", r -> r.user().feedback);
        on("Member/sharenum", r -> {
            User u = r.user();
            return map("money", plain(u.inviteMoney), "count", String.valueOf(u.invites));
        });
        on("Member/rechargeView", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (double[] tier : TIERS) list.add(map("key", plain(tier[0]), "value", plain(tier[1])));
            return list;
        });
        on("Member/MemberAppRecharge", r -> {
            User u = r.user();
            String payType = payType(r, "[12]");
            check(r.d("money") > 0, "请输入充值金额");
            return payload(payType, "recharge", u, round(r.d("money")), "余额充值", null);
        });
    }

    /** Stand-in-only GET calls for tests and tries: the SMS inbox, a payment notice, the rider side. */
    private void stubRoutes() {
        on("stub/code", r -> sent.get(r.s("mobile")));
        on("stub/credit", r -> {
            User u = users.get(r.s("mobile"));
            check(u != null, "用户不存在");
            check(r.d("amount") > 0, "金额不正确");
            u.balance = round(u.balance + r.d("amount"));
            return money(u.balance);
        });
        on("stub/rider/take", r -> {
            Order o = anyOrder(r.s("order_no"));
            check(o.state == 2, "订单不是待接单状态");
            double[] at = o.firstPoint();
            Rider chosen = rider(r.s("mobile")); // a given rider, else the nearest free one
            for (Rider rd : riders) {
                if (r.s("mobile").isEmpty() && !busy(rd) && (chosen == null
                        || km(at[0], at[1], rd.lat, rd.lon) < km(at[0], at[1], chosen.lat, chosen.lon))) chosen = rd;
            }
            check(chosen != null && !busy(chosen), "暂无空闲骑手");
            o.rider = chosen;
            o.state = 3;
            o.flow = "骑手已接单，正在赶来";
            message(o.owner, "1", "骑手已接单", "骑手" + chosen.username + "已接单，订单号" + o.no + "。");
            return rider(chosen, r);
        });
        on("stub/rider/arrive", r -> {
            Order o = anyOrder(r.s("order_no"));
            check(o.state == 3 && "0".equals(o.cancelState), "订单不是进行中状态");
            double[] at = o.firstPoint();
            o.rider.lat = at[0];
            o.rider.lon = at[1];
            o.cancelState = "1";
            o.flow = "骑手已到达";
            return o.flow;
        });
        on("stub/rider/deliver", r -> {
            Order o = anyOrder(r.s("order_no"));
            check(o.state == 3 && !"2".equals(o.cancelState), "订单不是进行中状态");
            o.rider.lat = num(o.s("lat"));
            o.rider.lon = num(o.s("lon"));
            o.cancelState = "2";
            o.flow = "骑手已完成服务，请确认完成订单";
            return o.flow;
        });
    }

    // ---------------------------------------------------------------- work shared by the calls

    private Object sendCode(Req r, Boolean registered) {
        String mobile = mobile(r.s("mobile"));
        if (registered != null) check(registered == users.containsKey(mobile), registered ? "该手机号未注册" : "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        System.out.println("[stand-in SMS] " + mobile + " code " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private void useCode(String mobile, String code) {
        check(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
        codes.remove(mobile);
    }

    private static String mobile(String mobile) {
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        return mobile;
    }

    private static void password(String password) {
        check(password.length() >= 6 && password.length() <= 12, "请设置长度为6-12的密码");
    }

    private Object login(User u, Req r) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, u);
        Map<String, Object> info = u.info();
        info.put("token", token);
        info.put("equipment_id", (r.s("shebei").isEmpty() ? "a" : r.s("shebei")) + u.id);
        r.msg = "登录成功";
        return info;
    }

    private void bindOpenid(User u, String openid) {
        if (openid.isEmpty()) return;
        for (User x : users.values()) if (x.openid.equals(openid)) x.openid = "";
        u.openid = openid;
    }

    private User byId(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private void addCoupon(User u, double money, int days) {
        Coupon c = new Coupon();
        c.id = next();
        c.owner = u;
        c.money = money;
        c.due = now() + days * 86400L;
        coupons.add(c);
    }

    /** The user's usable coupon with this id; none for "" or "0". */
    private Coupon coupon(User u, String id) {
        if (id.isEmpty() || "0".equals(id)) return null;
        for (Coupon c : coupons) if (c.owner == u && c.id.equals(id) && "1".equals(c.kind())) return c;
        throw new ApiError(FAIL, "优惠券不可用");
    }

    private static void message(User u, String type, String title, String content) {
        u.messages.add(0, map("type", type, "title", title, "content", content, "create_time", String.valueOf(now())));
    }

    private Address address(String id) {
        for (Address a : addresses) if (a.id.equals(id)) return a;
        throw new ApiError(FAIL, "地址不存在");
    }

    private static void fill(Address a, Req r) {
        check(!r.s("address").isEmpty(), "请选择地址");
        check(r.d("lat") != 0 && r.d("lon") != 0, "地址获取经纬度失败，请重新选择地址");
        check(r.s("mobile").matches("1\\d{10}"), "请输入联系人手机号");
        a.address = r.s("address");
        a.lat = r.s("lat");
        a.lon = r.s("lon");
        a.mobile = r.s("mobile");
        a.username = r.s("username");
        a.completeAddress = r.s("complete_address");
        a.addressNo = r.s("address_no");
    }

    private Rider rider(String mobile) {
        for (Rider rd : riders) if (rd.mobile.equals(mobile)) return rd;
        return null;
    }

    private boolean busy(Rider rd) {
        for (Order o : orders) if (o.rider == rd && o.state == 3) return true;
        return false;
    }

    private static Map<String, Object> rider(Rider rd, Req r) {
        return map("avatar_url", r.base() + "/upload/rider.png", "username", rd.username, "rider_no", rd.riderNo,
                "mobile", rd.mobile);
    }

    private static int orderType(Req r) {
        if (r.s("order_type").isEmpty()) return 5;
        check(r.s("order_type").matches("[1-7]"), "订单类型错误");
        return Integer.parseInt(r.s("order_type"));
    }

    private static String payType(Req r, String allowed) {
        check(r.s("pay_type").matches(allowed), "请选择支付方式");
        return r.s("pay_type");
    }

    /**
     * Price of an order: base price by order_type, plus PER_KM per started km beyond FREE_KM between
     * start_lat/start_lon and lat/lon (single-point orders: base only), plus server_money, tip,
     * goods_price and 1% of insure_money, minus the coupon.
     */
    private Map<String, Object> cost(Req r, User u) {
        int type = orderType(r);
        List<Object> info = new ArrayList<>();
        double total = line(info, "起步价", BASE[type]);
        double km = 0;
        if (type != 4 && type != 5 && r.d("start_lat") != 0 && r.d("start_lon") != 0 && r.d("lat") != 0 && r.d("lon") != 0) {
            km = km(r.d("start_lat"), r.d("start_lon"), r.d("lat"), r.d("lon"));
        }
        double extra = Math.ceil(Math.max(0, km - FREE_KM) - 1e-9);
        if (extra > 0) total += line(info, "超出" + (int) extra + "公里里程费", extra * PER_KM);
        check(r.d("server_money") <= 1000, "服务费用不能超过1000元");
        String[][] fees = {{"server_money", "服务费"}, {"tip", "小费"}, {"goods_price", "商品费用"}};
        for (String[] fee : fees) {
            check(r.d(fee[0]) >= 0, "金额不正确");
            if (r.d(fee[0]) > 0) total += line(info, fee[1], r.d(fee[0]));
        }
        if (r.d("insure_money") > 0) total += line(info, "保价费", Math.ceil(r.d("insure_money")) / 100);
        Coupon c = coupon(u, r.s("coupon_id"));
        if (c != null) total += line(info, "优惠券", -Math.min(c.money, total));
        return map("amount", money(total), "distance", String.format(Locale.US, "%.2f", km), "info", info,
                "coupon_id", c == null ? "0" : c.id);
    }

    private static double line(List<Object> info, String text, double price) {
        info.add(map("text", text, "price", money(price)));
        return round(price);
    }

    /** Pays an unpaid order: from the balance at once, else the provider's payload (paid on its notice). */
    private Object pay(Order o, String payType, Req r) {
        if ("3".equals(payType)) {
            check(o.owner.balance >= o.price, "余额不足，请充值或者使用其他支付方式");
            o.owner.balance = round(o.owner.balance - o.price);
            o.payType = 3;
            o.state = 2;
            r.msg = "支付成功";
            return o.no;
        }
        return payload(payType, "order", o.owner, o.price, TYPE_NAMES[o.type], o.no);
    }

    /** Records a payment awaiting the provider's notice and returns what the app hands to WeChat or Alipay. */
    private Object payload(String payType, String kind, User u, double amount, String subject, String orderNo) {
        String tradeNo = kind.charAt(0) + format(now(), "yyyyMMddHHmmss") + next();
        payments.add(map("trade_no", tradeNo, "kind", kind, "user", u.id, "order_no", orderNo,
                "amount", money(amount), "pay_type", payType));
        if ("1".equals(payType)) {
            // WeChat Pay's app SDK accepts only a prepayid issued by WeChat's own order API and a
            // sign computed over these fields with the merchant's key. Here prepayid, noncestr and
            // sign are made up on the spot, so a real WeChat client cannot complete this payment,
            // and the recorded payment stays in payments.
            return map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                    "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()),
                    "timestamp", String.valueOf(now()), "sign", Long.toHexString(random.nextLong()).toUpperCase());
        }
        String biz = json(map("out_trade_no", tradeNo, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        // Alipay's app SDK checks sign as an RSA2 signature over the other parameters of this
        // string. The fixed text placed in sign here means a real Alipay client rejects the order
        // string, and the recorded payment stays in payments.
        return "app_id=2021000000000000&biz_content=" + encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + encode(format(now(), "yyyy-MM-dd HH:mm:ss")) + "&version=1.0&sign=stub";
    }

    private Order order(Req r) {
        User u = r.user();
        Order o = anyOrder(r.s("order_no"));
        check(o.owner == u, "订单不存在");
        return o;
    }

    private Order anyOrder(String no) {
        for (Order o : orders) if (o.no.equals(no)) return o;
        throw new ApiError(FAIL, "订单不存在");
    }

    private Map<String, Object> show(Order o, Req r) {
        List<Object> info = new ArrayList<>();
        item(info, "订单编号", o.no);
        item(info, "下单时间", format(o.created, "yyyy-MM-dd HH:mm"));
        item(info, "服务时间", o.yuyue() ? format(o.time, "yyyy-MM-dd HH:mm") : "立即前往");
        item(info, "服务分类", o.s("cate_name"));
        item(info, "需求内容", o.s("content"));
        if (!o.single()) {
            String start = o.startAddress();
            item(info, POINT_LABELS[o.type][0], "0".equals(start) ? "骑手就近购买"
                    : place(start, o.s("start_username"), o.s("start_mobile")));
        }
        item(info, POINT_LABELS[o.type][1], place(o.s("address"), o.s("username"), o.s("mobile")));
        item(info, "物品类型", o.s("goods_type"));
        item(info, "备注", o.s("remark"));
        StringBuilder lines = new StringBuilder();
        for (Object x : (List<?>) o.cost.get("info")) {
            Map<?, ?> m = (Map<?, ?>) x;
            lines.append(lines.length() == 0 ? "" : "$").append(m.get("text")).append("：").append(m.get("price")).append("元");
        }
        item(info, "费用明细", lines.toString());
        item(info, "订单金额", money(o.price) + "元");
        item(info, "支付方式", PAY_NAMES[o.payType]);
        item(info, "取消原因", o.cancelReason);
        item(info, "我的评价", o.comment);
        Map<String, Object> m = o.row();
        m.putAll(map("type_name", TYPE_NAMES[o.type], "is_comment", o.isComment, "flow", o.flow,
                "cancel_state", o.cancelState, "rider", o.rider == null ? null : rider(o.rider, r),
                "pic", "", "pic1", "", "distance", o.cost.get("distance"), "info", info));
        return m;
    }

    private static void item(List<Object> info, String key, String value) {
        if (!value.isEmpty()) info.add(map("key", key, "value", value));
    }

    private static String place(String address, String name, String mobile) {
        String who = (name + " " + mobile).trim();
        return who.isEmpty() ? address : address + "$" + who;
    }

    private static <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> row) {
        int p = Math.max(1, (int) r.d("p"));
        List<Object> list = new ArrayList<>();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) list.add(row.apply(all.get(i)));
        return map("page_num", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", list);
    }

    private static List<Object> names(String... names) {
        List<Object> list = new ArrayList<>();
        for (String name : names) list.add(map("name", name));
        return list;
    }

    // ---------------------------------------------------------------- data it ships

    static final Map<String, String[]> TEXTS = new HashMap<>();

    static {
        TEXTS.put("member_register_des", new String[]{"用户协议", "<h3>用户协议</h3><p>欢迎使用本跑腿服务。注册即表示您同意："
                + "如实填写手机号与地址；订单支付后由骑手接单服务；骑手到达后取消订单将扣除3元服务费；"
                + "平台对您的个人信息严格保密。</p>"});
        TEXTS.put("member_customer_service", new String[]{"客服中心", "<h3>客服中心</h3><p>服务时间：每天 8:00-22:00</p>"
                + "<p>客服电话：" + SERVICE_PHONE + "</p><p>订单问题、退款、投诉建议均可致电或在意见反馈中留言。</p>"});
        TEXTS.put("coupon_info", new String[]{"优惠券说明", "<h3>优惠券说明</h3><p>1. 新用户注册赠送优惠券；邀请好友注册可再得5元优惠券。</p>"
                + "<p>2. 每单限用一张，下单时自动选用面额最大的一张。</p><p>3. 使用余额支付时不可用优惠券；过期作废。</p>"});
        TEXTS.put("top_up", new String[]{"充值说明", "<h3>充值说明</h3><p>充50元送5元，充100元送15元，充200元送40元，充500元送120元。</p>"
                + "<p>充值金额到账后可用于余额支付，不可提现。</p>"});
        TEXTS.put("jifen", new String[]{"积分规则", "<h3>积分规则</h3><p>订单完成后按实付金额每1元得1积分，每单至少1积分。</p>"});
        TEXTS.put("yaoqing", new String[]{"邀请规则", "<h3>邀请规则</h3><p>好友通过您的邀请链接或二维码注册，您可获得5元优惠券，多邀多得。</p>"});
    }

    static final String[][] HELP_BUY = {
            {"美食", "帮我买一份早餐", "帮我买一杯奶茶", "帮我买附近最好吃的炸鸡"},
            {"超市", "帮我买一箱矿泉水", "帮我买一袋大米", "帮我买点水果"},
            {"药品", "帮我买感冒药", "帮我买创可贴", "帮我买体温计"},
            {"其他", "帮我买一包烟", "帮我买一束花", "帮我买充电线"}};

    static final double[][] TIERS = {{50, 5}, {100, 15}, {200, 40}, {500, 120}};

    static final String CITIES = "A:安阳,鞍山;B:北京,保定,包头;C:成都,重庆,长沙,长春,常州;D:大连,东莞;F:福州,佛山;"
            + "G:广州,贵阳;H:杭州,合肥,哈尔滨,海口,邯郸;J:济南,焦作,嘉兴;K:开封,昆明;L:洛阳,兰州,漯河;"
            + "N:南京,南宁,南阳,宁波;P:平顶山,濮阳;Q:青岛,泉州;S:上海,深圳,石家庄,沈阳,商丘,苏州;T:天津,太原;"
            + "W:武汉,无锡,温州;X:西安,厦门,新乡,许昌,信阳;Y:银川,烟台;Z:郑州,周口,珠海,驻马店";

    private void seed() {
        double[][] around = {{34.7466, 113.6253}, {39.9087, 116.3975}, {31.2304, 121.4737}, {23.1291, 113.2644}};
        double[][] offsets = {{0.004, 0.003}, {-0.008, 0.006}, {0.012, -0.010}, {-0.003, -0.015}, {0.07, 0.05}};
        String[] surnames = {"张", "王", "李", "赵", "刘"};
        int n = 1;
        for (double[] city : around) {
            for (int i = 0; i < (city == around[0] ? offsets.length : 2); i++, n++) {
                riders.add(new Rider(surnames[n % surnames.length] + "师傅", String.format("QS%04d", n),
                        String.format("1390000%04d", n), city[0] + offsets[i][0], city[1] + offsets[i][1]));
            }
        }
        int[] colors = {0x2E86DE, 0xF39C12, 0x27AE60, 0x8E44AD};
        for (int i = 0; i < 3; i++) uploads.put("banner" + (i + 1) + ".png", png(colors[i], 750, 300));
        uploads.put("rider.png", png(colors[3], 120, 120));
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The raw text: URI.getPath() would read "//RoundMap/index" as host "RoundMap" plus "/index".
            String raw = ex.getRequestURI().toString().replaceFirst("^[A-Za-z]+://[^/]*", "");
            int q = raw.indexOf('?');
            String path = normalize(decode(q < 0 ? raw : raw.substring(0, q)));
            if (path.startsWith("/upload/") || path.startsWith("/page/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.host = ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1:" + port()
                    : ex.getRequestHeaders().getFirst("Host");
            parseForm(q < 0 ? null : raw.substring(q + 1), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1"), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Envelope reply;
            synchronized (this) {
                try {
                    Route route = routes.get(path);
                    if (route == null) throw new ApiError(404, "接口不存在");
                    Object data = route.handle(r);
                    reply = data instanceof Envelope ? (Envelope) data : new Envelope(OK, r.msg, data);
                } catch (ApiError e) {
                    reply = new Envelope(e.code, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = new Envelope(FAIL, "服务器错误", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes;
        String type;
        synchronized (this) {
            String[] text = TEXTS.get(name);
            bytes = path.startsWith("/page/") ? (text == null ? null : ("<html><head><meta charset=\"utf-8\"><title>"
                    + text[0] + "</title></head><body>" + text[1] + "</body></html>").getBytes(StandardCharsets.UTF_8))
                    : uploads.get(name);
            type = path.startsWith("/page/") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".gif") ? "image/gif" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Lower case, no doubled or trailing slashes: "//RoundMap/index" -> "/roundmap/index". */
    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        int at = indexOf(b, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= b.length && b[at + delimiter.length] != '-') {
            int headStart = at + delimiter.length + 2, headEnd = indexOf(b, blank, headStart);
            int next = headEnd < 0 ? -1 : indexOf(b, delimiter, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next);
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    r.files.put(n.group(1), content);
                    r.fileNames.put(n.group(1), f.group(1));
                } else {
                    r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static void check(boolean ok, String msg) {
        if (!ok) throw new ApiError(FAIL, msg);
    }

    private String next() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", round(v));
    }

    /** 5.0 -> "5", 2.5 -> "2.5". */
    static String plain(double v) {
        return BigDecimal.valueOf(round(v)).stripTrailingZeros().toPlainString();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static byte[] png(int rgb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o instanceof Envelope) {
            Envelope e = (Envelope) o;
            o = map("code", e.code, "msg", e.msg, "data", e.data);
        }
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            for (Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) o).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<?, ?> e = it.next();
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                if (it.hasNext()) sb.append(',');
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            for (Iterator<?> it = ((Collection<?>) o).iterator(); it.hasNext(); ) {
                write(sb, it.next());
                if (it.hasNext()) sb.append(',');
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
