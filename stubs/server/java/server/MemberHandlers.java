// Backend stand-in for local runs and tests (not the real backend): member and customer analysis.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Member analysis, computed from the members the user sees (narrowed by channelId or storeId), their
 * orders and recharges. Levels: 普通会员 ordinary, 银卡会员 platinum (白金/铂金), 金卡会员 black gold (黑金);
 * where a screen knows only ordinary and platinum, platinum takes every member above 普通会员, as the
 * store home counts them. Besides Sales' dateTypes, -1 means all time (累计数据).
 */
public class MemberHandlers {

    private static final String[] LEVELS = {"普通会员", "银卡会员", "金卡会员"};

    private final Sales sales;

    MemberHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/plat/memberAnalysisRefactor", this::memberAnalysis);
        server.route("POST", "app/plat/getCustomerNumExpenditurePie", this::expenditurePie);
        server.route("POST", "app/customerAnalysis", this::customerAnalysis);
        server.route("POST", "app/augmentVipNum", this::augmentVipNum);
        server.route("POST", "app/channel/customerAnalysis", this::channelCustomerAnalysis);
        server.route("POST", "app/channel/repurchaseCustomer", this::repurchase);
    }

    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    /** 0 ordinary, 1 platinum, 2 black gold. */
    private static int tier(Data.Member m) {
        return Math.max(0, List.of(LEVELS).indexOf(m.level));
    }

    private Sales.Range range(StandInServer.Call call) throws StandInServer.Failure {
        return "-1".equals(call.str("dateType")) ? new Sales.Range(LocalDate.of(2000, 1, 1), sales.today) : sales.range(call);
    }

    /**
     * The user's members who had joined by the range's end, of the request's channel or store;
     * channelId "0" is the picker's "全部".
     */
    private List<Data.Member> members(StandInServer.Call call, Sales.Range r) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String channelId = "0".equals(call.str("channelId")) ? null : call.str("channelId");
        String storeId = call.str("storeId");
        if (has(channelId) && sales.channel(channelId) == null) {
            throw new StandInServer.Failure(404, "渠道不存在");
        }
        if (has(storeId) && sales.store(storeId) == null) {
            throw new StandInServer.Failure(404, "门店不存在");
        }
        List<Data.Member> out = new ArrayList<>();
        for (Data.Member m : sales.data.members) {
            Data.Store s = sales.store(m.storeId);
            if (sales.sees(u, s) && (!has(channelId) || channelId.equals(s.channelId))
                    && (!has(storeId) || storeId.equals(s.id)) && !sales.date(m.joinDay).isAfter(r.to())) {
                out.add(m);
            }
        }
        return out;
    }

    /** The member's orders paid within the range. */
    private List<Data.Order> orders(Data.Member m, Sales.Range r) {
        List<Data.Order> out = new ArrayList<>();
        for (Data.Order o : sales.data.orders) {
            if (m.id.equals(o.customerId) && r.contains(sales.date(o.day))) {
                out.add(o);
            }
        }
        return out;
    }

    private static String percent(int n, int total, int scale) {
        return total == 0 ? BigDecimal.ZERO.setScale(scale).toPlainString()
                : BigDecimal.valueOf(n * 100L).divide(BigDecimal.valueOf(total), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Members by how often they bought in the range: 0, 1, 2, 3 and more times (AgentCustomerBean). */
    private Object memberAnalysis(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        boolean platinum = Sales.num(call, "customerType", 1) == 2;
        int[] counts = new int[4];
        int total = 0;
        for (Data.Member m : members(call, r)) {
            if (!platinum || tier(m) > 0) {
                counts[Math.min(3, orders(m, r).size())]++;
                total++;
            }
        }
        String[] titles = {"未消费", "消费1次", "消费2次", "消费3次及以上"};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", titles[i]);
            row.put("times", i == 3 ? "3+" : String.valueOf(i));
            row.put("customerNum", String.valueOf(counts[i]));
            row.put("customerNumTitle", counts[i] + "人");
            row.put("percent", percent(counts[i], total, 2));
            row.put("percentTitle", percent(counts[i], total, 2) + "%");
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalCustomerNum", total);
        out.put("totalCustomerNumTitle", "会员总数" + total);
        out.put("customerBuyTimesAnalysisList", rows);
        return out;
    }

    /**
     * Purchases (人次) in the range by ordinary and by platinum members, with their shares; the
     * platform chart's customerType narrows them to mini program (1) or APP (2) orders.
     */
    private Object expenditurePie(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        int source = Sales.num(call, "customerType", 0) == 1 ? 2 : Sales.num(call, "customerType", 0) == 2 ? 1 : -1;
        int[] num = new int[2];
        for (Data.Member m : members(call, r)) {
            num[tier(m) > 0 ? 1 : 0] += (int) orders(m, r).stream().filter(o -> source < 0 || o.source == source).count();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        String[] names = {"普通会员", "白金会员"};
        for (int i = 0; i < 2; i++) {
            int total = num[0] + num[1];
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", names[i]);
            row.put("num", num[i]);
            row.put("proportion", percent(num[i], total, 2) + "%");
            row.put("proportionNum", total == 0 ? 0f : (float) num[i] / total);
            out.add(row);
        }
        return out;
    }

    /** New members per level on each day of the range (StatisticsVipNumBean), and their sums. */
    private int[] dayStats(List<Data.Member> members, Sales.Range r, List<Map<String, Object>> days) {
        int[] sum = new int[3];
        for (LocalDate d = r.from(); !d.isAfter(r.to()); d = d.plusDays(1)) {
            int[] n = new int[3];
            for (Data.Member m : members) {
                if (sales.date(m.joinDay).equals(d)) {
                    n[tier(m)]++;
                    sum[tier(m)]++;
                }
            }
            if (days != null) {
                days.add(Map.of("date", d.format(Sales.DAY), "augmentVipNum", n[0], "platinumElite", n[1], "blackGoldNum", n[2]));
            }
        }
        return sum;
    }

    /** Members per level, the guides, and the members who joined in the range (CustomerAnalysisBean). */
    private Object customerAnalysis(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        List<Data.Member> members = members(call, r);
        int[] levels = new int[3];
        members.forEach(m -> levels[tier(m)]++);
        Data.User u = Sales.user(call);
        long guides = sales.data.guides.stream().filter(g -> sales.sees(u, sales.store(g.storeId))).count();
        List<Map<String, Object>> days = new ArrayList<>();
        int[] added = dayStats(members, r, days);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalGuideNum", String.valueOf(guides));
        out.put("ordinaryCustomerNum", String.valueOf(levels[0]));
        out.put("platinaCustomerNum", String.valueOf(levels[1]));
        out.put("blackCustomerNum", String.valueOf(levels[2]));
        out.put("additionsAugmentVipNum", String.valueOf(added[0]));
        out.put("additionsPlatinumElite", String.valueOf(added[1]));
        out.put("additionsBlackGoldNum", String.valueOf(added[2]));
        out.put("statisticsDayVipVos", days);
        return out;
    }

    /** The range just before r, as long as r. */
    private static Sales.Range before(Sales.Range r) {
        long len = ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        return new Sales.Range(r.from().minusDays(len), r.from().minusDays(1));
    }

    /** New members per level in the range, per day, and against the range before (VipIndexBean). */
    private Object augmentVipNum(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        Sales.Range b = before(r);
        List<Map<String, Object>> days = new ArrayList<>();
        int[] now = dayStats(members(call, r), r, days);
        int[] was = dayStats(members(call, b), b, null);
        String[] ratio = new String[3];
        for (int i = 0; i < 3; i++) {
            ratio[i] = was[i] == 0 ? "---" : BigDecimal.valueOf(now[i] - was[i]).divide(BigDecimal.valueOf(was[i]), 4, RoundingMode.HALF_UP).toPlainString();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("additionsAugmentVipNum", String.valueOf(now[0]));
        out.put("additionsPlatinumElite", String.valueOf(now[1]));
        out.put("additionsBlackGoldNum", String.valueOf(now[2]));
        out.put("ordinaryLinkRelativeRatio", ratio[0]);
        out.put("whiteLinkRelativeRatio", ratio[1]);
        out.put("blackLinkRelativeRatio", ratio[2]);
        out.put("statisticsDayVipVos", days);
        return out;
    }

    /** The request's members, narrowed to the level key's value (1 ordinary, 2 platinum, 3 black gold). */
    private List<Data.Member> ofLevel(StandInServer.Call call, Sales.Range r, String key) throws StandInServer.Failure {
        List<Data.Member> list = members(call, r);
        int level = Sales.num(call, key, 0);
        if (level > 0) {
            list.removeIf(m -> tier(m) != level - 1);
        }
        return list;
    }

    /** Node values of the five series, and each series' total over the range. */
    private record Series(BigDecimal[][] nodes, BigDecimal[] totals) {
    }

    /**
     * The five series of the member chart over one range: new members, buying members, purchases,
     * their amount and the amount recharged. Nodes are hours (dateType 0) or days; joins and
     * recharges carry no time of day and count in hour 0.
     */
    private Series series(List<Data.Member> members, Sales.Range r, boolean hourly) {
        int size = hourly ? 24 : (int) ChronoUnit.DAYS.between(r.from(), r.to()) + 1;
        BigDecimal[][] v = new BigDecimal[5][size];
        for (BigDecimal[] row : v) {
            Arrays.fill(row, BigDecimal.ZERO);
        }
        List<Set<String>> buyers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            buyers.add(new HashSet<>());
        }
        Set<String> allBuyers = new HashSet<>();
        for (Data.Member m : members) {
            LocalDate joined = sales.date(m.joinDay);
            if (r.contains(joined)) {
                int node = hourly ? 0 : (int) ChronoUnit.DAYS.between(r.from(), joined);
                v[0][node] = v[0][node].add(BigDecimal.ONE);
            }
            for (Data.Order o : orders(m, r)) {
                int node = hourly ? Integer.parseInt(o.time.substring(0, 2)) : (int) ChronoUnit.DAYS.between(r.from(), sales.date(o.day));
                buyers.get(node).add(m.id);
                allBuyers.add(m.id);
                v[2][node] = v[2][node].add(BigDecimal.ONE);
                v[3][node] = v[3][node].add(sales.paid(o));
            }
            for (Data.Recharge c : sales.data.recharges) {
                if (m.id.equals(c.memberId) && r.contains(sales.date(c.day))) {
                    int node = hourly ? 0 : (int) ChronoUnit.DAYS.between(r.from(), sales.date(c.day));
                    v[4][node] = v[4][node].add(new BigDecimal(c.amount));
                }
            }
        }
        BigDecimal[] totals = new BigDecimal[5];
        for (int s = 0; s < 5; s++) {
            totals[s] = Arrays.stream(v[s]).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        for (int i = 0; i < size; i++) {
            v[1][i] = BigDecimal.valueOf(buyers.get(i).size());
        }
        // the range's distinct buyers, which the nodes' buyers do not add up to
        totals[1] = BigDecimal.valueOf(allBuyers.size());
        return new Series(v, totals);
    }

    /** "+12.50%", "-3.00%", or "---" when there is nothing to compare with. */
    private static String change(BigDecimal now, BigDecimal before) {
        String r = OrderHandlers.ratio(now, before);
        return r == null ? "---" : r.startsWith("-") ? r : "+" + r;
    }

    /** Members per level at the range's end, and the member chart (VipAnalysisChartEntity). */
    private Object channelCustomerAnalysis(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        boolean hourly = "0".equals(call.str("dateType"));
        List<Data.Member> members = ofLevel(call, r, "hotType");
        Series now = series(members, r, hourly);
        Sales.Range b = before(r);
        Sales.Range y = new Sales.Range(r.from().minusYears(1), r.to().minusYears(1));
        Series was = series(ofLevel(call, b, "hotType"), b, hourly);
        Series lastYear = series(ofLevel(call, y, "hotType"), y, hourly);
        String[] names = {"新增会员", "消费会员", "消费人次", "消费金额", "充值金额"};
        String[] units = {"人", "人", "次", "元", "元"};
        List<Map<String, Object>> chart = new ArrayList<>();
        for (int s = 0; s < 5; s++) {
            boolean money = s >= 3;
            List<Map<String, Object>> nodes = new ArrayList<>();
            BigDecimal[] values = now.nodes()[s];
            for (int i = 0; i < values.length; i++) {
                String date = hourly ? String.valueOf(i) : r.from().plusDays(i).format(Sales.DAY);
                String value = money ? Sales.money(values[i]) : values[i].toPlainString();
                nodes.add(Map.of("date", date, "nodeValue", value, "nodeNumValue", values[i].intValue()));
            }
            BigDecimal sum = now.totals()[s];
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("nodeName", names[s]);
            e.put("valueType", money ? 1 : 2);
            e.put("canClick", true);
            e.put("totalValue", Sales.money(sum) + units[s]);
            e.put("totalNumValue", sum.toPlainString() + units[s]);
            e.put("monthOnMonth", change(sum, was.totals()[s]));
            e.put("yearOnYear", change(sum, lastYear.totals()[s]));
            e.put("nodes", nodes);
            chart.add(e);
        }
        int[] levels = new int[3];
        members.forEach(m -> levels[tier(m)]++);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalCustomerNum", String.valueOf(members.size()));
        String[] keys = {"ordinaryCustomerNum", "platinaCustomerNum", "blackCustomerNum"};
        for (int i = 0; i < 3; i++) {
            out.put(keys[i], String.valueOf(levels[i]));
            out.put(keys[i] + "Value", String.valueOf(levels[i]));
        }
        out.put("chart", chart);
        return out;
    }

    /** Members by how often they bought in the range: 0, 1, 2, 3, more than 3 times (RepurchaseCustomerEntity). */
    private Object repurchase(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range r = range(call);
        List<Data.Member> members = ofLevel(call, r, "memberType");
        int[] counts = new int[5];
        members.forEach(m -> counts[Math.min(4, orders(m, r).size())]++);
        String[] keys = {"zeroTimesCus", "oneTimesCus", "twoTimesCus", "threeTimesCus", "outOfThreeTimesCus"};
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < 5; i++) {
            out.put(keys[i] + "Num", String.valueOf(counts[i]));
            out.put(keys[i] + "NumValue", String.valueOf(counts[i]));
            out.put(keys[i] + "Proportion", percent(counts[i], members.size(), 1) + "%");
        }
        String type = call.str("memberType");
        out.put("vipType", has(type) ? type : "0");
        return out;
    }
}
