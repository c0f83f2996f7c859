// Backend stand-in for local runs and tests (not the real backend): the platform's and channels' dashboards.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The platform charts (app/plat/..., narrowed by channelId or storeId), the channel's twins
 * (app/channel/..., narrowed by storeId) and their pies, computed per hour, day or month from the
 * orders, members and guides that the user sees. A StoreChartNormalEntity holds one tile and line per
 * figure (total, MoM, YoY, year's increase, nodes), and per tile guestUnitPrice (its amount, or for a
 * count what its orders paid, per buyer) and penUnitPrice (the same per order), "---" where there is none. Pies are NormalPieVipEntity rows, money in
 * fen. On the platform's endpoints the header switchState "0" leaves the offline (in-store) orders out,
 * and threeDataSwitchState "0" the third-party ones.
 */
public class PlatformChartHandlers {

    /** One tile and line: a figure over the scope in a window, and the orders behind it (for unit prices). */
    private record Tile(String name, boolean money, Measure measure, Predicate<Data.Order> orders) {
    }

    private interface Measure {
        BigDecimal of(Scope s, Window w);
    }

    /** Days from..to, and one hour of the day or -1 for whole days. */
    private record Window(LocalDate from, LocalDate to, int hour) {
        boolean has(LocalDate day, String time) {
            return !day.isBefore(from) && !day.isAfter(to) && (hour < 0 || Integer.parseInt(time.substring(0, 2)) == hour);
        }
    }

    /** The whole window, its nodes (labelled by label), and the windows to compare with. */
    private record Period(Window whole, List<Window> nodes, Window before, Window yearAgo, Function<Window, String> label) {
    }

    private record Scope(List<Data.Order> orders, List<Data.Member> members, List<Data.Guide> guides, Data.User user) {
    }

    private static final String[] LEVELS = {"普通会员", "银卡会员", "金卡会员"};
    private static final Predicate<Data.Order> ALL = o -> true;
    private static final Predicate<Data.Order> ONLINE = o -> o.source != 0;
    private static final Predicate<Data.Order> OFFLINE = o -> o.source == 0;
    private static final Predicate<Data.Order> HOME = o -> o.source != 0 && o.delivery == 1;
    private static final Predicate<Data.Order> PICKUP = o -> o.source != 0 && o.delivery == 2;
    private static final Predicate<Data.Order> GUIDED = o -> o.guideId != null;

    private final Sales sales;

    PlatformChartHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        // PlatformChartActivity, chart types 0 to 16
        chart(server, "app/plat/totalSaleAnalyseChart", c -> salesTiles(ALL));
        chart(server, "app/plat/customerTotalRefactor", c -> {
            Predicate<Data.Member> level = level(c.str("memberType"));
            return List.of(new Tile("累计会员", false, members(level, true), null), new Tile("新增会员", false, members(level, false), null),
                    new Tile("消费会员", false, buyers(ALL, level), null));
        });
        chart(server, "app/plat/onlineSaleAnalyseChart", c -> {
            Predicate<Data.Order> app = app(c.str("appType"));
            return List.of(paid("线上销售额", ONLINE.and(app)), count("线上订单数", ONLINE.and(app)),
                    paid("配送到家", HOME.and(app)), paid("到店自提", PICKUP.and(app)));
        });
        chart(server, "app/plat/outlineSaleAnalyseChartRefactor", c -> offline());
        chart(server, "app/channel/outlineSaleAnalyseChart", c -> offline());
        chart(server, "app/plat/totalCustomerNumChart", c -> List.of(new Tile("累计会员", false, members(m -> true, true), null),
                new Tile("新增会员", false, members(m -> true, false), null),
                new Tile("消费会员", false, buyers(app(c.str("appType")), m -> true), null)));
        chart(server, "app/plat/yearGmvChart", c -> List.of(paid("年度GMV", ALL), paid("线上GMV", ONLINE), paid("线下GMV", OFFLINE)));
        chart(server, "app/plat/getC2MOrderLine", c -> List.of(new Tile("C2M销售额", true, kindAmount("C2M"), kind("C2M")),
                count("C2M订单数", kind("C2M")), new Tile("C2M销量", false, kindItems("C2M"), null)));
        chart(server, "app/plat/getYearOrderNum", c -> orderTiles(ALL));
        chart(server, "app/plat/newGuideNumChart", c -> List.of(new Tile("活跃导购", false, activeGuides(), null),
                count("导购订单数", GUIDED), paid("导购销售额", GUIDED)));
        chart(server, "app/plat/getHistoryGuideNum", c -> List.of(new Tile("累计导购", false, guides(null, true), null),
                new Tile("门店导购", false, guides("门店导购", true), null), new Tile("社区团长", false, guides("社区团长", true), null)));
        chart(server, "app/plat/newHeadNumChart", c -> List.of(new Tile("新增团长", false, guides("社区团长", false), null)));
        chart(server, "app/plat/getHistoryHeadNum", c -> List.of(new Tile("累计团长", false, guides("社区团长", true), null)));
        for (String p : new String[]{"app/plat/", "app/channel/"}) {
            // chart types 13 to 16 (by the login role) and MultipleTypesChartActivity's tabs
            chart(server, p + "onlineOrderNumCommodityChart", c -> List.of(count("线上订单数", ONLINE),
                    count("O2O订单数", ONLINE.and(kind("O2O"))), count("C2M订单数", ONLINE.and(kind("C2M")))));
            chart(server, p + "onlineOrderNumTypeChart", c -> {
                Predicate<Data.Order> app = app(c.str("appType"));
                return List.of(count("线上订单数", ONLINE.and(app)), count("配送到家", HOME.and(app)), count("到店自提", PICKUP.and(app)));
            });
            chart(server, p + "onLineSaleCommodityChart", c -> {
                String kind = "1".equals(c.str("orderType")) ? "C2M" : "2".equals(c.str("orderType")) ? "O2O" : null;
                return List.of(new Tile("线上销售额", true, kindAmount(kind, ONLINE), ONLINE.and(kind(kind))),
                        new Tile("APP销售额", true, kindAmount(kind, o -> o.source == 1), app("1").and(kind(kind))),
                        new Tile("小程序销售额", true, kindAmount(kind, o -> o.source == 2), app("2").and(kind(kind))));
            });
            chart(server, p + "onLineSaleTypeChart", c -> {
                Predicate<Data.Order> app = app(c.str("appType"));
                return List.of(paid("线上销售额", ONLINE.and(app)), paid("配送到家", HOME.and(app)), paid("到店自提", PICKUP.and(app)));
            });
            chart(server, p + "orderTotalNumChart", c -> orderTiles(ALL));
            chart(server, p + "onlineOrderNumChart", c -> List.of(count("线上订单数", ONLINE), count("APP订单数", app("1")), count("小程序订单数", app("2"))));
            chart(server, p + "outlineOrderNumChart", c -> List.of(count("线下订单数", OFFLINE), new Tile("线下下单人数", false, buyers(OFFLINE, m -> true), null)));
            chart(server, p + "todayAndMonthSaleAnalyseChart", c -> salesTiles(ALL));
            chart(server, p + "onLineSaleChart", c -> List.of(paid("线上销售额", ONLINE), paid("APP销售额", app("1")), paid("小程序销售额", app("2"))));
            pie(server, p + "todayAndMonthSalePie", List.of("线上", "线下"), (c, s, w) -> List.of(paid(s, w, ONLINE), paid(s, w, OFFLINE)), c -> true);
            // the online orders and sales by type (APP, mini program) and by goods (O2O, C2M)
            pie(server, p + "getOnlineOrderNumTypePie", List.of("APP", "小程序"), (c, s, w) -> List.of(count(s, w, app("1")), count(s, w, app("2"))), c -> false);
            pie(server, p + "onLineSaleOrderTypePie", List.of("APP", "小程序"), (c, s, w) -> List.of(paid(s, w, app("1")), paid(s, w, app("2"))), c -> true);
            pie(server, p + "getOnlineOrderNumCommodityPie", List.of("O2O", "C2M"),
                    (c, s, w) -> List.of(count(s, w, ONLINE.and(kind("O2O"))), count(s, w, ONLINE.and(kind("C2M")))), c -> false);
            pie(server, p + "onLineSaleOrderCommodityPie", List.of("O2O", "C2M"),
                    (c, s, w) -> List.of(kindAmount("O2O", ONLINE).of(s, w), kindAmount("C2M", ONLINE).of(s, w)), c -> true);
            boolean plat = p.equals("app/plat/");
            // HotVipChartActivity: a List<ChartEntity>
            server.route("POST", p + "activeCustomer", c -> chart(c, plat, List.of(new Tile("活跃会员", false, buyers(ALL, m -> true), null))).get("charts"));
        }
        pie(server, "app/plat/todayAndMonthOrderNumPie", List.of("线上", "线下"), (c, s, w) -> List.of(count(s, w, ONLINE), count(s, w, OFFLINE)), c -> false);
        pie(server, "app/channel/numDeliveryProportion", List.of("线上", "线下"), (c, s, w) -> List.of(count(s, w, ONLINE), count(s, w, OFFLINE)), c -> false);
        // expenditureType 1: online sales (in fen), 2: online orders, per member level
        pie(server, "app/plat/getCustomerExpenditurePie", List.of(LEVELS), (c, s, w) -> {
            boolean money = "1".equals(c.str("expenditureType"));
            List<BigDecimal> out = new ArrayList<>();
            for (String level : LEVELS) {
                Predicate<Data.Order> of = o -> ONLINE.test(o) && level.equals(sales.member(o.customerId).level);
                out.add(money ? paid(s, w, of) : count(s, w, of));
            }
            return out;
        }, c -> "1".equals(c.str("expenditureType")));
        server.route("POST", "app/plat/getMemberNumPie", this::memberPie);
        server.route("POST", "app/plat/getHistoryMemberNumPie", this::memberPie);
        server.route("POST", "app/plat/historyHeadNumPie", this::headPie);
        pie(server, "app/plat/c2mSalePie", List.of("C2M", "O2O"), (c, s, w) -> List.of(kindAmount("C2M").of(s, w), kindAmount("O2O").of(s, w)), c -> true);
        server.route("POST", "app/plat/orderDetailPie", this::orderDetailPie);
    }

    // ---- tiles --------------------------------------------------------------------------------

    private static List<Tile> salesTiles(Predicate<Data.Order> p) {
        return List.of(paid("总销售额", p), paid("线上销售额", p.and(ONLINE)), paid("线下销售额", p.and(OFFLINE)));
    }

    private static List<Tile> orderTiles(Predicate<Data.Order> p) {
        return List.of(count("总订单数", p), count("线上订单数", p.and(ONLINE)), count("线下订单数", p.and(OFFLINE)));
    }

    private static List<Tile> offline() {
        return List.of(paid("线下销售额", OFFLINE), count("线下订单数", OFFLINE));
    }

    private static Tile paid(String name, Predicate<Data.Order> p) {
        return new Tile(name, true, null, p);
    }

    private static Tile count(String name, Predicate<Data.Order> p) {
        return new Tile(name, false, null, p);
    }

    /** appType 1 APP, 2 mini program (3 Alipay and 4 UnionPay: no such orders); none: all. */
    private static Predicate<Data.Order> app(String appType) {
        return given(appType) ? o -> String.valueOf(o.source).equals(appType) : ALL;
    }

    /** memberType 1, 2, 3: the member levels in order; none: all. */
    private static Predicate<Data.Member> level(String memberType) {
        int i = given(memberType) ? memberType.matches("[1-9]") ? Integer.parseInt(memberType) - 1 : 9 : -1;
        return m -> i < 0 || i < LEVELS.length && LEVELS[i].equals(m.level);
    }

    /** Orders holding goods of the kind (O2O or C2M; null: all). */
    private Predicate<Data.Order> kind(String kind) {
        return o -> kind == null || o.items.stream().anyMatch(i -> kind.equals(sales.goods(i.goodsId).kind));
    }

    private Measure members(Predicate<Data.Member> p, boolean cumulative) {
        return (s, w) -> BigDecimal.valueOf(s.members.stream().filter(m -> {
            LocalDate joined = sales.date(m.joinDay);
            return p.test(m) && (cumulative ? !joined.isAfter(w.to) : !joined.isBefore(w.from) && !joined.isAfter(w.to) && w.hour <= 0);
        }).count());
    }

    private Measure buyers(Predicate<Data.Order> p, Predicate<Data.Member> level) {
        return (s, w) -> BigDecimal.valueOf(in(s, w, p).stream().map(o -> sales.member(o.customerId)).filter(level).distinct().count());
    }

    private Measure activeGuides() {
        return (s, w) -> BigDecimal.valueOf(in(s, w, GUIDED).stream().map(o -> o.guideId).distinct().count());
    }

    /** Guides of the kind (null: all), counted from their store's joining day: all by the window's end, or new in it. */
    private Measure guides(String kind, boolean cumulative) {
        return (s, w) -> BigDecimal.valueOf(s.guides.stream().filter(g -> {
            LocalDate joined = sales.date(joined(g.storeId));
            boolean of = kind == null || sales.data.guideTerms.stream().anyMatch(t -> t.guideId.equals(g.id) && kind.equals(t.kind));
            return of && (cumulative ? !joined.isAfter(w.to) : !joined.isBefore(w.from) && !joined.isAfter(w.to) && w.hour <= 0);
        }).count());
    }

    private Measure kindAmount(String kind) {
        return kindAmount(kind, ALL);
    }

    /** The amount of the goods of the kind (null: all) in the orders. */
    private Measure kindAmount(String kind, Predicate<Data.Order> p) {
        return (s, w) -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (Data.Order o : in(s, w, p)) {
                for (Data.Item i : o.items) {
                    Data.Goods g = sales.goods(i.goodsId);
                    if (kind == null || kind.equals(g.kind)) {
                        sum = sum.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)));
                    }
                }
            }
            return kind == null ? paid(s, w, p) : sum;
        };
    }

    private Measure kindItems(String kind) {
        return (s, w) -> BigDecimal.valueOf(in(s, w, ALL).stream().flatMap(o -> o.items.stream())
                .filter(i -> kind.equals(sales.goods(i.goodsId).kind)).mapToInt(i -> i.num).sum());
    }

    private BigDecimal value(Tile t, Scope s, Window w) {
        if (t.measure != null) {
            return t.measure.of(s, w);
        }
        return t.money ? paid(s, w, t.orders) : count(s, w, t.orders);
    }

    private List<Data.Order> in(Scope s, Window w, Predicate<Data.Order> p) {
        return s.orders.stream().filter(o -> p.test(o) && w.has(sales.date(o.day), o.time)).toList();
    }

    private BigDecimal paid(Scope s, Window w, Predicate<Data.Order> p) {
        return in(s, w, p).stream().map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private BigDecimal count(Scope s, Window w, Predicate<Data.Order> p) {
        return BigDecimal.valueOf(in(s, w, p).size());
    }

    // ---- scope and dates ----------------------------------------------------------------------

    private static boolean given(String s) {
        return s != null && !s.isEmpty();
    }

    /** The day the store joined; one without a record has always been there. */
    private int joined(String id) {
        return sales.data.openings.stream().filter(o -> o.id.equals(id)).mapToInt(o -> o.day).findFirst().orElse(-36500);
    }

    /** The user's stores, narrowed to channelId and storeId when given; the platform's path honours switchState and threeDataSwitchState. */
    private Scope scope(StandInServer.Call call, boolean platform) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String channelId = call.str("channelId");
        String storeId = call.str("storeId");
        if (given(channelId) && sales.channel(channelId) == null) {
            throw new StandInServer.Failure(400, "渠道不存在");
        }
        if (given(channelId) && u.userType != 1 && !channelId.equals(u.channelId)) {
            throw new StandInServer.Failure(403, "无权查看该渠道");
        }
        if (given(storeId) && sales.store(storeId) == null) {
            throw new StandInServer.Failure(400, "门店不存在");
        }
        if (given(storeId) && !sales.sees(u, sales.store(storeId))) {
            throw new StandInServer.Failure(403, "无权查看该门店");
        }
        Set<String> ids = new HashSet<>();
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && (!given(channelId) || channelId.equals(s.channelId)) && (!given(storeId) || storeId.equals(s.id))) {
                ids.add(s.id);
            }
        }
        boolean offline = !(platform && "0".equals(call.headers.getFirst("switchState")));
        boolean thirdParty = !(platform && "0".equals(call.headers.getFirst("threeDataSwitchState")));
        return new Scope(sales.data.orders.stream().filter(o -> ids.contains(o.storeId) && (offline || o.source != 0) && (thirdParty || !o.thirdParty)).toList(),
                sales.data.members.stream().filter(m -> ids.contains(m.storeId)).toList(),
                sales.data.guides.stream().filter(g -> ids.contains(g.storeId)).toList(), u);
    }

    /**
     * dateType 0: today by hour ("0".."23"), compared with yesterday; 1: the last 7 days; 5: this month
     * and 6: the month of specificTime, by day ("yyyy-MM-dd"), compared with the month before; 8: the year
     * of specificTime by month ("yyyy-MM-01"), compared with the year before; 10: this week by day.
     */
    private Period period(StandInServer.Call call) throws StandInServer.Failure {
        String type = String.valueOf(call.str("dateType"));
        LocalDate today = sales.today;
        Function<Window, String> day = w -> w.from.format(Sales.DAY);
        List<Window> nodes = new ArrayList<>();
        if (type.equals("0")) {
            for (int h = 0; h < 24; h++) {
                nodes.add(new Window(today, today, h));
            }
            return new Period(new Window(today, today, -1), nodes, new Window(today.minusDays(1), today.minusDays(1), -1),
                    new Window(today.minusYears(1), today.minusYears(1), -1), w -> String.valueOf(w.hour));
        }
        Sales.Range r;
        if (type.equals("10")) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            r = new Sales.Range(monday, monday.plusDays(6));
        } else {
            r = sales.range(call);
        }
        Window whole = new Window(r.from(), r.to(), -1);
        Window yearAgo = new Window(r.from().minusYears(1), r.to().minusYears(1), -1);
        if (type.equals("8") && r.from().getMonthValue() == 1 && r.to().getMonthValue() == 12) {
            for (LocalDate m = r.from(); !m.isAfter(r.to()); m = m.plusMonths(1)) {
                nodes.add(new Window(m, m.plusMonths(1).minusDays(1), -1));
            }
            return new Period(whole, nodes, yearAgo, yearAgo, day);
        }
        LocalDate last = type.equals("5") || type.equals("2") ? r.from().plusMonths(1).minusDays(1) : r.to();
        for (LocalDate d = r.from(); !d.isAfter(last); d = d.plusDays(1)) {
            nodes.add(new Window(d, d, -1));
        }
        long days = ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        Window before = new Window(r.from().minusDays(days), r.to().minusDays(days), -1);
        if (type.equals("5") || type.equals("2") || type.equals("6") || type.equals("8")) {
            LocalDate from = r.from().minusMonths(1);
            LocalDate to = from.plusDays(days - 1);
            before = new Window(from, to.isBefore(r.from()) ? to : r.from().minusDays(1), -1);
        }
        return new Period(whole, nodes, before, yearAgo, day);
    }

    // ---- answers ------------------------------------------------------------------------------

    private interface Tiles {
        List<Tile> of(StandInServer.Call call) throws StandInServer.Failure;
    }

    private void chart(StandInServer server, String path, Tiles tiles) {
        server.route("POST", path, call -> chart(call, path.startsWith("app/plat/"), tiles.of(call)));
    }

    /** A StoreChartNormalEntity of the tiles over the request's scope and dates. */
    private Map<String, Object> chart(StandInServer.Call call, boolean platform, List<Tile> tiles) throws StandInServer.Failure {
        Scope s = scope(call, platform);
        Period p = period(call);
        List<Map<String, Object>> charts = new ArrayList<>();
        List<String> guest = new ArrayList<>();
        List<String> pen = new ArrayList<>();
        for (Tile t : tiles) {
            BigDecimal total = value(t, s, p.whole);
            BigDecimal yearAgo = value(t, s, p.yearAgo);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nodeName", t.name);
            c.put("valueType", t.money ? 1 : 2);
            c.put("totalValue", t.money ? Sales.money(total) : total.toPlainString());
            c.put("totalNumValue", total.toPlainString());
            c.put("monthOnMonth", change(total, value(t, s, p.before)));
            c.put("yearOnYear", change(total, yearAgo));
            c.put("yearIncreaseValue", t.money ? Sales.money(total.subtract(yearAgo)) : total.subtract(yearAgo).toPlainString());
            c.put("canClick", true);
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (Window w : p.nodes) {
                BigDecimal v = value(t, s, w);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("date", p.label.apply(w));
                n.put("nodeValue", t.money ? Sales.money(v) : v.toPlainString());
                n.put("nodeNumValue", v.intValue());
                nodes.add(n);
            }
            c.put("nodes", nodes);
            charts.add(c);
            List<Data.Order> orders = t.orders == null ? List.of() : in(s, p.whole, t.orders);
            BigDecimal paid = t.money ? total : orders.stream().map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add);
            guest.add(per(paid, orders.stream().map(o -> o.customerId).distinct().count()));
            pen.add(per(paid, orders.size()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("charts", charts);
        out.put("guestUnitPrice", guest);
        out.put("penUnitPrice", pen);
        return out;
    }

    private interface Values {
        List<BigDecimal> of(StandInServer.Call call, Scope s, Window w) throws StandInServer.Failure;
    }

    /** Pie rows over the request's scope and dates; money (in fen) when the request asks for it. */
    private void pie(StandInServer server, String path, List<String> names, Values values, Predicate<StandInServer.Call> money) {
        server.route("POST", path, c -> rows(names, fen(values.of(c, scope(c, path.startsWith("app/plat/")), period(c).whole), money.test(c))));
    }

    private static List<BigDecimal> fen(List<BigDecimal> values, boolean money) {
        return money ? values.stream().map(v -> v.movePointRight(2).setScale(0, RoundingMode.HALF_UP)).toList() : values;
    }

    /** Members by the end of the dates: the total, then one row per level. */
    private Object memberPie(StandInServer.Call call) throws StandInServer.Failure {
        Scope s = scope(call, true);
        Window w = period(call).whole;
        List<String> names = new ArrayList<>(List.of("会员总数"));
        List<BigDecimal> values = new ArrayList<>(List.of(members(m -> true, true).of(s, w)));
        for (int i = 0; i < LEVELS.length; i++) {
            names.add(LEVELS[i]);
            values.add(members(level(String.valueOf(i + 1)), true).of(s, w));
        }
        return withTotal(names, values);
    }

    /** Community heads by the end of the dates: the total, then one row per channel. */
    private Object headPie(StandInServer.Call call) throws StandInServer.Failure {
        Scope s = scope(call, true);
        Window w = period(call).whole;
        List<String> names = new ArrayList<>(List.of("团长总数"));
        List<BigDecimal> values = new ArrayList<>(List.of(guides("社区团长", true).of(s, w)));
        for (Data.Channel ch : sales.data.channels) {
            Scope of = new Scope(s.orders, s.members, s.guides.stream().filter(g -> ch.id.equals(sales.store(g.storeId).channelId)).toList(), s.user);
            if (!of.guides.isEmpty()) {
                names.add(ch.name);
                values.add(guides("社区团长", true).of(of, w));
            }
        }
        return withTotal(names, values);
    }

    /**
     * The year's sales (type 1, in fen) or orders (type 2) by pieType: 1 terminal (store, APP, mini
     * program), 2 kind (in store, home delivery, pick-up), 3 goods (O2O, C2M).
     */
    private Object orderDetailPie(StandInServer.Call call) throws StandInServer.Failure {
        Scope s = scope(call, true);
        Window w = period(call).whole;
        boolean money = "1".equals(call.str("type"));
        List<String> names;
        List<Predicate<Data.Order>> parts;
        switch (String.valueOf(call.str("pieType"))) {
            case "2":
                names = List.of("门店", "配送到家", "到店自提");
                parts = List.of(OFFLINE, HOME, PICKUP);
                break;
            case "3":
                names = List.of("O2O", "C2M");
                parts = List.of(kind("O2O"), kind("C2M"));
                break;
            default:
                names = List.of("门店", "APP", "小程序");
                parts = List.of(OFFLINE, app("1"), app("2"));
        }
        List<BigDecimal> values = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            values.add(!money ? count(s, w, parts.get(i)) : "3".equals(call.str("pieType")) ? kindAmount(names.get(i)).of(s, w) : paid(s, w, parts.get(i)));
        }
        return rows(names, fen(values, money));
    }

    private static List<Map<String, Object>> rows(List<String> names, List<BigDecimal> values) {
        BigDecimal total = values.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            out.add(row(names.get(i), values.get(i), total));
        }
        return out;
    }

    /** The first value is the whole; the others are its parts. */
    private static List<Map<String, Object>> withTotal(List<String> names, List<BigDecimal> values) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            out.add(row(names.get(i), values.get(i), values.get(0)));
        }
        return out;
    }

    private static Map<String, Object> row(String name, BigDecimal value, BigDecimal total) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("num", value.toPlainString());
        row.put("proportion", total.signum() == 0 ? "0.00%" : value.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP) + "%");
        return row;
    }

    /** "+12.50%", "-3.00%", "0.00%", or "---" when there is nothing to compare with. */
    private static String change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return "---";
        }
        BigDecimal p = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
        return (p.signum() > 0 ? "+" : "") + p.toPlainString() + "%";
    }

    private static String per(BigDecimal amount, long n) {
        return n == 0 ? "---" : amount.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP).toPlainString();
    }
}
