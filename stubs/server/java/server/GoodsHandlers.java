// Backend stand-in for local runs and tests (not the real backend): goods lists, goods details, category sales and the goods sales ranking.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Goods endpoints, computed from the goods lines of the user's orders in the request's stores and
 * dates. The terminal of a sale is its order's source (0 门店, 1 APP, 2 小程序); the turnover rate
 * is units sold over units sold plus the stock left.
 */
public class GoodsHandlers {

    private static final String[] TERMINAL = {"门店", "APP", "小程序"};

    private final Sales sales;

    GoodsHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/commodityList", this::commodityList);
        server.route("POST", "app/commodityChannelList", this::commodityList);
        server.route("POST", "app/plat/commoditySaleRank", this::saleRank);
        server.route("POST", "app/commodityDetailO2O", this::detailO2o);
        server.route("POST", "app/commodityDetailStore", this::detailO2o);
        server.route("POST", "app/commodityDetailO2OStore", this::storesOfGoods);
        server.route("POST", "app/commodityDetailC2M", this::detailC2m);
        server.route("POST", "app/channel/commodityCategoryRank", this::categoryRank);
    }

    /** One goods line of an order. */
    private record Line(Data.Order order, Data.Goods goods, int num, BigDecimal amount) {
    }

    /** The sums over some lines, and the stock of the goods in the stores. */
    private static final class Tally {
        final Data.Goods goods;
        final Data.Channel channel;
        final Data.Store store;
        final Data.Category category;
        BigDecimal amount = BigDecimal.ZERO;
        int num;
        int stock;
        final Set<Integer> orders = new HashSet<>();
        final Set<String> buyers = new HashSet<>();

        Tally(Data.Goods goods, Data.Channel channel, Data.Store store, Data.Category category) {
            this.goods = goods;
            this.channel = channel;
            this.store = store;
            this.category = category;
        }

        Tally add(List<Line> lines) {
            for (Line l : lines) {
                amount = amount.add(l.amount);
                num += l.num;
                orders.add(l.order.id);
                buyers.add(l.order.customerId);
            }
            return this;
        }
    }

    private static boolean all(String id) {
        return id == null || id.isEmpty() || "0".equals(id);
    }

    /** The range of dateType; -1 (cumulative) runs from the first order's day to today. */
    private Sales.Range period(StandInServer.Call call) throws StandInServer.Failure {
        if ("-1".equals(call.str("dateType"))) {
            int first = sales.data.orders.stream().mapToInt(o -> o.day).min().orElse(0);
            return new Sales.Range(sales.date(first), sales.today);
        }
        return sales.range(call);
    }

    /** The user's stores, narrowed to a channel and a store when given ("0" or empty: all). */
    private List<Data.Store> stores(Data.User u, String channelId, String storeId) {
        List<Data.Store> out = new ArrayList<>();
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && (all(channelId) || channelId.equals(s.channelId)) && (all(storeId) || storeId.equals(s.id))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The goods lines of the stores' orders in the range whose goods and order pass. */
    private List<Line> lines(List<Data.Store> stores, Sales.Range range, Predicate<Data.Goods> goods, Predicate<Data.Order> order) {
        List<Line> out = new ArrayList<>();
        for (Data.Order o : sales.data.orders) {
            if (stores.stream().anyMatch(s -> s.id.equals(o.storeId)) && range.contains(sales.date(o.day)) && order.test(o)) {
                for (Data.Item i : o.items) {
                    Data.Goods g = sales.goods(i.goodsId);
                    if (goods.test(g)) {
                        out.add(new Line(o, g, i.num, new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num))));
                    }
                }
            }
        }
        return out;
    }

    /** The sums of one goods' lines, with its stock in the stores. */
    private static Tally tally(Data.Goods g, Data.Channel c, Data.Store store, List<Data.Store> stores, List<Line> lines) {
        Tally t = new Tally(g, c, store, null).add(lines);
        t.stock = stores.stream().mapToInt(s -> g.stock.getOrDefault(s.id, 0)).sum();
        return t;
    }

    /** The sales of one goods in the stores (all terminals), with its stock there. */
    private Tally tally(Data.Goods g, Data.Channel c, Data.Store store, List<Data.Store> stores, Sales.Range range) {
        return tally(g, c, store, stores, lines(stores, range, x -> x == g, o -> true));
    }

    private Data.Goods goodsOf(StandInServer.Call call) throws StandInServer.Failure {
        String id = call.str("commodityId");
        Data.Goods g = id == null ? null : sales.goods(id);
        if (g == null) {
            throw new StandInServer.Failure(400, "商品不存在");
        }
        return g;
    }

    private Data.GoodsTerms terms(Data.Goods g) {
        return sales.data.goodsTerms.stream().filter(t -> t.goodsId.equals(g.id)).findFirst().orElse(null);
    }

    private BigDecimal commission(Data.Goods g) {
        Data.GoodsTerms t = terms(g);
        return t == null || t.commission == null ? BigDecimal.ZERO : new BigDecimal(t.commission);
    }

    private String createDate(Data.Goods g) {
        Data.GoodsTerms t = terms(g);
        return t == null ? null : sales.date(t.createDay).format(Sales.DAY);
    }

    /** "12.50%": part over whole, "0.00%" when the whole is zero. */
    private static String percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0.00%"
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    private static String turnover(Tally t) {
        return percent(BigDecimal.valueOf(t.num), BigDecimal.valueOf(t.num + t.stock));
    }

    /** Sorts by the key of the request's orderBy (sort "1" ascending, otherwise descending), ties by ids. */
    private static void sort(List<Tally> list, StandInServer.Call call, Map<String, Function<Tally, Comparable>> keys, String def) {
        Function<Tally, Comparable> key = keys.getOrDefault(call.str("orderBy"), keys.get(def));
        @SuppressWarnings("unchecked")
        Comparator<Tally> byKey = (a, b) -> key.apply(a).compareTo(key.apply(b));
        if (!"1".equals(call.str("sort"))) {
            byKey = byKey.reversed();
        }
        list.sort(byKey.thenComparing(t -> (t.goods == null ? "" : t.goods.id) + "/" + (t.channel == null ? "" : t.channel.id)
                + "/" + (t.store == null ? "" : t.store.id) + "/" + (t.category == null ? "" : t.category.id)));
    }

    private List<Tally> page(StandInServer.Call call, List<Tally> list) {
        return Sales.page(list, Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }

    /** A GoodsManageBeanNew row. */
    private Map<String, Object> goodsRow(Tally t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("commodityId", t.goods.id);
        row.put("commodityName", t.goods.name);
        row.put("commodityPic", "");
        row.put("commodityType", t.goods.kind);
        row.put("channelId", t.channel == null ? null : t.channel.id);
        row.put("channelName", t.channel == null ? null : t.channel.name);
        row.put("price", t.goods.price);
        row.put("saleAmount", Sales.money(t.amount));
        row.put("saleNum", String.valueOf(t.num));
        row.put("stock", String.valueOf(t.stock));
        row.put("turnoverRate", turnover(t));
        row.put("commission", "C2M".equals(t.goods.kind) ? Sales.money(commission(t.goods).multiply(BigDecimal.valueOf(t.num))) : null);
        return row;
    }

    /**
     * Goods of commodityType (1 C2M, 2 O2O, else both) whose name holds commodityName: an O2O
     * goods once per channel (its sales and stock there), a C2M goods once over all the stores.
     * orderBy 1 sales amount, 2 orders, 3 buyers.
     */
    private Object commodityList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = period(call);
        String type = call.str("commodityType");
        String kind = "1".equals(type) ? "C2M" : "2".equals(type) ? "O2O" : null;
        String name = call.str("commodityName");
        String channelId = call.str("channelId");
        List<Tally> list = new ArrayList<>();
        for (Data.Goods g : sales.data.goods) {
            if ((kind != null && !kind.equals(g.kind)) || (name != null && !g.name.contains(name))) {
                continue;
            }
            if ("O2O".equals(g.kind)) {
                for (Data.Channel c : sales.data.channels) {
                    List<Data.Store> stores = stores(u, c.id, null);
                    if (!stores.isEmpty() && (all(channelId) || c.id.equals(channelId))) {
                        list.add(tally(g, c, null, stores, range));
                    }
                }
            } else {
                list.add(tally(g, null, null, stores(u, channelId, null), range));
            }
        }
        sort(list, call, Map.of("1", t -> t.amount, "2", t -> t.orders.size(), "3", t -> t.buyers.size()), "1");
        return page(call, list).stream().map(this::goodsRow).toList();
    }

    /** C2M goods of the channel ("0": all) whose name holds commodityName; orderBy 1 commission, 2 sales amount, 3 units. */
    private Object saleRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = period(call);
        String name = call.str("commodityName");
        List<Data.Store> stores = stores(u, call.str("channelId"), null);
        List<Tally> list = new ArrayList<>();
        for (Data.Goods g : sales.data.goods) {
            if ("C2M".equals(g.kind) && (name == null || g.name.contains(name))) {
                list.add(tally(g, null, null, stores, range));
            }
        }
        sort(list, call, Map.of("1", t -> commission(t.goods).multiply(BigDecimal.valueOf(t.num)), "2", t -> t.amount, "3", t -> t.num), "2");
        return page(call, list).stream().map(this::goodsRow).toList();
    }

    /**
     * The chart's x values for dateType: hours "0".."23" for today, months "yyyy-MM-01" for a year
     * and for cumulative data, days "yyyy-MM-dd" otherwise.
     */
    private static List<String> buckets(String dateType, Sales.Range range) {
        List<String> out = new ArrayList<>();
        if ("0".equals(dateType)) {
            for (int h = 0; h < 24; h++) {
                out.add(String.valueOf(h));
            }
        } else if ("8".equals(dateType) || "-1".equals(dateType)) {
            for (YearMonth m = YearMonth.from(range.from()); !m.isAfter(YearMonth.from(range.to())); m = m.plusMonths(1)) {
                out.add(m.atDay(1).format(Sales.DAY));
            }
        } else {
            for (LocalDate d = range.from(); !d.isAfter(range.to()); d = d.plusDays(1)) {
                out.add(d.format(Sales.DAY));
            }
        }
        return out;
    }

    private String bucket(String dateType, Data.Order o) {
        if ("0".equals(dateType)) {
            return String.valueOf(Integer.parseInt(o.time.substring(0, 2)));
        }
        LocalDate d = sales.date(o.day);
        return ("8".equals(dateType) || "-1".equals(dateType) ? d.withDayOfMonth(1) : d).format(Sales.DAY);
    }

    /** Two series over the buckets: 销售额 (valueType 1) and 销量 (valueType 2). */
    private List<Map<String, Object>> chart(String dateType, Sales.Range range, List<Line> lines) {
        Map<String, BigDecimal> amount = new LinkedHashMap<>();
        Map<String, Integer> num = new LinkedHashMap<>();
        for (String b : buckets(dateType, range)) {
            amount.put(b, BigDecimal.ZERO);
            num.put(b, 0);
        }
        for (Line l : lines) {
            String b = bucket(dateType, l.order);
            amount.merge(b, l.amount, BigDecimal::add);
            num.merge(b, l.num, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int valueType = 1; valueType <= 2; valueType++) {
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (String b : amount.keySet()) {
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("date", b);
                node.put("nodeValue", Sales.money(amount.get(b)));
                node.put("nodeNumValue", num.get(b));
                nodes.add(node);
            }
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("nodeName", valueType == 1 ? "销售额" : "销量");
            series.put("valueType", valueType);
            series.put("totalValue", Sales.money(amount.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add)));
            series.put("totalNumValue", String.valueOf(num.values().stream().mapToInt(Integer::intValue).sum()));
            series.put("nodes", nodes);
            out.add(series);
        }
        return out;
    }

    /**
     * One goods in a channel (channelId) or a store (storeId; 400 when it is not the user's), online
     * ("1": APP and 小程序) or offline ("2": 门店): header figures, the terminals and the chart.
     */
    private Object detailO2o(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goodsOf(call);
        Sales.Range range = period(call);
        String storeId = call.str("storeId");
        String channelId = call.str("channelId");
        Data.Store store = all(storeId) ? null : sales.store(storeId);
        if (!all(storeId) && (store == null || !sales.sees(u, store))) {
            throw new StandInServer.Failure(400, "门店不存在");
        }
        List<Data.Store> stores = stores(u, channelId, storeId);
        boolean offline = "2".equals(call.str("online"));
        List<Line> lines = lines(stores, range, x -> x == g, o -> offline == (o.source == 0));
        Tally t = tally(g, null, store, stores, lines);
        List<Map<String, Object>> terminals = new ArrayList<>();
        for (int source = offline ? 0 : 1; source <= (offline ? 0 : 2); source++) {
            final int src = source;
            Tally ts = new Tally(g, null, null, null).add(lines.stream().filter(l -> l.order.source == src).toList());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("channelName", TERMINAL[source]);
            row.put("saleNum", String.valueOf(ts.num));
            row.put("saleAmount", Sales.money(ts.amount));
            row.put("rate", percent(ts.amount, t.amount));
            terminals.add(row);
        }
        long refunded = lines.stream().map(Line::order).distinct().filter(o -> o.refund != null).count();
        Set<String> channels = new HashSet<>();
        stores.forEach(s -> channels.add(s.channelId));
        long promotions = sales.data.promotions.stream()
                .filter(p -> channels.contains(p.channelId) && !sales.date(p.endDay).isBefore(range.from()) && !sales.date(p.startDay).isAfter(range.to())
                        && p.goods.stream().anyMatch(pg -> pg.goodsId.equals(g.id)))
                .count();
        Data.Channel channel = all(channelId) ? null : sales.channel(channelId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("channelName", store != null ? store.name : channel != null ? channel.name : null);
        out.put("commodityName", g.name);
        out.put("commodityPic", "");
        out.put("commodityCreateDate", createDate(g));
        out.put("price", g.price);
        out.put("saleNum", String.valueOf(t.num));
        out.put("saleAmount", Sales.money(t.amount));
        out.put("refundRate", percent(BigDecimal.valueOf(refunded), BigDecimal.valueOf(t.orders.size())));
        out.put("turnoverRate", turnover(t));
        out.put("stock", String.valueOf(t.stock));
        out.put("shareTimes", String.valueOf(promotions));
        out.put("dateStr", range.from().format(Sales.DAY) + "~" + range.to().format(Sales.DAY));
        out.put("chart", chart(call.str("dateType"), range, lines));
        out.put("terminalList", terminals);
        return out;
    }

    /** The stores (of channelId) whose name holds storeName, with the goods' sales there; orderBy 1 amount, 2 units, 3 turnover rate. */
    private Object storesOfGoods(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goodsOf(call);
        Sales.Range range = period(call);
        String name = call.str("storeName");
        List<Tally> list = new ArrayList<>();
        for (Data.Store s : stores(u, call.str("channelId"), null)) {
            if (name == null || s.name.contains(name)) {
                list.add(tally(g, null, s, List.of(s), range));
            }
        }
        sort(list, call, Map.of("1", t -> t.amount, "2", t -> t.num,
                "3", t -> BigDecimal.valueOf(t.num).divide(BigDecimal.valueOf(Math.max(1, t.num + t.stock)), 6, RoundingMode.HALF_UP)), "1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tally t : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("storeId", t.store.id);
            row.put("storeName", t.store.name);
            row.put("saleAmount", Sales.money(t.amount));
            row.put("saleNum", String.valueOf(t.num));
            row.put("turnoverRate", turnover(t));
            out.add(row);
        }
        return out;
    }

    /** One C2M goods in a channel (or all): figures, commission per unit and in total, and the chart. */
    private Object detailC2m(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Goods g = goodsOf(call);
        Sales.Range range = period(call);
        List<Data.Store> stores = stores(u, call.str("channelId"), null);
        List<Line> lines = lines(stores, range, x -> x == g, o -> true);
        Tally t = tally(g, null, null, stores, lines);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commodityName", g.name);
        out.put("commodityPic", "");
        out.put("price", g.price);
        out.put("brand", g.brand);
        out.put("category", sales.category(g.categoryId).name);
        out.put("commodityCreateDate", createDate(g));
        out.put("stock", String.valueOf(t.stock));
        out.put("turnoverRate", turnover(t));
        out.put("saleAmount", Sales.money(t.amount));
        out.put("saleNum", String.valueOf(t.num));
        out.put("commission", Sales.money(commission(g)));
        out.put("commissionTotal", Sales.money(commission(g).multiply(BigDecimal.valueOf(t.num))));
        out.put("chart", chart(call.str("dateType"), range, lines));
        return out;
    }

    /** Whether the category is cat or lies under it. */
    private boolean under(String categoryId, Data.Category cat) {
        for (Data.Category c = sales.category(categoryId); c != null; c = c.parentId == null ? null : sales.category(c.parentId)) {
            if (c == cat) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sub-categories of categoryId (empty: the top level) with the sales of the goods under
     * each; orderBy 1 units, 2 amount; rate is the share of that measure ("---" when nothing sold).
     */
    private Object categoryRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = period(call);
        String parentId = all(call.str("categoryId")) ? null : call.str("categoryId");
        if (parentId != null && sales.category(parentId) == null) {
            throw new StandInServer.Failure(400, "分类不存在");
        }
        int level = 1;
        for (Data.Category c = parentId == null ? null : sales.category(parentId); c != null; c = c.parentId == null ? null : sales.category(c.parentId)) {
            level++;
        }
        List<Data.Store> stores = stores(u, call.str("channelId"), null);
        List<Tally> list = new ArrayList<>();
        for (Data.Category c : sales.data.categories) {
            if (Objects.equals(c.parentId, parentId)) {
                list.add(new Tally(null, null, null, c).add(lines(stores, range, g -> under(g.categoryId, c), o -> true)));
            }
        }
        boolean byNum = "1".equals(call.str("orderBy"));
        sort(list, call, Map.of("1", t -> t.num, "2", t -> t.amount), "2");
        BigDecimal total = list.stream().map(t -> t.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal whole = byNum ? BigDecimal.valueOf(list.stream().mapToInt(t -> t.num).sum()) : total;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Tally t : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("categoryId", t.category.id);
            row.put("categoryName", t.category.name);
            row.put("categoryLevel", level);
            row.put("parentId", t.category.parentId);
            row.put("nextLevelId", sales.data.categories.stream().filter(c -> t.category.id.equals(c.parentId)).map(c -> c.id).findFirst().orElse(null));
            row.put("saleAmount", Sales.money(t.amount));
            row.put("saleNum", String.valueOf(t.num));
            row.put("rate", whole.signum() == 0 ? "---" : percent(byNum ? BigDecimal.valueOf(t.num) : t.amount, whole));
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalAmount", Sales.money(total));
        out.put("list", rows);
        return out;
    }
}
