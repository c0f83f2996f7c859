// Backend stand-in for local runs and tests (not the real backend): the store's goods, guides and charts.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The screens that the store home opens: the goods ranking and a goods' detail, the guides'
 * performance, and the store chart (one tile and line per metric with MoM/YoY, and its pie),
 * computed from the user's orders and members, narrowed to a store or channel when the request
 * names one.
 */
public class StoreScreensHandlers {

    private enum Kind { PAID, COUNT, MEMBERS, NEW_MEMBERS, BUYERS }

    /** One tile and line: what is summed over which orders (or members). */
    private record Metric(String name, Kind kind, Predicate<Data.Order> orders, Predicate<Data.Member> members) {
        Metric(String name, Kind kind, Predicate<Data.Order> orders) {
            this(name, kind, orders, m -> true);
        }
    }

    /** One pie row: its name and orders. */
    private record Slice(String name, Predicate<Data.Order> orders) {
    }

    /** Days from..to, and one hour of the day or -1 for whole days. */
    private record Window(LocalDate from, LocalDate to, int hour) {
        boolean has(LocalDate day, String time) {
            return !day.isBefore(from) && !day.isAfter(to) && (hour < 0 || Integer.parseInt(time.substring(0, 2)) == hour);
        }
    }

    /** The orders and members that a request covers. */
    private record Scope(List<Data.Order> orders, List<Data.Member> members) {
    }

    private static final Predicate<Data.Order> ALL = o -> true;
    private static final Predicate<Data.Order> ONLINE = o -> o.source != 0;
    private static final Predicate<Data.Order> OFFLINE = o -> o.source == 0;
    private static final Predicate<Data.Order> APP = o -> o.source == 1;
    private static final Predicate<Data.Order> MINI = o -> o.source == 2;
    private static final Predicate<Data.Order> HOME = o -> o.source != 0 && o.delivery == 1;
    private static final Predicate<Data.Order> PICKUP = o -> o.source != 0 && o.delivery == 2;
    private static final Predicate<Data.Member> ORDINARY = m -> "普通会员".equals(m.level);

    private static final List<Metric> SALES = List.of(new Metric("总销售额", Kind.PAID, ALL),
            new Metric("线上销售额", Kind.PAID, ONLINE), new Metric("线下销售额", Kind.PAID, OFFLINE));
    private static final List<Metric> SALES_BY_DELIVERY = List.of(new Metric("总销售额", Kind.PAID, ALL),
            new Metric("门店销售额", Kind.PAID, OFFLINE), new Metric("配送销售额", Kind.PAID, HOME), new Metric("自提销售额", Kind.PAID, PICKUP));
    private static final List<Metric> ORDERS = List.of(new Metric("总订单数", Kind.COUNT, ALL),
            new Metric("线上订单数", Kind.COUNT, ONLINE), new Metric("线下订单数", Kind.COUNT, OFFLINE));
    private static final List<Metric> ORDERS_BY_DELIVERY = List.of(new Metric("总订单数", Kind.COUNT, ALL),
            new Metric("门店订单数", Kind.COUNT, OFFLINE), new Metric("配送订单数", Kind.COUNT, HOME), new Metric("自提订单数", Kind.COUNT, PICKUP));
    private static final List<Metric> MEMBERS = List.of(new Metric("累计会员", Kind.MEMBERS, null),
            new Metric("普通会员", Kind.MEMBERS, null, ORDINARY), new Metric("铂金会员", Kind.MEMBERS, null, ORDINARY.negate()));
    private static final List<Metric> MEMBER_ANALYSIS = List.of(new Metric("新增会员", Kind.NEW_MEMBERS, null),
            new Metric("消费会员", Kind.BUYERS, ALL), new Metric("新增铂金会员", Kind.NEW_MEMBERS, null, ORDINARY.negate()));
    private static final List<Metric> ONLINE_SALES = List.of(new Metric("线上销售额", Kind.PAID, ONLINE),
            new Metric("APP销售额", Kind.PAID, APP), new Metric("小程序销售额", Kind.PAID, MINI));
    private static final List<Metric> OFFLINE_SALES = List.of(new Metric("线下销售额", Kind.PAID, OFFLINE),
            new Metric("线下订单数", Kind.COUNT, OFFLINE));

    private static final List<Slice> BY_SOURCE = List.of(new Slice("门店", OFFLINE), new Slice("APP", APP), new Slice("小程序", MINI));
    private static final List<Slice> BY_DELIVERY = List.of(new Slice("门店", OFFLINE), new Slice("配送到家", HOME), new Slice("到店自提", PICKUP));
    private static final List<Slice> ONLINE_BY_DELIVERY = List.of(new Slice("配送到家", HOME), new Slice("到店自提", PICKUP));

    private final Sales sales;

    StoreScreensHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("GET", "app/store/categoryList", this::categories);
        server.route("POST", "app/store/commodityRank", this::commodityRank);
        server.route("POST", "app/store/commodityDetail", this::commodityDetail);
        server.route("POST", "app/store/guideAnalysisGuide", this::guides);
        chart(server, SALES, "app/store/saleAmountDetail");
        chart(server, SALES_BY_DELIVERY, "app/store/saleAmountDetailDifferent");
        chart(server, ORDERS, "app/store/saleNumDetail", "app/plat/totalOrderNumAnalyseChartStore");
        chart(server, ORDERS_BY_DELIVERY, "app/store/saleNumDetailDifferent");
        chart(server, MEMBERS, "app/store/accumulatedMember");
        chart(server, MEMBER_ANALYSIS, "app/store/memberAnalysis");
        chart(server, ONLINE_SALES, "app/store/onlineSaleAmount", "app/channel/onlineStoreSaleAmount", "app/plat/onlineSaleAnalyseChartStore");
        chart(server, OFFLINE_SALES, "app/store/outlineSaleAnalyseChart");
        server.route("POST", "app/channel/storeOrderDetail", call -> chart(call, ORDERS).get("charts"));
        pie(server, BY_SOURCE, true, "app/store/deliveryProportion");
        pie(server, BY_DELIVERY, true, "app/store/deliveryProportionDifferent");
        pie(server, BY_SOURCE, false, "app/store/numDeliveryProportion", "app/channel/getChannelNumDeliveryProportion");
        pie(server, BY_DELIVERY, false, "app/store/numDeliveryProportionDifferent");
        pie(server, ONLINE_BY_DELIVERY, true, "app/store/onlineDeliveryProportion", "app/channel/onlineDeliveryProportion");
        server.route("POST", "app/store/purchaseTime", this::purchaseTimes);
        server.route("GET", "app/store/memberNum", this::memberNum);
    }

    private void chart(StandInServer server, List<Metric> metrics, String... paths) {
        for (String path : paths) {
            server.route("POST", path, call -> chart(call, metrics));
        }
    }

    private void pie(StandInServer server, List<Slice> slices, boolean money, String... paths) {
        for (String path : paths) {
            server.route("POST", path, call -> pie(call, slices, money));
        }
    }

    private static boolean given(String s) {
        return s != null && !s.isEmpty() && !"0".equals(s);
    }

    /** The request's dates, or null for dateType -1 (累计: all the data). */
    private Sales.Range period(StandInServer.Call call) throws StandInServer.Failure {
        return "-1".equals(call.str("dateType")) ? null : sales.range(call);
    }

    private boolean within(Sales.Range r, Data.Order o) {
        return r == null || r.contains(sales.date(o.day));
    }

    /** The stores the user sees, or just the one named by the key, which must exist and be seen. */
    private List<Data.Store> stores(StandInServer.Call call, String key) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String id = call.str(key);
        if (given(id)) {
            Data.Store s = sales.store(id);
            if (s == null) {
                throw new StandInServer.Failure(400, "门店不存在");
            }
            if (!sales.sees(u, s)) {
                throw new StandInServer.Failure(403, "无权查看该门店");
            }
            return List.of(s);
        }
        return sales.data.stores.stream().filter(s -> sales.sees(u, s)).toList();
    }

    /** The user's orders and members, narrowed to storeId and channelId when given. */
    private Scope scope(StandInServer.Call call) throws StandInServer.Failure {
        String channelId = call.str("channelId");
        if (given(channelId) && sales.channel(channelId) == null) {
            throw new StandInServer.Failure(400, "渠道不存在");
        }
        Set<String> ids = new HashSet<>();
        for (Data.Store s : stores(call, "storeId")) {
            if (!given(channelId) || channelId.equals(s.channelId)) {
                ids.add(s.id);
            }
        }
        List<Data.Order> orders = sales.data.orders.stream().filter(o -> ids.contains(o.storeId)).toList();
        List<Data.Member> members = sales.data.members.stream().filter(m -> ids.contains(m.storeId)).toList();
        return new Scope(orders, members);
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        if (whole.signum() == 0) {
            return "0.00%";
        }
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** "+12.50%", "-3.00%", "0.00%", or "---" when there is nothing to compare with. */
    private static String change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return "---";
        }
        BigDecimal p = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
        return (p.signum() > 0 ? "+" : "") + p.toPlainString() + "%";
    }

    private static String ratio(BigDecimal amount, int n) {
        return n == 0 ? "---" : amount.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- charts -------------------------------------------------------------------------------

    private List<Data.Order> in(Scope s, Predicate<Data.Order> p, Window w) {
        return s.orders.stream().filter(o -> p.test(o) && w.has(sales.date(o.day), o.time)).toList();
    }

    private BigDecimal paid(List<Data.Order> orders) {
        return orders.stream().map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static int buyers(List<Data.Order> orders) {
        return (int) orders.stream().map(o -> o.customerId).distinct().count();
    }

    /** The metric over the window; members joined on a day count at its hour 0. */
    private BigDecimal value(Metric m, Scope s, Window w) {
        switch (m.kind) {
            case PAID:
                return paid(in(s, m.orders, w));
            case COUNT:
                return BigDecimal.valueOf(in(s, m.orders, w).size());
            case BUYERS:
                return BigDecimal.valueOf(buyers(in(s, m.orders, w)));
            default:
                long n = s.members.stream().filter(x -> {
                    LocalDate joined = sales.date(x.joinDay);
                    boolean in = m.kind == Kind.MEMBERS ? !joined.isAfter(w.to) : !joined.isBefore(w.from) && !joined.isAfter(w.to) && w.hour <= 0;
                    return in && m.members.test(x);
                }).count();
                return BigDecimal.valueOf(n);
        }
    }

    /** The period before: yesterday, the 7 days before, or the month before. */
    private static Window previous(String dateType, Sales.Range r) {
        if ("6".equals(dateType)) {
            return new Window(r.from().minusMonths(1), r.from().minusDays(1), -1);
        }
        if ("5".equals(dateType) || "2".equals(dateType)) {
            return new Window(r.from().minusMonths(1), r.to().minusMonths(1), -1);
        }
        long days = ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        return new Window(r.from().minusDays(days), r.to().minusDays(days), -1);
    }

    /**
     * A StoreChartNormalEntity: per metric a tile (total, MoM, YoY) and nodes per hour "0".."23"
     * (dateType 0) or per day "yyyy-MM-dd"; guestUnitPrice (paid per customer) and penUnitPrice
     * (paid per order) hold one entry per chart, "---" where there is none.
     */
    private Map<String, Object> chart(StandInServer.Call call, List<Metric> metrics) throws StandInServer.Failure {
        Scope s = scope(call);
        Sales.Range r = sales.range(call);
        String dateType = call.str("dateType");
        Window whole = new Window(r.from(), r.to(), -1);
        Window before = previous(dateType, r);
        Window lastYear = new Window(r.from().minusYears(1), r.to().minusYears(1), -1);
        List<Window> nodes = new ArrayList<>();
        if ("0".equals(dateType)) {
            for (int h = 0; h < 24; h++) {
                nodes.add(new Window(r.from(), r.to(), h));
            }
        } else {
            for (LocalDate d = r.from(); !d.isAfter(r.to()); d = d.plusDays(1)) {
                nodes.add(new Window(d, d, -1));
            }
        }
        List<Map<String, Object>> charts = new ArrayList<>();
        List<String> guest = new ArrayList<>();
        List<String> pen = new ArrayList<>();
        for (Metric m : metrics) {
            boolean money = m.kind == Kind.PAID;
            BigDecimal total = value(m, s, whole);
            BigDecimal yearAgo = value(m, s, lastYear);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nodeName", m.name);
            c.put("valueType", money ? 1 : 2);
            c.put("totalValue", money ? Sales.money(total) : total.toPlainString());
            c.put("totalNumValue", total.toPlainString());
            c.put("monthOnMonth", change(total, value(m, s, before)));
            c.put("yearOnYear", change(total, yearAgo));
            c.put("yearIncreaseValue", money ? Sales.money(total.subtract(yearAgo)) : total.subtract(yearAgo).toPlainString());
            c.put("canClick", true);
            List<Map<String, Object>> points = new ArrayList<>();
            for (Window w : nodes) {
                BigDecimal v = value(m, s, w);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("date", w.hour >= 0 ? String.valueOf(w.hour) : w.from.format(Sales.DAY));
                p.put("nodeValue", money ? Sales.money(v) : v.toPlainString());
                p.put("nodeNumValue", v.intValue());
                points.add(p);
            }
            c.put("nodes", points);
            charts.add(c);
            List<Data.Order> orders = m.orders == null ? List.of() : in(s, m.orders, whole);
            guest.add(ratio(paid(orders), buyers(orders)));
            pen.add(ratio(paid(orders), orders.size()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("charts", charts);
        out.put("guestUnitPrice", guest);
        out.put("penUnitPrice", pen);
        // 净销售额 (goods without postage, after-sales left out) and its 客单价, for StoreDetailsChartActivity.
        List<Data.Order> net = in(s, o -> o.refund == null, whole);
        BigDecimal netSale = net.stream().map(sales::goodsAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        out.put("netSaleMsg", Sales.money(netSale));
        out.put("guestUnitPriceRefactor", ratio(netSale, buyers(net)));
        return out;
    }

    /** NormalPieVipEntity rows over the dates: paid in fen (money) or the number of orders. */
    private List<Map<String, Object>> pie(StandInServer.Call call, List<Slice> slices, boolean money) throws StandInServer.Failure {
        Scope s = scope(call);
        Sales.Range r = sales.range(call);
        Window whole = new Window(r.from(), r.to(), -1);
        List<BigDecimal> values = new ArrayList<>();
        for (Slice slice : slices) {
            List<Data.Order> orders = in(s, slice.orders, whole);
            values.add(money ? paid(orders).movePointRight(2).setScale(0, RoundingMode.HALF_UP) : BigDecimal.valueOf(orders.size()));
        }
        List<String> names = slices.stream().map(Slice::name).toList();
        return rows(names, values);
    }

    private static List<Map<String, Object>> rows(List<String> names, List<BigDecimal> values) {
        BigDecimal total = values.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", names.get(i));
            row.put("num", values.get(i).toPlainString());
            row.put("proportion", percent(values.get(i), total));
            out.add(row);
        }
        return out;
    }

    /** Members (memberType "1" ordinary, "2" platinum, else all) by how often they bought in the dates. */
    private Object purchaseTimes(StandInServer.Call call) throws StandInServer.Failure {
        Scope s = scope(call);
        Sales.Range r = sales.range(call);
        String type = call.str("memberType");
        Map<String, Integer> times = new HashMap<>();
        for (Data.Order o : s.orders) {
            if (r.contains(sales.date(o.day))) {
                times.merge(o.customerId, 1, Integer::sum);
            }
        }
        int[] buckets = new int[3];
        for (Data.Member m : s.members) {
            int n = times.getOrDefault(m.id, 0);
            boolean ordinary = ORDINARY.test(m);
            if (n > 0 && ("1".equals(type) ? ordinary : !"2".equals(type) || !ordinary)) {
                buckets[Math.min(n, 3) - 1]++;
            }
        }
        return rows(List.of("购买1次", "购买2次", "购买3次及以上"),
                List.of(BigDecimal.valueOf(buckets[0]), BigDecimal.valueOf(buckets[1]), BigDecimal.valueOf(buckets[2])));
    }

    /** StoreVipInfoEntity: the user's members, ordinary and platinum. */
    private Object memberNum(StandInServer.Call call) throws StandInServer.Failure {
        Scope s = scope(call);
        long ordinary = s.members.stream().filter(ORDINARY).count();
        long platinum = s.members.size() - ordinary;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalCustomerNum", String.valueOf(s.members.size()));
        out.put("ordinaryCustomerNumValue", String.valueOf(ordinary));
        out.put("platinaCustomerNumValue", String.valueOf(platinum));
        out.put("ordinaryCustomerNum", ordinary + "人");
        out.put("platinaCustomerNum", platinum + "人");
        out.put("ordinaryProportion", percent(BigDecimal.valueOf(ordinary), BigDecimal.valueOf(s.members.size())));
        out.put("platinaProportion", percent(BigDecimal.valueOf(platinum), BigDecimal.valueOf(s.members.size())));
        return out;
    }

    // ---- goods and guides ---------------------------------------------------------------------

    /** The category tree; categoryType 1 when all its goods are O2O, 2 when all C2M, else 0. */
    private Object categories(StandInServer.Call call) throws StandInServer.Failure {
        Sales.user(call);
        List<Map<String, Object>> roots = new ArrayList<>();
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("categoryId", "0");
        all.put("categoryName", "全部分类");
        all.put("categoryLevel", 1);
        roots.add(all);
        for (Data.Category c : sales.data.categories) {
            if (c.parentId == null) {
                roots.add(category(c, 1));
            }
        }
        return roots;
    }

    private Map<String, Object> category(Data.Category c, int level) {
        Set<String> kinds = new HashSet<>();
        for (Data.Goods g : sales.data.goods) {
            if (inCategory(g, c.id)) {
                kinds.add(g.kind);
            }
        }
        List<Map<String, Object>> children = new ArrayList<>();
        for (Data.Category child : sales.data.categories) {
            if (c.id.equals(child.parentId)) {
                children.add(category(child, level + 1));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("categoryId", c.id);
        out.put("categoryName", c.name);
        out.put("categoryLevel", level);
        out.put("categoryType", kinds.equals(Set.of("O2O")) ? 1 : kinds.equals(Set.of("C2M")) ? 2 : 0);
        out.put("parentId", c.parentId);
        out.put("children", children.isEmpty() ? null : children);
        return out;
    }

    /** Whether the goods is in the category or one of its sub-categories ("0" or none: all). */
    private boolean inCategory(Data.Goods g, String categoryId) {
        if (!given(categoryId)) {
            return true;
        }
        for (Data.Category c = sales.category(g.categoryId); c != null; c = c.parentId == null ? null : sales.category(c.parentId)) {
            if (c.id.equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    /** Number and amount (price times number) of the goods sold in the stores' orders of the dates. */
    private BigDecimal[] sold(Data.Goods g, List<Data.Order> orders) {
        BigDecimal num = BigDecimal.ZERO;
        for (Data.Order o : orders) {
            for (Data.Item i : o.items) {
                num = i.goodsId.equals(g.id) ? num.add(BigDecimal.valueOf(i.num)) : num;
            }
        }
        return new BigDecimal[]{num, num.multiply(new BigDecimal(g.price))};
    }

    private List<Data.Order> ordersOf(List<Data.Store> stores, Sales.Range r) {
        Set<String> ids = new HashSet<>();
        stores.forEach(s -> ids.add(s.id));
        return sales.data.orders.stream().filter(o -> ids.contains(o.storeId) && within(r, o)).toList();
    }

    private static int stock(Data.Goods g, List<Data.Store> stores) {
        return stores.stream().mapToInt(s -> g.stock.getOrDefault(s.id, 0)).sum();
    }

    /**
     * GoodsManageBeanNew rows of the goods stocked in the user's stores, in categoryId, named like
     * commodityName; orderBy 1 sales number, 2 sales amount, 3 stock, 4 turnover rate; sort 1
     * ascending, else descending; position is the rank in that order.
     */
    private Object commodityRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        List<Data.Store> stores = stores(call, "storeId");
        List<Data.Order> orders = ordersOf(stores, period(call));
        String keyword = call.str("commodityName");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Data.Goods g : sales.data.goods) {
            if (!inCategory(g, call.str("categoryId")) || stores.stream().noneMatch(s -> g.stock.containsKey(s.id))
                    || keyword != null && !g.name.contains(keyword.trim())) {
                continue;
            }
            BigDecimal[] sold = sold(g, orders);
            int stock = stock(g, stores);
            total = total.add(sold[1]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commodityId", g.id);
            row.put("commodityName", g.name);
            row.put("commodityPic", "");
            row.put("commodityType", g.kind);
            row.put("channelId", u.storeId != null ? u.storeId : stores.size() == 1 ? stores.get(0).id : "0");
            row.put("commodityPrice", g.price);
            row.put("price", g.price);
            row.put("saleNum", sold[0].toPlainString());
            row.put("saleAmount", Sales.money(sold[1]));
            row.put("stock", String.valueOf(stock));
            row.put("turnoverRate", percent(sold[0], sold[0].add(BigDecimal.valueOf(stock))));
            rows.add(row);
        }
        String key = switch (call.str("orderBy") == null ? "1" : call.str("orderBy")) {
            case "2" -> "saleAmount";
            case "3" -> "stock";
            case "4" -> "turnoverRate";
            default -> "saleNum";
        };
        Comparator<Map<String, Object>> by = Comparator.comparing(row -> new BigDecimal(((String) row.get(key)).replace("%", "")));
        rows.sort("1".equals(call.str("sort")) ? by : by.reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
            rows.get(i).put("position", i + 1);
            rows.get(i).put("rate", percent(new BigDecimal((String) rows.get(i).get("saleAmount")), total));
        }
        return Sales.page(rows, Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }

    /** GoodsDetailBean of a goods in the user's stores (or the one named by "store") over the dates. */
    private Object commodityDetail(StandInServer.Call call) throws StandInServer.Failure {
        Data.Goods g = sales.goods(call.str("commodityId"));
        if (g == null) {
            throw new StandInServer.Failure(400, "商品不存在");
        }
        List<Data.Store> stores = stores(call, "store");
        Sales.Range r = period(call);
        List<Data.Order> orders = ordersOf(stores, r);
        BigDecimal[] sold = sold(g, orders);
        int stock = stock(g, stores);
        List<Map<String, Object>> terminals = new ArrayList<>();
        for (Slice slice : BY_SOURCE) {
            BigDecimal[] part = sold(g, orders.stream().filter(slice.orders).toList());
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("saleType", slice.name);
            t.put("saleNum", part[0].toPlainString());
            t.put("saleAmount", Sales.money(part[1]));
            t.put("rate", percent(part[1], sold[1]));
            terminals.add(t);
        }
        int with = 0, refunded = 0;
        for (Data.Order o : orders) {
            if (o.items.stream().anyMatch(i -> i.goodsId.equals(g.id))) {
                with++;
                refunded += o.refund != null ? 1 : 0;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commodityName", g.name);
        out.put("commodityPic", "");
        out.put("dateStr", r == null ? "累计数据" : r.from().format(Sales.DAY) + "~" + r.to().format(Sales.DAY));
        out.put("price", g.price);
        out.put("saleNum", sold[0].toPlainString());
        out.put("saleAmount", Sales.money(sold[1]));
        out.put("turnoverRate", percent(sold[0], sold[0].add(BigDecimal.valueOf(stock))));
        out.put("refundRate", percent(BigDecimal.valueOf(refunded), BigDecimal.valueOf(with)));
        out.put("stock", String.valueOf(stock));
        out.put("stockWarning", String.valueOf(g.securityStock));
        out.put("saleList", terminals);
        return out;
    }

    /**
     * GuideEntity rows of the guides of the user's stores, from their orders of the dates: O2O and
     * C2M goods amounts, orders, and their ordinary and platinum customers; orderBy 1..5 in that
     * order, sort 1 ascending, else descending.
     */
    private Object guides(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range r = period(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Guide g : sales.data.guides) {
            if (!sales.sees(u, sales.store(g.storeId))) {
                continue;
            }
            BigDecimal o2o = BigDecimal.ZERO, c2m = BigDecimal.ZERO;
            int orders = 0;
            Set<String> ordinary = new HashSet<>(), platinum = new HashSet<>();
            for (Data.Order o : sales.data.orders) {
                if (!g.id.equals(o.guideId) || !within(r, o)) {
                    continue;
                }
                orders++;
                for (Data.Item i : o.items) {
                    Data.Goods goods = sales.goods(i.goodsId);
                    BigDecimal amount = new BigDecimal(goods.price).multiply(BigDecimal.valueOf(i.num));
                    o2o = "C2M".equals(goods.kind) ? o2o : o2o.add(amount);
                    c2m = "C2M".equals(goods.kind) ? c2m.add(amount) : c2m;
                }
                Data.Member m = sales.member(o.customerId);
                (ORDINARY.test(m) ? ordinary : platinum).add(m.id);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("guideCustomerId", g.id);
            row.put("guideName", g.name);
            row.put("headImg", "");
            row.put("orderSaleO2O", Sales.money(o2o));
            row.put("orderSaleC2M", Sales.money(c2m));
            row.put("orderNum", String.valueOf(orders));
            row.put("customerOrdinary", String.valueOf(ordinary.size()));
            row.put("customerPlatinum", String.valueOf(platinum.size()));
            rows.add(row);
        }
        String[] keys = {"orderSaleO2O", "orderSaleC2M", "orderNum", "customerOrdinary", "customerPlatinum"};
        String key = keys[Math.max(0, Math.min(4, Sales.num(call, "orderBy", 1) - 1))];
        Comparator<Map<String, Object>> by = Comparator.comparing(row -> new BigDecimal((String) row.get(key)));
        rows.sort("1".equals(call.str("sort")) ? by : by.reversed());
        return Sales.page(rows, Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }
}
