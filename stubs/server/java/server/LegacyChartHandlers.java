// Backend stand-in for local runs and tests (not the real backend): the older chart screen's lines and the store's commission.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The charts of DataChartActivity (one List&lt;ChartEntity&gt; a path: a tile and a line per metric,
 * a node per day of the dateType's range) over the user's orders, members and guides, narrowed to
 * the request's channelId or storeId; and the store's commission (oldui StoreCommissionActivity).
 */
public class LegacyChartHandlers {

    /** What a request covers. */
    private record Scope(List<Data.Order> orders, List<Data.Member> members, List<Data.Guide> guides) {
    }

    /** A metric's value over the days from..to (both included). */
    private interface Measure {
        BigDecimal of(Scope s, LocalDate from, LocalDate to);
    }

    /** One tile and line: its name, whether it is money (valueType 1) or a count (2), and its measure. */
    private record Metric(String name, boolean money, Measure measure) {
    }

    private static final Predicate<Data.Order> ALL = o -> true;
    private static final Predicate<Data.Order> ONLINE = o -> o.source != 0;
    private static final Predicate<Data.Order> OFFLINE = o -> o.source == 0;

    private final Sales sales;

    LegacyChartHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        chart(server, "app/totalSaleAnalyseChart", paid("总销售额", ALL), paid("线上销售额", ONLINE), paid("线下销售额", OFFLINE));
        chart(server, "app/onlineSaleAnalyseChart", paid("线上销售额", ONLINE), paid("APP销售额", o -> o.source == 1),
                paid("小程序销售额", o -> o.source == 2));
        chart(server, "app/outlineSaleAnalyseChart", paid("线下销售额", OFFLINE), count("线下订单数", OFFLINE));
        chart(server, "app/todaySales", paid("总销售额", ALL), count("订单数", ALL),
                new Metric("客单价", true, (s, from, to) -> perBuyer(in(s, ALL, from, to), false)));
        chart(server, "app/monthOrderNum", count("总订单数", ALL), count("线上订单数", ONLINE), count("线下订单数", OFFLINE));
        chart(server, "app/customerTotal",
                new Metric("全部会员", false, (s, from, to) -> members(s, m -> true, to)),
                new Metric("新增会员", false, (s, from, to) -> BigDecimal.valueOf(s.members.stream()
                        .filter(m -> !sales.date(m.joinDay).isBefore(from) && !sales.date(m.joinDay).isAfter(to)).count())),
                new Metric("铂金会员", false, (s, from, to) -> members(s, m -> !"普通会员".equals(m.level), to)));
        chart(server, "app/totalGuideHistory",
                new Metric("导购总数", false, (s, from, to) -> BigDecimal.valueOf(s.guides.size())),
                new Metric("成交导购数", false, (s, from, to) -> BigDecimal.valueOf(in(s, o -> o.guideId != null, from, to)
                        .stream().map(o -> o.guideId).distinct().count())),
                count("导购订单数", o -> o.guideId != null));
        chart(server, "app/recentlySaleAmount", paid("销售额", ALL),
                new Metric("退款金额", true, (s, from, to) -> s.orders.stream()
                        .filter(o -> o.refund != null && within(sales.date(o.refund.day), from, to))
                        .map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add)));
        List<Metric> orderNums = List.of(count("订单数", ALL), count("线上订单数", ONLINE), count("线下订单数", OFFLINE));
        server.route("POST", "app/recentlySaleNum", call -> {
            Scope s = scope(call);
            Sales.Range r = sales.range(call);
            List<Data.Order> orders = in(s, o -> o.refund == null, r.from(), r.to());
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("netSale", Sales.money(net(orders)));
            msg.put("perCustomerTransaction", Sales.money(perBuyer(orders, true)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("chartNodes", charts(s, r, orderNums));
            out.put("orderSaleMsg", msg);
            return out;
        });
        server.route("GET", "app/store/commission", this::commission);
    }

    private void chart(StandInServer server, String path, Metric... metrics) {
        server.route("POST", path, call -> charts(scope(call), sales.range(call), List.of(metrics)));
    }

    private Metric paid(String name, Predicate<Data.Order> which) {
        return new Metric(name, true, (s, from, to) -> in(s, which, from, to).stream()
                .map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private Metric count(String name, Predicate<Data.Order> which) {
        return new Metric(name, false, (s, from, to) -> BigDecimal.valueOf(in(s, which, from, to).size()));
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return !d.isBefore(from) && !d.isAfter(to);
    }

    private List<Data.Order> in(Scope s, Predicate<Data.Order> which, LocalDate from, LocalDate to) {
        return s.orders.stream().filter(o -> which.test(o) && within(sales.date(o.day), from, to)).toList();
    }

    /** Members who had joined by the day. */
    private BigDecimal members(Scope s, Predicate<Data.Member> which, LocalDate day) {
        return BigDecimal.valueOf(s.members.stream().filter(m -> which.test(m) && !sales.date(m.joinDay).isAfter(day)).count());
    }

    /** Goods amount without postage. */
    private BigDecimal net(List<Data.Order> orders) {
        return orders.stream().map(sales::goodsAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** Paid (or net) amount divided by the number of customers who bought, 0 when none did. */
    private BigDecimal perBuyer(List<Data.Order> orders, boolean net) {
        long buyers = orders.stream().map(o -> o.customerId).distinct().count();
        BigDecimal sum = net ? net(orders) : orders.stream().map(sales::paid).reduce(BigDecimal.ZERO, BigDecimal::add);
        return buyers == 0 ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(buyers), 2, RoundingMode.HALF_UP);
    }

    /** The user's orders, members and guides, narrowed to channelId, or else to storeId, when given. */
    private Scope scope(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String channelId = call.str("channelId");
        String storeId = channelId == null || channelId.isEmpty() ? call.str("storeId") : null;
        if (channelId != null && !channelId.isEmpty() && sales.channel(channelId) == null
                || storeId != null && !storeId.isEmpty() && sales.store(storeId) == null) {
            throw new StandInServer.Failure(400, "机构不存在");
        }
        Predicate<String> store = id -> {
            Data.Store st = sales.store(id);
            return st != null && sales.sees(u, st) && (channelId == null || channelId.isEmpty() || channelId.equals(st.channelId))
                    && (storeId == null || storeId.isEmpty() || storeId.equals(id));
        };
        return new Scope(sales.data.orders.stream().filter(o -> store.test(o.storeId)).toList(),
                sales.data.members.stream().filter(m -> store.test(m.storeId)).toList(),
                sales.data.guides.stream().filter(g -> store.test(g.storeId)).toList());
    }

    /** ChartEntity per metric: its total over the range and a node per day. */
    private List<Map<String, Object>> charts(Scope s, Sales.Range r, List<Metric> metrics) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Metric m : metrics) {
            BigDecimal total = m.measure.of(s, r.from(), r.to());
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nodeName", m.name);
            c.put("valueType", m.money ? 1 : 2);
            c.put("totalValue", m.money ? Sales.money(total) : total.toPlainString());
            c.put("totalNumValue", total.toPlainString());
            c.put("canClick", true);
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (LocalDate d = r.from(); !d.isAfter(r.to()); d = d.plusDays(1)) {
                BigDecimal v = m.measure.of(s, d, d);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("date", d.format(Sales.DAY));
                n.put("nodeValue", m.money ? Sales.money(v) : v.toPlainString());
                n.put("nodeNumValue", v.intValue());
                nodes.add(n);
            }
            c.put("nodes", nodes);
            out.add(c);
        }
        return out;
    }

    /**
     * The store's commission at its guides' rates (serviceRate on in-store orders, shareRate on
     * online ones) over its orders without an after-sale: withdrawable once the order is 28 days
     * old, less what has been withdrawn; awaiting settlement before that.
     */
    private Object commission(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        if (u.storeId == null) {
            throw new StandInServer.Failure(403, "仅门店账号可查看佣金");
        }
        BigDecimal matured = BigDecimal.ZERO;
        BigDecimal awaiting = BigDecimal.ZERO;
        for (Data.Order o : sales.data.orders) {
            Data.GuideTerms terms = sales.data.guideTerms.stream().filter(t -> t.guideId.equals(o.guideId)).findFirst().orElse(null);
            if (!u.storeId.equals(o.storeId) || o.refund != null || terms == null) {
                continue;
            }
            BigDecimal c = sales.goodsAmount(o).multiply(new BigDecimal(o.source == 0 ? terms.serviceRate : terms.shareRate));
            if (o.day <= -28) {
                matured = matured.add(c);
            } else {
                awaiting = awaiting.add(c);
            }
        }
        BigDecimal applied = sales.data.withdrawals.stream().filter(w -> Objects.equals(w.storeId, u.storeId))
                .map(w -> new BigDecimal(w.amount)).reduce(BigDecimal.ZERO, BigDecimal::add);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("canWithdrawCommission", Sales.money(matured.subtract(applied)));
        out.put("totalApplyCommission", Sales.money(applied));
        out.put("awaitCommission", Sales.money(awaiting));
        return out;
    }
}
