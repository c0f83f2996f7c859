// Backend stand-in for local runs and tests (not the real backend): the channel home's dashboards.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The channel's charts (NewChartActivity, ChannelChartActivity, RechargeDetailsChartActivity) and
 * two pies that the platform's dashboards share: figures over the user's stores (narrowed by storeId,
 * or by channelId for the platform) per hour of today or per day, with the period before (MoM) and
 * the one a year before (YoY). Orders count at their time; members, recharges and gift cards at the
 * start of their day. A guide's commission is a rate (GuideTerms) of the goods amount: the service
 * rate in store, the share rate online. Stored value (recharges with their channel's bonus, gift
 * cards) pays a member's orders first: what it paid is the card use, what is left unused.
 */
public class ChannelChartHandlers {

    /** From (included) to (excluded). */
    private record Window(LocalDateTime from, LocalDateTime to) {
        boolean has(LocalDateTime t) {
            return !t.isBefore(from) && t.isBefore(to);
        }
    }

    /** The request's dates, their nodes (hours of today, or days) and the windows to compare with. */
    private record Period(Window whole, List<Window> nodes, Window before, Window yearAgo, boolean hourly) {
    }

    private interface Measure {
        BigDecimal of(Window w);
    }

    private record Tile(String name, boolean money, Measure measure) {
    }

    /** Money put on a member's card, or taken from it, at a store. */
    private record Move(String memberId, String storeId, LocalDateTime at, BigDecimal amount) {
    }

    private static final String[] LEVELS = {"普通会员", "银卡会员", "金卡会员"};
    private static final Predicate<Data.Order> ALL = o -> true;
    private static final Predicate<Data.Order> ONLINE = o -> o.source != 0;
    private static final Predicate<Data.Order> OFFLINE = o -> o.source == 0;

    private final Sales sales;
    private final List<Move> recharges = new ArrayList<>();
    private final List<Move> bonuses = new ArrayList<>();
    private final List<Move> gifts = new ArrayList<>();
    private final List<Move> uses = new ArrayList<>();

    ChannelChartHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        cards();
        server.route("POST", "app/channel/orderSaleChart", this::saleChart);
        server.route("POST", "app/channel/orderNumChart", this::orderChart);
        server.route("POST", "app/channel/todayCommission", this::commissionChart);
        server.route("POST", "app/channel/totalGuideChart", this::totalGuideChart);
        server.route("POST", "app/channel/getGuideStaticChart", this::guideStaticChart);
        server.route("POST", "app/channel/totalCustomer", this::customerChart);
        server.route("POST", "app/channel/chargeMoneyChart", this::rechargeChart);
        server.route("POST", "app/channel/chargeMoneyPie", this::rechargePie);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** 总销售额 (List of charts): paid, online and in store; orderType 2 O2O, 1 C2M: those goods' amount. */
    private Object saleChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        String kind = kind(call.str("orderType"));
        return charts(period(call), List.of(new Tile("总销售额", true, w -> amount(s, w, kind, ALL)),
                new Tile("线上销售额", true, w -> amount(s, w, kind, ONLINE)),
                new Tile("线下销售额", true, w -> amount(s, w, kind, OFFLINE))));
    }

    /** 总订单数 (List of charts): orders holding goods of the orderType's kind. */
    private Object orderChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        String kind = kind(call.str("orderType"));
        return charts(period(call), List.of(new Tile("总订单数", false, w -> count(s, w, kind, ALL)),
                new Tile("线上订单数", false, w -> count(s, w, kind, ONLINE)),
                new Tile("线下订单数", false, w -> count(s, w, kind, OFFLINE))));
    }

    /** 销售佣金 (ChartListNewEntity): the guides' commissions, in store (service) and online (share). */
    private Object commissionChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        String kind = kind(call.str("orderType"));
        Period p = period(call);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chart", charts(p, List.of(new Tile("销售佣金", true, w -> commission(s, w, kind, ALL)),
                new Tile("服务佣金", true, w -> commission(s, w, kind, OFFLINE)),
                new Tile("分享佣金", true, w -> commission(s, w, kind, ONLINE)))));
        out.put("commission", Sales.money(commission(s, p.whole, kind, ALL)));
        out.put("guideNum", String.valueOf(orders(s, p.whole, kind, o -> o.guideId != null).stream().map(o -> o.guideId).distinct().count()));
        return out;
    }

    /** 导购总数 (ChartListEntity): the guides' figures and how many guides the stores have. */
    private Object totalGuideChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chartNodes", charts(period(call), guideTiles(s, ALL)));
        out.put("guideTotalNum", guideNum(s));
        return out;
    }

    /** 活跃导购 (StoreChartNormalEntity): as totalGuideChart, of the orders of appType (1 APP, 2 mini program). */
    private Object guideStaticChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        String app = call.str("appType");
        if (given(app) && !app.equals("1") && !app.equals("2")) {
            throw new StandInServer.Failure(400, "不支持的端类型");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("charts", charts(period(call), guideTiles(s, given(app) ? o -> String.valueOf(o.source).equals(app) : ALL)));
        out.put("guideTotalNum", guideNum(s));
        return out;
    }

    /**
     * 会员总数 (ChartListNewEntity): members of memberType (1 普通, 2 白金: the others; none: all) in
     * all, new and buying; and the whole split by the end of the dates.
     */
    private Object customerChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        String type = call.str("memberType");
        if (given(type) && !type.equals("1") && !type.equals("2")) {
            throw new StandInServer.Failure(400, "不支持的会员类型");
        }
        Predicate<Data.Member> level = m -> !given(type) || LEVELS[0].equals(m.level) == type.equals("1");
        Period p = period(call);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chart", charts(p, List.of(new Tile("累计会员", false, w -> members(s, w, level, true)),
                new Tile("新增会员", false, w -> members(s, w, level, false)),
                new Tile("消费会员", false, w -> BigDecimal.valueOf(orders(s, w, null, ALL).stream()
                        .map(o -> sales.member(o.customerId)).filter(Objects::nonNull).filter(level).distinct().count())))));
        BigDecimal ordinary = members(s, p.whole, m -> LEVELS[0].equals(m.level), true);
        BigDecimal all = members(s, p.whole, m -> true, true);
        out.put("totalCustomerNum", all.toPlainString());
        out.put("ordinaryCustomerNum", ordinary.toPlainString());
        out.put("ordinaryCustomerNumValue", ordinary.toPlainString());
        out.put("platinaCustomerNum", all.subtract(ordinary).toPlainString());
        out.put("platinaCustomerNumValue", all.subtract(ordinary).toPlainString());
        return out;
    }

    /** RechargeDetailsChartEntity: the figures with their MoM, and a line each. */
    private Object rechargeChart(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        Period p = period(call);
        Measure recharge = w -> sum(recharges, s, w);
        Measure gift = w -> sum(gifts, s, w);
        Measure bonus = w -> sum(bonuses, s, w);
        Measure commission = w -> commission(s, w, null, ALL);
        Measure daily = w -> sum(uses, s, w).divide(BigDecimal.valueOf(Math.max(1, ChronoUnit.DAYS.between(w.from, w.to))), 2, RoundingMode.HALF_UP);
        Map<String, Object> out = new LinkedHashMap<>();
        figure(out, "rechargeCardMoney", "rechargeCardProportion", recharge, p);
        figure(out, "giftCardMoney", "giftCardProportion", gift, p);
        figure(out, "donateMoney", "donateMoneyProportion", bonus, p);
        figure(out, "commission", "commissionProportion", commission, p);
        figure(out, "dailyUseMoney", "dailyUseMoneyProportion", daily, p);
        BigDecimal put = sum(recharges, s, upTo(p.whole)).add(sum(bonuses, s, upTo(p.whole))).add(sum(gifts, s, upTo(p.whole)));
        out.put("totalSurplusMoney", Sales.money(put.subtract(sum(uses, s, upTo(p.whole)))));
        out.put("chart", charts(p, List.of(new Tile("充值卡充值", true, recharge), new Tile("礼品卡充值", true, gift),
                new Tile("赠送金额", true, bonus), new Tile("用卡金额", true, w -> sum(uses, s, w)))));
        return out;
    }

    /** RechargeDetailsPieEntity: the recharges by amount ("50", "100" ...), and how many there are. */
    private Object rechargePie(StandInServer.Call call) throws StandInServer.Failure {
        Set<String> s = stores(call);
        Window w = period(call).whole;
        Map<BigDecimal, BigDecimal> byAmount = new TreeMap<>();
        for (Move m : recharges) {
            if (s.contains(m.storeId) && w.has(m.at)) {
                byAmount.merge(m.amount, BigDecimal.ONE, BigDecimal::add);
            }
        }
        BigDecimal n = byAmount.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chargeMoneyNum", n.toPlainString());
        out.put("chargeMoneyPie", rows(byAmount.keySet().stream().map(a -> a.stripTrailingZeros().toPlainString()).toList(),
                new ArrayList<>(byAmount.values()), n));
        return out;
    }

    // ---- figures ------------------------------------------------------------------------------

    /** The scope's orders in the window that pass which and hold goods of the kind (null: any). */
    private List<Data.Order> orders(Set<String> stores, Window w, String kind, Predicate<Data.Order> which) {
        List<Data.Order> out = new ArrayList<>();
        for (Data.Order o : sales.data.orders) {
            if (stores.contains(o.storeId) && which.test(o) && w.has(at(o))
                    && (kind == null || o.items.stream().anyMatch(i -> kind.equals(sales.goods(i.goodsId).kind)))) {
                out.add(o);
            }
        }
        return out;
    }

    private BigDecimal count(Set<String> stores, Window w, String kind, Predicate<Data.Order> which) {
        return BigDecimal.valueOf(orders(stores, w, kind, which).size());
    }

    /** What was paid for the orders, or for their goods of the kind. */
    private BigDecimal amount(Set<String> stores, Window w, String kind, Predicate<Data.Order> which) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Order o : orders(stores, w, kind, which)) {
            sum = sum.add(kind == null ? sales.paid(o) : goodsOf(o, kind));
        }
        return sum;
    }

    private BigDecimal goodsOf(Data.Order o, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Item i : o.items) {
            Data.Goods g = sales.goods(i.goodsId);
            if (kind == null || kind.equals(g.kind)) {
                sum = sum.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)));
            }
        }
        return sum;
    }

    /** The guides' commission on the orders' goods (of the kind): service rate in store, share rate online. */
    private BigDecimal commission(Set<String> stores, Window w, String kind, Predicate<Data.Order> which) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Order o : orders(stores, w, kind, which)) {
            for (Data.GuideTerms t : sales.data.guideTerms) {
                if (t.guideId.equals(o.guideId)) {
                    sum = sum.add(goodsOf(o, kind).multiply(new BigDecimal(o.source == 0 ? t.serviceRate : t.shareRate)));
                }
            }
        }
        return sum;
    }

    private List<Tile> guideTiles(Set<String> s, Predicate<Data.Order> which) {
        Predicate<Data.Order> guided = which.and(o -> o.guideId != null);
        return List.of(new Tile("活跃导购", false, w -> BigDecimal.valueOf(orders(s, w, null, guided).stream().map(o -> o.guideId).distinct().count())),
                new Tile("导购订单数", false, w -> count(s, w, null, guided)),
                new Tile("导购销售额", true, w -> amount(s, w, null, guided)));
    }

    private String guideNum(Set<String> stores) {
        return String.valueOf(sales.data.guides.stream().filter(g -> stores.contains(g.storeId)).count());
    }

    /** Members of the level who joined in the window, or (cumulative) before its end. */
    private BigDecimal members(Set<String> stores, Window w, Predicate<Data.Member> level, boolean cumulative) {
        return BigDecimal.valueOf(sales.data.members.stream().filter(m -> stores.contains(m.storeId) && level.test(m)
                && (cumulative ? at(m.joinDay).isBefore(w.to) : w.has(at(m.joinDay)))).count());
    }

    private static BigDecimal sum(List<Move> moves, Set<String> stores, Window w) {
        return moves.stream().filter(m -> stores.contains(m.storeId) && w.has(m.at)).map(Move::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** Everything before the window's end. */
    private static Window upTo(Window w) {
        return new Window(LocalDateTime.MIN, w.to);
    }

    /** A figure (money) and its MoM under the names the recharge screen reads. */
    private static void figure(Map<String, Object> out, String name, String mom, Measure m, Period p) {
        BigDecimal now = m.of(p.whole);
        out.put(name, Sales.money(now));
        out.put(mom, change(now, m.of(p.before)));
    }

    /**
     * Each member's card over time: recharges (with the best bonus of the store's channel) and gift
     * cards at the start of their day, then orders at their time, each paying from what is left.
     */
    private void cards() {
        for (Data.Recharge r : sales.data.recharges) {
            BigDecimal amount = new BigDecimal(r.amount);
            recharges.add(new Move(r.memberId, r.storeId, at(r.day), amount));
            String channelId = sales.store(r.storeId).channelId;
            sales.data.rechargeBonuses.stream().filter(b -> b.channelId.equals(channelId) && amount.compareTo(new BigDecimal(b.atLeast)) >= 0)
                    .map(b -> new BigDecimal(b.bonus)).max(Comparator.naturalOrder())
                    .ifPresent(b -> bonuses.add(new Move(r.memberId, r.storeId, at(r.day), b)));
        }
        for (Data.GiftCard g : sales.data.giftCards) {
            gifts.add(new Move(g.memberId, g.storeId, at(g.day), new BigDecimal(g.amount)));
        }
        List<Data.Order> byTime = new ArrayList<>(sales.data.orders);
        byTime.sort(Comparator.comparing(this::at));
        Map<String, BigDecimal> put = new LinkedHashMap<>();
        for (Data.Order o : byTime) {
            BigDecimal credit = BigDecimal.ZERO;
            for (List<Move> moves : List.of(recharges, bonuses, gifts)) {
                credit = credit.add(moves.stream().filter(m -> m.memberId.equals(o.customerId) && !m.at.isAfter(at(o)))
                        .map(Move::amount).reduce(BigDecimal.ZERO, BigDecimal::add));
            }
            BigDecimal left = credit.subtract(put.getOrDefault(o.customerId, BigDecimal.ZERO));
            BigDecimal used = left.min(sales.paid(o)).max(BigDecimal.ZERO);
            if (used.signum() > 0) {
                uses.add(new Move(o.customerId, o.storeId, at(o), used));
                put.merge(o.customerId, used, BigDecimal::add);
            }
        }
    }

    // ---- scope, dates and answers -------------------------------------------------------------

    private static boolean given(String s) {
        return s != null && !s.isEmpty();
    }

    /** orderType 2 O2O, 1 C2M, none all. */
    private static String kind(String orderType) throws StandInServer.Failure {
        if (!given(orderType)) {
            return null;
        }
        switch (orderType) {
            case "1":
                return "C2M";
            case "2":
                return "O2O";
            default:
                throw new StandInServer.Failure(400, "不支持的订单类型");
        }
    }

    private LocalDateTime at(Data.Order o) {
        return sales.date(o.day).atTime(LocalTime.parse(o.time));
    }

    private LocalDateTime at(int day) {
        return sales.date(day).atStartOfDay();
    }

    /** The user's stores, narrowed to storeId or channelId when given. */
    private Set<String> stores(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String storeId = call.str("storeId");
        String channelId = call.str("channelId");
        if (given(storeId) && sales.store(storeId) == null) {
            throw new StandInServer.Failure(400, "门店不存在");
        }
        if (given(channelId) && sales.channel(channelId) == null) {
            throw new StandInServer.Failure(400, "商户不存在");
        }
        Set<String> ids = new HashSet<>();
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && (!given(storeId) || storeId.equals(s.id)) && (!given(channelId) || channelId.equals(s.channelId))) {
                ids.add(s.id);
            }
        }
        if (ids.isEmpty() && (given(storeId) || given(channelId))) {
            throw new StandInServer.Failure(403, "无权查看");
        }
        return ids;
    }

    private static Window days(LocalDate from, LocalDate to) {
        return new Window(from.atStartOfDay(), to.plusDays(1).atStartOfDay());
    }

    /**
     * dateType 0: today by hour ("0".."23"), before it yesterday; otherwise the days of Sales.range
     * ("yyyy-MM-dd"; this month's to its end), before them as many days earlier, or for a month
     * (2, 5, 6) the same days of the month before.
     */
    private Period period(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = sales.range(call);
        String type = String.valueOf(call.str("dateType"));
        Window whole = days(r.from(), r.to());
        Window yearAgo = days(r.from().minusYears(1), r.to().minusYears(1));
        List<Window> nodes = new ArrayList<>();
        if (type.equals("0")) {
            for (int h = 0; h < 24; h++) {
                nodes.add(new Window(whole.from.plusHours(h), whole.from.plusHours(h + 1)));
            }
            return new Period(whole, nodes, days(r.from().minusDays(1), r.to().minusDays(1)), yearAgo, true);
        }
        boolean month = type.equals("2") || type.equals("5") || type.equals("6");
        LocalDate last = month ? r.from().plusMonths(1).minusDays(1) : r.to();
        for (LocalDate d = r.from(); !d.isAfter(last); d = d.plusDays(1)) {
            nodes.add(days(d, d));
        }
        long n = ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        Window before = days(r.from().minusDays(n), r.to().minusDays(n));
        if (month) {
            LocalDate from = r.from().minusMonths(1);
            LocalDate to = from.plusDays(n - 1);
            before = days(from, to.isBefore(r.from()) ? to : r.from().minusDays(1));
        }
        return new Period(whole, nodes, before, yearAgo, false);
    }

    /** One ChartEntity per tile: its total, MoM, YoY, year's increase and a node per hour or day. */
    private static List<Map<String, Object>> charts(Period p, List<Tile> tiles) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tile t : tiles) {
            BigDecimal total = t.measure.of(p.whole);
            BigDecimal yearAgo = t.measure.of(p.yearAgo);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nodeName", t.name);
            c.put("valueType", t.money ? 1 : 2);
            c.put("totalValue", text(total, t.money));
            c.put("totalNumValue", total.toPlainString());
            c.put("monthOnMonth", change(total, t.measure.of(p.before)));
            c.put("yearOnYear", change(total, yearAgo));
            c.put("yearIncreaseValue", text(total.subtract(yearAgo), t.money));
            c.put("canClick", true);
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (Window w : p.nodes) {
                BigDecimal v = t.measure.of(w);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("date", p.hourly ? String.valueOf(w.from.getHour()) : w.from.toLocalDate().format(Sales.DAY));
                n.put("nodeValue", text(v, t.money));
                n.put("nodeNumValue", v.intValue());
                nodes.add(n);
            }
            c.put("nodes", nodes);
            out.add(c);
        }
        return out;
    }

    private static String text(BigDecimal v, boolean money) {
        return money ? Sales.money(v) : v.toPlainString();
    }

    /** "+12.50%", "-3.00%", "0.00%", or "---" when there is nothing to compare with. */
    private static String change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return "---";
        }
        BigDecimal r = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
        return (r.signum() > 0 ? "+" : "") + r.toPlainString() + "%";
    }

    /** NormalPieVipEntity rows: name, num and num's share of total. */
    private static List<Map<String, Object>> rows(List<String> names, List<BigDecimal> values, BigDecimal total) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", names.get(i));
            row.put("num", values.get(i).toPlainString());
            row.put("proportion", total.signum() == 0 ? "0.00%"
                    : values.get(i).multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP) + "%");
            out.add(row);
        }
        return out;
    }
}
