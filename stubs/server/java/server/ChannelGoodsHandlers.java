// Backend stand-in for local runs and tests (not the real backend): channel goods analysis, rankings and details.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The goods of the channels that the user sees (the platform all, a channel its own; channelId
 * narrows, "0" or none for all), one row per goods and channel that stocks it, with its sales from
 * the orders of the channel's stores in the request's dateType range (-1 for all days): goods
 * rankings, the category tree, and the O2O / C2M details (category rankings: GoodsHandlers). A goods
 * sold on a day when a promotion of its channel held it counts as promoted (推广). sort 2 is
 * descending, 1 ascending; ties go by goods id, then channel id.
 */
public class ChannelGoodsHandlers {

    /** Sale terminals by order source: 0 in store, 1 APP, 2 mini program. */
    private static final String[] TERMINAL = {"门店", "APP", "小程序"};

    private final Sales sales;

    ChannelGoodsHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/channel/commodityRank", this::commodityRank);
        server.route("POST", "app/channel/commoditySaleRank", this::saleRank);
        server.route("GET", "app/channel/categoryList", this::categoryList);
        server.route("POST", "app/channel/commodityDetailO2O", this::detailO2O);
        server.route("POST", "app/channel/commodityDetailC2M", this::detailC2M);
        server.route("POST", "app/channel/commodityDetailC2M_2", this::detailByChannel);
        server.route("POST", "app/commodityDetail", this::detailByChannel);
    }

    /** Units and amount sold of one goods. */
    private static final class Sold {
        int num;
        BigDecimal amount = BigDecimal.ZERO;

        BigDecimal average() {
            return num == 0 ? BigDecimal.ZERO : amount.divide(BigDecimal.valueOf(num), 2, RoundingMode.HALF_UP);
        }
    }

    /** One goods in one channel: its sales and stock there, and what a ranking sorts by. */
    private static final class Line {
        final Data.Goods goods;
        final Data.Channel channel;
        final Sold sold;
        final int stock;
        BigDecimal key;

        Line(Data.Goods goods, Data.Channel channel, Sold sold, int stock) {
            this.goods = goods;
            this.channel = channel;
            this.sold = sold;
            this.stock = stock;
        }

        /** Units sold of all units there were (sold and in stock). */
        BigDecimal turnover() {
            int all = sold.num + stock;
            return all == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(sold.num * 100L).divide(BigDecimal.valueOf(all), 2, RoundingMode.HALF_UP);
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", channel.id);
            m.put("channelName", channel.name);
            m.put("commodityId", goods.id);
            m.put("commodityName", goods.name);
            m.put("commodityPic", "");
            m.put("commodityType", goods.kind);
            m.put("commodityPrice", goods.price);
            m.put("price", goods.price);
            m.put("stock", String.valueOf(stock));
            m.put("saleNum", String.valueOf(sold.num));
            m.put("saleAmount", Sales.money(sold.amount));
            return m;
        }
    }

    // ---- rankings ------------------------------------------------------------------------------

    /**
     * Goods ranking: commodityType 2 O2O / 1 C2M, categoryId ("0" all) with its subcategories,
     * commodityName a part of the name; orderBy 1 units, 2 amount, 3 stock, 4 turnover rate.
     */
    private Object commodityRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.rangeOrAll(call);
        String type = Objects.toString(call.str("commodityType"), "");
        if (!type.equals("1") && !type.equals("2")) {
            throw new StandInServer.Failure(400, "不支持的商品类型");
        }
        String kind = type.equals("1") ? "C2M" : "O2O";
        String categoryId = Objects.toString(call.str("categoryId"), "0");
        String keyword = Objects.toString(call.str("commodityName"), "").trim();
        int orderBy = Sales.num(call, "orderBy", 1);
        if (orderBy < 1 || orderBy > 4) {
            throw new StandInServer.Failure(400, "不支持的排序方式");
        }
        List<Line> lines = lines(u, call, range, g -> kind.equals(g.kind)
                && (categoryId.isEmpty() || categoryId.equals("0") || within(g.categoryId, categoryId))
                && g.name.toLowerCase().contains(keyword.toLowerCase()));
        for (Line l : lines) {
            l.key = orderBy == 1 ? BigDecimal.valueOf(l.sold.num) : orderBy == 2 ? l.sold.amount
                    : orderBy == 3 ? BigDecimal.valueOf(l.stock) : l.turnover();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Line l : page(call, sorted(call, lines))) {
            Map<String, Object> m = l.json();
            m.put("turnoverRate", l.turnover().toPlainString() + "%");
            out.add(m);
        }
        return out;
    }

    /**
     * Sales ranking of all goods: orderBy 1 commission, 2 amount, 3 units. Commission is what the
     * guides earn at their share rate on the goods' online sales; membersCommission is that per
     * unit sold online.
     */
    private Object saleRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.rangeOrAll(call);
        int orderBy = Sales.num(call, "orderBy", 1);
        if (orderBy < 1 || orderBy > 3) {
            throw new StandInServer.Failure(400, "不支持的排序方式");
        }
        List<Line> lines = lines(u, call, range, g -> true);
        Map<Line, BigDecimal[]> commission = new LinkedHashMap<>();
        for (Line l : lines) {
            BigDecimal earned = BigDecimal.ZERO;
            int units = 0;
            for (Data.Order o : orders(storeIds(u, l.channel), range, o -> o.source != 0)) {
                for (Data.Item i : o.items) {
                    if (i.goodsId.equals(l.goods.id)) {
                        earned = earned.add(new BigDecimal(l.goods.price).multiply(BigDecimal.valueOf(i.num)).multiply(shareRate(o.guideId)));
                        units += i.num;
                    }
                }
            }
            commission.put(l, new BigDecimal[]{earned, units == 0 ? BigDecimal.ZERO
                    : earned.divide(BigDecimal.valueOf(units), 2, RoundingMode.HALF_UP)});
            l.key = orderBy == 1 ? earned : orderBy == 2 ? l.sold.amount : BigDecimal.valueOf(l.sold.num);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Line l : page(call, sorted(call, lines))) {
            Map<String, Object> m = l.json();
            m.put("commission", Sales.money(commission.get(l)[0]));
            m.put("membersCommission", Sales.money(commission.get(l)[1]));
            out.add(m);
        }
        return out;
    }

    /**
     * The category tree of the goods that the channels stock; categoryType 1 when a top category
     * holds O2O goods only, 2 C2M only, 0 both.
     */
    private Object categoryList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        List<Data.Goods> goods = new ArrayList<>();
        for (Data.Channel c : channels(u, call.str("channelId"))) {
            Set<String> stores = storeIds(u, c);
            sales.data.goods.stream().filter(g -> !goods.contains(g) && g.stock.keySet().stream().anyMatch(stores::contains))
                    .forEach(goods::add);
        }
        return tree(null, 1, goods);
    }

    private List<Map<String, Object>> tree(String parentId, int level, List<Data.Goods> goods) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Category c : children(parentId)) {
            Set<String> kinds = goods.stream().filter(g -> within(g.categoryId, c.id)).map(g -> g.kind).collect(Collectors.toSet());
            if (kinds.isEmpty()) {
                continue;
            }
            List<Map<String, Object>> below = tree(c.id, level + 1, goods);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("categoryId", c.id);
            m.put("categoryName", c.name);
            m.put("categoryLevel", level);
            m.put("categoryType", kinds.size() > 1 ? 0 : kinds.contains("O2O") ? 1 : 2);
            m.put("parentId", c.parentId);
            m.put("nextLevelId", below.isEmpty() ? null : below.get(0).get("categoryId"));
            m.put("children", below.isEmpty() ? null : below);
            out.add(m);
        }
        return out;
    }

    // ---- details -------------------------------------------------------------------------------

    /**
     * O2O goods details over the channels: totals, turnover, refund rate (units refunded of units
     * sold), promoted orders, stock; saleList per store of the online (online 1) or in-store
     * (online 0) sales, by orderBy 1 amount or 2 units; terminalList per sale terminal.
     */
    private Object detailO2O(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goods(call);
        Sales.Range range = sales.rangeOrAll(call);
        boolean online = !"0".equals(call.str("online"));
        int orderBy = Sales.num(call, "orderBy", 2);
        List<Data.Store> stores = new ArrayList<>();
        for (Data.Channel c : channels(u, call.str("channelId"))) {
            stores.addAll(stores(u, c));
        }
        List<Data.Order> orders = orders(stores.stream().map(s -> s.id).collect(Collectors.toSet()), range, o -> true);
        Sold all = sold(g, orders);
        int stock = stores.stream().mapToInt(s -> g.stock.getOrDefault(s.id, 0)).sum();
        int refunded = 0, promoted = 0;
        for (Data.Order o : orders) {
            int n = sold(g, List.of(o)).num;
            refunded += o.refund != null ? n : 0;
            promoted += n > 0 && promoted(o, g) ? 1 : 0;
        }
        List<Map<String, Object>> storeRows = new ArrayList<>();
        Map<Map<String, Object>, BigDecimal> key = new IdentityHashMap<>();
        for (Data.Store s : stores) {
            Sold one = sold(g, orders(Set.of(s.id), range, o -> (o.source != 0) == online));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("storeName", s.name);
            m.put("saleNum", String.valueOf(one.num));
            m.put("saleAmount", Sales.money(one.amount));
            storeRows.add(m);
            key.put(m, orderBy == 1 ? one.amount : BigDecimal.valueOf(one.num));
        }
        Comparator<Map<String, Object>> by = Comparator.comparing(key::get);
        storeRows.sort(Sales.num(call, "sort", 2) == 1 ? by : by.reversed());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commodityName", g.name);
        out.put("commodityPic", "");
        out.put("price", g.price);
        out.put("saleAmount", Sales.money(all.amount));
        out.put("saleNum", String.valueOf(all.num));
        out.put("turnoverRate", share(BigDecimal.valueOf(all.num), BigDecimal.valueOf(all.num + stock)));
        out.put("refundRate", share(BigDecimal.valueOf(refunded), BigDecimal.valueOf(all.num)));
        out.put("shareTimes", String.valueOf(promoted));
        out.put("stock", String.valueOf(stock));
        out.put("stockWarning", String.valueOf(g.securityStock));
        out.put("saleList", storeRows);
        out.put("terminalList", terminals(g, orders, all));
        return out;
    }

    /**
     * C2M goods details over the channels: totals, average price, terminalList per sale terminal,
     * and salePie of 自然销售 / 推广销售 (num in fen, proportionNum a fraction of the whole).
     */
    private Object detailC2M(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goods(call);
        Sales.Range range = sales.rangeOrAll(call);
        List<Data.Order> orders = new ArrayList<>();
        for (Data.Channel c : channels(u, call.str("channelId"))) {
            orders.addAll(orders(storeIds(u, c), range, o -> true));
        }
        Sold all = sold(g, orders);
        Map<String, Object> out = head(g, all);
        out.put("terminalList", terminals(g, orders, all));
        List<Map<String, Object>> pie = new ArrayList<>();
        for (boolean promoted : new boolean[]{false, true}) {
            Sold part = sold(g, orders.stream().filter(o -> promoted(o, g) == promoted).collect(Collectors.toList()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", promoted ? "推广销售" : "自然销售");
            m.put("num", part.amount.movePointRight(2).intValue());
            m.put("proportion", share(part.amount, all.amount));
            m.put("proportionNum", all.amount.signum() == 0 ? 0 : part.amount.divide(all.amount, 4, RoundingMode.HALF_UP).floatValue());
            pie.add(m);
        }
        out.put("salePie", pie);
        return out;
    }

    /**
     * Goods details per channel (商户): units, amount and average price, each with its change
     * against the period just before ("+x%" / "-x%", "---" without one), and the number of the
     * channel's stores that stock it; orderBy 1 units, 2 amount, 3 average price.
     */
    private Object detailByChannel(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goods(call);
        Sales.Range range = sales.rangeOrAll(call);
        long days = ChronoUnit.DAYS.between(range.from(), range.to()) + 1;
        Sales.Range before = range == Sales.ALL ? null : new Sales.Range(range.from().minusDays(days), range.from().minusDays(1));
        int orderBy = Sales.num(call, "orderBy", 1);
        Sold all = new Sold();
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Map<String, Object>, BigDecimal> key = new IdentityHashMap<>();
        for (Data.Channel c : channels(u, call.str("channelId"))) {
            Set<String> stores = storeIds(u, c);
            if (g.stock.keySet().stream().noneMatch(stores::contains)) {
                continue;
            }
            Sold now = sold(g, orders(stores, range, o -> true));
            Sold then = before == null ? null : sold(g, orders(stores, before, o -> true));
            all.num += now.num;
            all.amount = all.amount.add(now.amount);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", c.id);
            m.put("channelName", c.name);
            m.put("saleNum", String.valueOf(now.num));
            m.put("saleAmount", Sales.money(now.amount));
            m.put("averagePrice", Sales.money(now.average()));
            m.put("orderNumRatio", then == null ? "---" : change(BigDecimal.valueOf(now.num), BigDecimal.valueOf(then.num)));
            m.put("orderSaleRatio", then == null ? "---" : change(now.amount, then.amount));
            m.put("averagePriceRatio", then == null ? "---" : change(now.average(), then.average()));
            m.put("storeNum", (int) sales.data.stores.stream().filter(s -> stores.contains(s.id) && g.stock.getOrDefault(s.id, 0) > 0).count());
            rows.add(m);
            key.put(m, orderBy == 1 ? BigDecimal.valueOf(now.num) : orderBy == 2 ? now.amount : now.average());
        }
        Comparator<Map<String, Object>> by = Comparator.comparing(key::get);
        rows.sort((Sales.num(call, "sort", 2) == 1 ? by : by.reversed()).thenComparing(m -> (String) m.get("channelId")));
        Map<String, Object> out = head(g, all);
        out.put("saleList", rows);
        return out;
    }

    private static Map<String, Object> head(Data.Goods g, Sold all) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commodityName", g.name);
        out.put("commodityPic", "");
        out.put("price", g.price);
        out.put("saleAmount", Sales.money(all.amount));
        out.put("saleNum", String.valueOf(all.num));
        out.put("averagePrice", Sales.money(all.average()));
        return out;
    }

    /** The goods' sales per sale terminal, each with its share of the amount. */
    private List<Map<String, Object>> terminals(Data.Goods g, List<Data.Order> orders, Sold all) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int source = 0; source < TERMINAL.length; source++) {
            int src = source;
            Sold one = sold(g, orders.stream().filter(o -> o.source == src).collect(Collectors.toList()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelName", TERMINAL[source]);
            m.put("saleNum", String.valueOf(one.num));
            m.put("saleAmount", Sales.money(one.amount));
            m.put("rate", share(one.amount, all.amount));
            out.add(m);
        }
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The request's commodityId, or failure 404. */
    private Data.Goods goods(StandInServer.Call call) throws StandInServer.Failure {
        Data.Goods g = sales.goods(Objects.toString(call.str("commodityId"), ""));
        if (g == null) {
            throw new StandInServer.Failure(404, "商品不存在");
        }
        return g;
    }

    /** The channels that the user sees, narrowed to channelId unless it is "0" or empty; 404 for another. */
    private List<Data.Channel> channels(Data.User u, String channelId) throws StandInServer.Failure {
        boolean all = channelId == null || channelId.isEmpty() || channelId.equals("0");
        List<Data.Channel> out = new ArrayList<>();
        for (Data.Channel c : sales.data.channels) {
            if (!stores(u, c).isEmpty() && (all || c.id.equals(channelId))) {
                out.add(c);
            }
        }
        if (!all && out.isEmpty()) {
            throw new StandInServer.Failure(404, "渠道不存在");
        }
        return out;
    }

    private List<Data.Store> stores(Data.User u, Data.Channel c) {
        return sales.data.stores.stream().filter(s -> c.id.equals(s.channelId) && sales.sees(u, s)).collect(Collectors.toList());
    }

    private Set<String> storeIds(Data.User u, Data.Channel c) {
        return stores(u, c).stream().map(s -> s.id).collect(Collectors.toSet());
    }

    /** One line per channel and goods that which picks and one of the channel's stores stocks. */
    private List<Line> lines(Data.User u, StandInServer.Call call, Sales.Range range, Predicate<Data.Goods> which)
            throws StandInServer.Failure {
        List<Line> out = new ArrayList<>();
        for (Data.Channel c : channels(u, call.str("channelId"))) {
            Set<String> stores = storeIds(u, c);
            List<Data.Order> orders = orders(stores, range, o -> true);
            for (Data.Goods g : sales.data.goods) {
                if (which.test(g) && g.stock.keySet().stream().anyMatch(stores::contains)) {
                    int stock = stores.stream().mapToInt(s -> g.stock.getOrDefault(s, 0)).sum();
                    out.add(new Line(g, c, sold(g, orders), stock));
                }
            }
        }
        return out;
    }

    private static List<Line> sorted(StandInServer.Call call, List<Line> lines) {
        Comparator<Line> by = Comparator.comparing(l -> l.key);
        Function<Line, String> goodsId = l -> l.goods.id;
        lines.sort((Sales.num(call, "sort", 2) == 1 ? by : by.reversed()).thenComparing(goodsId).thenComparing(l -> l.channel.id));
        return lines;
    }

    private static <T> List<T> page(StandInServer.Call call, List<T> all) {
        return Sales.page(all, Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }

    private List<Data.Order> orders(Set<String> storeIds, Sales.Range range, Predicate<Data.Order> which) {
        List<Data.Order> out = new ArrayList<>();
        for (Data.Order o : sales.data.orders) {
            if (storeIds.contains(o.storeId) && range.contains(sales.date(o.day)) && which.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private Sold sold(Data.Goods g, List<Data.Order> orders) {
        Sold s = new Sold();
        for (Data.Order o : orders) {
            for (Data.Item i : o.items) {
                if (i.goodsId.equals(g.id)) {
                    s.num += i.num;
                    s.amount = s.amount.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)));
                }
            }
        }
        return s;
    }

    /** Whether a promotion of the order's channel held the goods on the order's day. */
    private boolean promoted(Data.Order o, Data.Goods g) {
        Data.Store s = sales.store(o.storeId);
        return sales.data.promotions.stream().anyMatch(p -> p.channelId.equals(s.channelId)
                && o.day >= p.startDay && o.day <= p.endDay && p.goods.stream().anyMatch(pg -> pg.goodsId.equals(g.id)));
    }

    /** The share rate of the order's guide; 0 without terms. */
    private BigDecimal shareRate(String guideId) {
        return sales.data.guideTerms.stream().filter(t -> t.guideId.equals(guideId)).findFirst()
                .map(t -> new BigDecimal(t.shareRate)).orElse(BigDecimal.ZERO);
    }

    /** Whether the category is the ancestor (or the category itself). */
    private boolean within(String categoryId, String ancestor) {
        for (Data.Category c = sales.category(categoryId); c != null; c = c.parentId == null ? null : sales.category(c.parentId)) {
            if (c.id.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    private List<Data.Category> children(String parentId) {
        return sales.data.categories.stream().filter(c -> Objects.equals(c.parentId, parentId)).collect(Collectors.toList());
    }

    /** part of whole as "12.50%", or "---" when whole is 0. */
    private static String share(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "---"
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** The change from then to now as "+12.50%" / "-3.00%", or "---" when then is 0. */
    private static String change(BigDecimal now, BigDecimal then) {
        if (then.signum() == 0) {
            return "---";
        }
        BigDecimal pct = now.subtract(then).multiply(BigDecimal.valueOf(100)).divide(then, 2, RoundingMode.HALF_UP);
        return (pct.signum() >= 0 ? "+" : "") + pct.toPlainString() + "%";
    }
}
