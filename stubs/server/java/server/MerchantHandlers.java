// Backend stand-in for local runs and tests (not the real backend): merchants, stores, store details, scores and fulfilment.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * The platform's merchant (channel) list, a channel's store list by store kind, one store's figures,
 * charts and ratings, the channel's rating analysis and the channels' fulfilment board. Figures of a
 * period: sales (paid), orders, online/offline sales and new members (joined in the period); growth
 * compares with the period before (the same days of the previous month for dateType 5 and 6).
 * orderBy 1 sales, 2 orders, 3 new members; sort 1 ascending, 2 descending; ties by id.
 */
public class MerchantHandlers {

    /** Rating dimensions, with the Score types of app/channel/storeDetail. */
    private static final String[] DIMENSION = {"service", "deliverySpeed", "commodityPackage", "storeEnvironment", "commodityComment"};
    private static final int[] SCORE_TYPE = {1, 2, 3, 5, 6};
    /** A delivery is on time within this many hours of payment. */
    private static final int PROMISED_HOURS = 24;

    private final Sales sales;

    MerchantHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/plat/merchantStatistics", this::merchants);
        server.route("POST", "app/channel/storeDetailsList", this::storeList);
        server.route("POST", "app/channel/storeDetailTop", this::top);
        server.route("POST", "app/plat/storeDetailTop", this::top);
        server.route("POST", "app/channel/storeDetailBottom", this::memberChart);
        server.route("POST", "app/plat/storeDetailBottom", this::memberChart);
        server.route("POST", "app/channel/storeScoreDetail", this::scoreDetail);
        server.route("POST", "app/channel/scoreAnalysis", this::scoreAnalysis);
        server.route("POST", "app/channel/storeDetail", this::storeDetail);
        server.route("POST", "app/channel/storeParticulars", this::particulars);
        server.route("POST", "app/merchantStatisticsStoreInfo", this::storeInfo);
        server.route("POST", "app/getAbideByTheContractRefactor", this::fulfilment);
    }

    /** Sales, orders and new members of some stores in a period. */
    private static final class Figures {
        BigDecimal sale = BigDecimal.ZERO, online = BigDecimal.ZERO, offline = BigDecimal.ZERO;
        int orders, members;

        BigDecimal by(int orderBy) {
            return orderBy == 1 ? sale : BigDecimal.valueOf(orderBy == 2 ? orders : members);
        }
    }

    private Figures figures(List<Data.Store> stores, Sales.Range r) {
        Figures f = new Figures();
        for (Data.Order o : sales.data.orders) {
            if (stores.stream().anyMatch(s -> s.id.equals(o.storeId)) && r.contains(sales.date(o.day))) {
                BigDecimal paid = sales.paid(o);
                f.sale = f.sale.add(paid);
                if (o.source == 0) {
                    f.offline = f.offline.add(paid);
                } else {
                    f.online = f.online.add(paid);
                }
                f.orders++;
            }
        }
        for (Data.Member m : sales.data.members) {
            if (stores.stream().anyMatch(s -> s.id.equals(m.storeId)) && r.contains(sales.date(m.joinDay))) {
                f.members++;
            }
        }
        return f;
    }

    /** The period before r: the same days a month earlier for the month types 5 and 6, else as many days before. */
    private static Sales.Range previous(StandInServer.Call call, Sales.Range r) {
        String type = call.str("dateType");
        if ("5".equals(type) || "6".equals(type)) {
            LocalDate from = r.from().minusMonths(1);
            boolean wholeMonth = r.to().getDayOfMonth() == r.to().lengthOfMonth();
            return new Sales.Range(from, wholeMonth ? from.withDayOfMonth(from.lengthOfMonth()) : r.to().minusMonths(1));
        }
        long days = ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        return new Sales.Range(r.from().minusDays(days), r.from().minusDays(1));
    }

    /** Change against before as "+12.5%" / "-3.0%", or "---" when there was nothing before. */
    static String grow(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return "---";
        }
        BigDecimal pct = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 1, RoundingMode.HALF_UP);
        return (pct.signum() >= 0 ? "+" : "") + pct.toPlainString() + "%";
    }

    /** Rows sorted by their key for the request's orderBy (1..3) and sort; failure 400 for another orderBy. */
    private static <T> List<Map<String, Object>> ranked(StandInServer.Call call, List<T> rows, Function<T, Figures> key,
                                                        Function<T, String> id, Function<T, Map<String, Object>> json)
            throws StandInServer.Failure {
        int orderBy = Sales.num(call, "orderBy", 1);
        if (orderBy < 1 || orderBy > 3) {
            throw new StandInServer.Failure(400, "不支持的排序方式");
        }
        Comparator<T> by = Comparator.comparing(t -> key.apply(t).by(orderBy));
        rows.sort((Sales.num(call, "sort", 2) == 1 ? by : by.reversed()).thenComparing(id));
        List<Map<String, Object>> out = new ArrayList<>();
        rows.forEach(t -> out.add(json.apply(t)));
        return out;
    }

    private List<Data.Store> storesOf(Data.User u, String channelId) {
        List<Data.Store> out = new ArrayList<>();
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && (channelId == null || channelId.equals(s.channelId))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The visible store of the request's storeId, or failure 404. */
    private Data.Store store(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = sales.store(Objects.toString(call.str("storeId"), ""));
        if (s == null || !sales.sees(Sales.user(call), s)) {
            throw new StandInServer.Failure(404, "门店不存在");
        }
        return s;
    }

    private Data.StoreTerms terms(Data.Store s) {
        return sales.data.storeTerms.stream().filter(t -> t.storeId.equals(s.id)).findFirst().orElseGet(Data.StoreTerms::new);
    }

    /** POST app/plat/merchantStatistics: a page of the channels (or the one of channelId) with their figures. */
    private Object merchants(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String channelId = call.str("channelId");
        Sales.Range r = sales.range(call);
        List<Data.Channel> channels = new ArrayList<>();
        Map<Data.Channel, Figures> figures = new LinkedHashMap<>();
        for (Data.Channel c : sales.data.channels) {
            List<Data.Store> stores = storesOf(u, c.id);
            if ((u.userType == 1 || c.id.equals(u.channelId)) && (channelId == null || channelId.equals(c.id))) {
                channels.add(c);
                figures.put(c, figures(stores, r));
            }
        }
        List<Map<String, Object>> rows = ranked(call, channels, figures::get, c -> c.id, c -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("channelId", c.id);
            row.put("channelName", c.name);
            row.put("storeNum", String.valueOf(storesOf(u, c.id).size()));
            row.put("orderSale", Sales.money(figures.get(c).sale) + "元");
            row.put("orderNum", figures.get(c).orders + "单");
            row.put("customerNum", figures.get(c).members + "人");
            return row;
        });
        int pageIndex = Sales.num(call, "pageIndex", 1);
        int pageSize = Math.max(1, Sales.num(call, "pageSize", 10));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", Sales.page(rows, pageIndex, pageSize));
        page.put("pageNum", pageIndex);
        page.put("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    /**
     * POST app/channel/storeDetailsList: the stores of a kind (storeType 1 直营, 2 加盟, 3 异业) in the
     * channel (channelId, else all the user sees) whose names hold storeName, with the count of each kind.
     */
    private Object storeList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String channelId = call.str("channelId");
        Data.Channel c = channelId == null ? null : sales.channel(channelId);
        if (channelId != null && (c == null || !(u.userType == 1 || c.id.equals(u.channelId)))) {
            throw new StandInServer.Failure(404, "渠道不存在");
        }
        String name = Objects.toString(call.str("storeName"), "");
        int type = Sales.num(call, "storeType", 1);
        Sales.Range r = sales.range(call);
        Sales.Range before = previous(call, r);
        int[] count = new int[4];
        List<Data.Store> stores = new ArrayList<>();
        for (Data.Store s : storesOf(u, channelId)) {
            int kind = terms(s).type;
            if (s.name.contains(name) && kind >= 1 && kind <= 3) {
                count[kind]++;
                if (kind == type) {
                    stores.add(s);
                }
            }
        }
        Map<Data.Store, Figures> now = new LinkedHashMap<>();
        stores.forEach(s -> now.put(s, figures(List.of(s), r)));
        List<Map<String, Object>> rows = ranked(call, stores, now::get, s -> s.id, s -> {
            Figures f = now.get(s), b = figures(List.of(s), before);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("storeId", s.id);
            row.put("storeName", s.name);
            row.put("orderSale", Sales.money(f.sale) + "元");
            row.put("orderSaleGrow", grow(f.sale, b.sale));
            row.put("orderNum", f.orders + "单");
            row.put("orderNumGrow", grow(BigDecimal.valueOf(f.orders), BigDecimal.valueOf(b.orders)));
            row.put("customerNum", f.members + "人");
            row.put("customerNumGrow", grow(BigDecimal.valueOf(f.members), BigDecimal.valueOf(b.members)));
            return row;
        });
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("oneselfNum", count[1]);
        out.put("allianceNum", count[2]);
        out.put("differentNum", count[3]);
        out.put("storeList", rows);
        return out;
    }

    /** POST app/channel|plat/storeDetailTop: the store's card and its figures of the period with growth. */
    private Object top(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = store(call);
        Sales.Range r = sales.range(call);
        Figures f = figures(List.of(s), r), b = figures(List.of(s), previous(call, r));
        Data.Score score = score(s, 0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("storeName", s.name);
        out.put("storeNo", terms(s).no);
        out.put("address", s.address);
        out.put("combined", score == null ? null : combined(score).toPlainString());
        out.put("orderSale", Sales.money(f.sale) + "元");
        out.put("orderSaleGrow", grow(f.sale, b.sale));
        out.put("orderSaleOnLine", Sales.money(f.online) + "元");
        out.put("orderSaleOnLineGrow", grow(f.online, b.online));
        out.put("orderSaleOutLine", Sales.money(f.offline) + "元");
        out.put("orderSaleOutLineGrow", grow(f.offline, b.offline));
        out.put("orderNum", f.orders + "单");
        out.put("orderNumGrow", grow(BigDecimal.valueOf(f.orders), BigDecimal.valueOf(b.orders)));
        return out;
    }

    /** POST app/channel|plat/storeDetailBottom: the store's new members over the period, and all its members. */
    private Object memberChart(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = store(call);
        Sales.Range r = sales.range(call);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("charts", List.of(chart(call, s, r, 3)));
        out.put("totalMemberNum", String.valueOf(sales.data.members.stream().filter(m -> m.storeId.equals(s.id)).count()));
        return out;
    }

    /** POST app/channel/storeParticulars: sales, orders and new members of the store over the period. */
    private Object particulars(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = store(call);
        Sales.Range r = sales.range(call);
        return List.of(chart(call, s, r, 1), chart(call, s, r, 2), chart(call, s, r, 3));
    }

    /**
     * One line (metric 1 sales, 2 orders, 3 new members) by hour "0".."23" for a one-day period, else
     * by day "yyyy-MM-dd" up to today; members joined on a day count at its hour 0 (the data holds days).
     */
    private Map<String, Object> chart(StandInServer.Call call, Data.Store s, Sales.Range r, int metric) {
        boolean hourly = r.from().equals(r.to());
        Map<String, BigDecimal> nodes = new LinkedHashMap<>();
        if (hourly) {
            for (int h = 0; h < 24; h++) {
                nodes.put(String.valueOf(h), BigDecimal.ZERO);
            }
        } else {
            for (LocalDate d = r.from(); !d.isAfter(r.to()) && !d.isAfter(sales.today); d = d.plusDays(1)) {
                nodes.put(d.format(Sales.DAY), BigDecimal.ZERO);
            }
        }
        if (metric == 3) {
            for (Data.Member m : sales.data.members) {
                if (m.storeId.equals(s.id) && r.contains(sales.date(m.joinDay))) {
                    nodes.merge(hourly ? "0" : sales.date(m.joinDay).format(Sales.DAY), BigDecimal.ONE, BigDecimal::add);
                }
            }
        } else {
            for (Data.Order o : sales.data.orders) {
                if (o.storeId.equals(s.id) && r.contains(sales.date(o.day))) {
                    String key = hourly ? String.valueOf(Integer.parseInt(o.time.substring(0, 2))) : sales.date(o.day).format(Sales.DAY);
                    nodes.merge(key, metric == 1 ? sales.paid(o) : BigDecimal.ONE, BigDecimal::add);
                }
            }
        }
        Function<Sales.Range, BigDecimal> total = p -> {
            Figures f = figures(List.of(s), p);
            return metric == 1 ? f.sale : BigDecimal.valueOf(metric == 2 ? f.orders : f.members);
        };
        BigDecimal now = total.apply(r);
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("nodeName", metric == 1 ? "销售额" : metric == 2 ? "订单数" : "新增会员");
        chart.put("valueType", metric == 1 ? 1 : 2);
        chart.put("totalValue", Sales.money(now));
        chart.put("totalNumValue", now.setScale(0, RoundingMode.DOWN).toPlainString());
        chart.put("monthOnMonth", grow(now, total.apply(previous(call, r))));
        chart.put("yearOnYear", grow(now, total.apply(new Sales.Range(r.from().minusYears(1), r.to().minusYears(1)))));
        chart.put("canClick", true);
        List<Map<String, Object>> list = new ArrayList<>();
        nodes.forEach((date, v) -> {
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("date", date);
            node.put("nodeValue", Sales.money(v));
            node.put("nodeNumValue", v.intValue());
            list.add(node);
        });
        chart.put("nodes", list);
        return chart;
    }

    /** The store's ratings of the month (0 this month, -1 the one before ...), or null. */
    private Data.Score score(Data.Store s, int month) {
        return sales.data.scores.stream().filter(x -> x.storeId.equals(s.id) && x.month == month).findFirst().orElse(null);
    }

    private static BigDecimal dimension(Data.Score score, int i) {
        double[] v = {score.service, score.deliverySpeed, score.commodityPackage, score.storeEnvironment, score.commodityComment};
        return BigDecimal.valueOf(v[i]);
    }

    /** The mean of the five ratings, two decimals. */
    private static BigDecimal combined(Data.Score score) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < DIMENSION.length; i++) {
            sum = sum.add(dimension(score, i));
        }
        return sum.divide(BigDecimal.valueOf(DIMENSION.length), 2, RoundingMode.HALF_UP);
    }

    private static String rating(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** POST app/channel/storeScoreDetail: this month's five ratings of the store; no data without any. */
    private Object scoreDetail(StandInServer.Call call) throws StandInServer.Failure {
        Data.Score score = score(store(call), 0);
        if (score == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < DIMENSION.length; i++) {
            out.put(DIMENSION[i], rating(dimension(score, i)));
        }
        return out;
    }

    /**
     * POST app/channel/scoreAnalysis: this month's ratings over the user's stores (means) with their
     * change since last month, and the stores by overall rating (orderBy 1), those that fell (2, the
     * largest fall first) or rose (3, the largest rise first); sort 1 reverses.
     */
    private Object scoreAnalysis(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        int orderBy = Sales.num(call, "orderBy", 1);
        if (orderBy < 1 || orderBy > 3) {
            throw new StandInServer.Failure(400, "不支持的排序方式");
        }
        List<Data.Store> stores = storesOf(u, null);
        Data.Channel channel = u.channelId == null ? null : sales.channel(u.channelId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("channelName", channel == null ? "全部渠道" : channel.name);
        out.put("channelPic", "");
        out.put("storeNum", String.valueOf(stores.size()));
        BigDecimal[] now = mean(stores, 0), before = mean(stores, -1);
        for (int i = 0; i < DIMENSION.length; i++) {
            out.put(DIMENSION[i], now[i].doubleValue());
            out.put(DIMENSION[i] + "Rate", grow(now[i], before[i]));
        }
        out.put("combined", rating(now[DIMENSION.length]));
        List<Data.Store> rated = new ArrayList<>();
        Map<Data.Store, BigDecimal> change = new LinkedHashMap<>();
        for (Data.Store s : stores) {
            Data.Score score = score(s, 0), last = score(s, -1);
            BigDecimal delta = score == null || last == null ? BigDecimal.ZERO : combined(score).subtract(combined(last));
            if (score != null && (orderBy == 1 || (orderBy == 2 ? delta.signum() < 0 : delta.signum() > 0))) {
                rated.add(s);
                change.put(s, orderBy == 1 ? combined(score) : orderBy == 2 ? delta.negate() : delta);
            }
        }
        Comparator<Data.Store> by = Comparator.comparing(change::get);
        rated.sort((Sales.num(call, "sort", 2) == 1 ? by : by.reversed()).thenComparing(s -> s.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Store s : rated) {
            Data.Score last = score(s, -1);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("storeName", s.name);
            row.put("combined", combined(score(s, 0)).toPlainString());
            row.put("combinedRate", last == null ? "---" : grow(combined(score(s, 0)), combined(last)));
            list.add(row);
        }
        out.put("combinedList", list);
        return out;
    }

    /** The mean of each rating and of the overall rating over the stores rated in the month; zeros without any. */
    private BigDecimal[] mean(List<Data.Store> stores, int month) {
        BigDecimal[] sum = new BigDecimal[DIMENSION.length + 1];
        java.util.Arrays.fill(sum, BigDecimal.ZERO);
        int n = 0;
        for (Data.Store s : stores) {
            Data.Score score = score(s, month);
            if (score != null) {
                n++;
                for (int i = 0; i < DIMENSION.length; i++) {
                    sum[i] = sum[i].add(dimension(score, i));
                }
                sum[DIMENSION.length] = sum[DIMENSION.length].add(combined(score));
            }
        }
        for (int i = 0; i < sum.length; i++) {
            sum[i] = n == 0 ? BigDecimal.ZERO : sum[i].divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
        }
        return sum;
    }

    /**
     * POST app/channel/storeDetail: the store's card, its sales of the period against its target (the
     * monthly target spread over the days of each month) and the ratings of the period's month, with
     * their change since the month before and the year before.
     */
    private Object storeDetail(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = store(call);
        Sales.Range r = sales.range(call);
        Data.StoreTerms t = terms(s);
        BigDecimal target = BigDecimal.ZERO;
        for (LocalDate d = r.from(); !d.isAfter(r.to()); d = d.plusDays(1)) {
            target = target.add(new BigDecimal(Objects.toString(t.monthTarget, "0")).divide(BigDecimal.valueOf(d.lengthOfMonth()), 10, RoundingMode.HALF_UP));
        }
        BigDecimal actual = figures(List.of(s), r).sale;
        int month = (int) ChronoUnit.MONTHS.between(YearMonth.from(sales.today), YearMonth.from(r.to()));
        List<Map<String, Object>> scores = new ArrayList<>();
        Data.Score score = score(s, month), last = score(s, month - 1), lastYear = score(s, month - 12);
        for (int i = 0; score != null && i < DIMENSION.length; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", SCORE_TYPE[i]);
            row.put("score", rating(dimension(score, i)));
            row.put("monthOnMonth", last == null ? "---" : grow(dimension(score, i), dimension(last, i)));
            row.put("yearOnYear", lastYear == null ? "---" : grow(dimension(score, i), dimension(lastYear, i)));
            scores.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("storeName", s.name);
        out.put("storeNo", t.no);
        out.put("address", s.address);
        out.put("performanceObjectives", Sales.money(target));
        out.put("actualAmount", Sales.money(actual));
        out.put("yieldRate", target.signum() == 0 ? 0 : actual.divide(target, 4, RoundingMode.HALF_UP).doubleValue());
        out.put("scores", scores);
        return out;
    }

    /** POST app/merchantStatisticsStoreInfo: the store's card, members and guides, and its figures of the period. */
    private Object storeInfo(StandInServer.Call call) throws StandInServer.Failure {
        Data.Store s = store(call);
        Figures f = figures(List.of(s), sales.range(call));
        Data.Channel c = sales.channel(s.channelId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("channelId", s.channelId);
        out.put("channelName", c == null ? null : c.name);
        out.put("storeId", s.id);
        out.put("storeName", s.name);
        out.put("storeAddress", s.address);
        out.put("storeMobile", terms(s).phone);
        out.put("totalCustomerNum", String.valueOf(sales.data.members.stream().filter(m -> m.storeId.equals(s.id)).count()));
        out.put("guiderNum", String.valueOf(sales.data.guides.stream().filter(g -> g.storeId.equals(s.id)).count()));
        out.put("orderSale", Sales.money(f.sale));
        out.put("orderNum", String.valueOf(f.orders));
        out.put("customerNum", String.valueOf(f.members));
        return out;
    }

    /**
     * POST app/getAbideByTheContractRefactor: per channel (whose name holds channelName) its home-delivery
     * orders of the period, the share completed (履约率) and the share completed within the promised
     * hours (准时履约率); ranked by the channel's sales, orders or new members (orderBy 1..3).
     */
    private Object fulfilment(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range r = sales.range(call);
        String name = Objects.toString(call.str("channelName"), "");
        List<Data.Channel> channels = new ArrayList<>();
        Map<Data.Channel, Figures> figures = new LinkedHashMap<>();
        for (Data.Channel c : sales.data.channels) {
            if ((u.userType == 1 || c.id.equals(u.channelId)) && c.name.contains(name)) {
                channels.add(c);
                figures.put(c, figures(storesOf(u, c.id), r));
            }
        }
        return ranked(call, channels, figures::get, c -> c.id, c -> {
            int total = 0, done = 0, onTime = 0;
            for (Data.Order o : sales.orders(u, c.id)) {
                if (o.delivery == 1 && r.contains(sales.date(o.day))) {
                    total++;
                    Data.Delivery d = sales.data.deliveries.stream().filter(x -> x.orderId == o.id).findFirst().orElse(null);
                    done += o.state == 3 ? 1 : 0;
                    onTime += o.state == 3 && d != null && d.hours <= PROMISED_HOURS ? 1 : 0;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("channelName", c.name);
            row.put("totalOrderNum", String.valueOf(total));
            row.put("abideByTheContractRate", share(done, total));
            row.put("punctualRate", share(onTime, total));
            return row;
        });
    }

    private static String share(int part, int total) {
        return total == 0 ? "---" : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(total), 1, RoundingMode.HALF_UP) + "%";
    }
}
