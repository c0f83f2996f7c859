// Backend stand-in for local runs and tests (not the real backend): the activity center (promotions).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Promotions of the user's channel: lists by status (0 underway, 1 not started, 2 ended, from the
 * period and today), details by type, the goods ranking, and the user's own top promotion (首屏展示)
 * and order, kept in memory per login name. A promotion's sales are the promotion goods of the
 * channel's orders paid within its period, at the promotion price.
 */
public class PromotionHandlers {

    /** The pre-sale deposit: this share of the promotion price. */
    private static final BigDecimal DEPOSIT = new BigDecimal("0.2");

    private final Sales sales;
    /** Login name -> id of the user's top promotion. */
    private final Map<String, String> tops = new ConcurrentHashMap<>();
    /** Login name -> (promotion id -> rank, 1 first). */
    private final Map<String, Map<String, Integer>> ranks = new ConcurrentHashMap<>();

    PromotionHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/channel/getChannelPromotionList", this::list);
        server.route("POST", "app/channel/discountPromotionDetail", call -> details(call, 1));
        server.route("POST", "app/channel/preSalePromotionDetail", call -> details(call, 4));
        server.route("POST", "app/channel/seckillPromotionDetail", call -> details(call, 5));
        server.route("POST", "app/channel/groupBuyPromotionDetail", call -> details(call, 8));
        server.route("POST", "app/channel/promotionCommodityRank", this::commodityRank);
        server.route("GET", "app/userSetTopPromotion", this::setTop);
        server.route("POST", "app/userSetPromotionRank", this::setRank);
    }

    private static int status(Data.Promotion p) {
        return p.startDay > 0 ? 1 : p.endDay < 0 ? 2 : 0;
    }

    /** The promotions the user sees: the platform all, others their channel's. */
    private List<Data.Promotion> promotions(Data.User u) {
        List<Data.Promotion> out = new ArrayList<>();
        for (Data.Promotion p : sales.data.promotions) {
            if (u.userType == 1 || p.channelId.equals(u.channelId)) {
                out.add(p);
            }
        }
        return out;
    }

    private Data.Promotion promotion(Data.User u, String id) throws StandInServer.Failure {
        for (Data.Promotion p : promotions(u)) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new StandInServer.Failure(400, "活动不存在");
    }

    /** dateType 0: today (none when the period does not hold it); -1: the period up to today. */
    private Sales.Range range(StandInServer.Call call, Data.Promotion p) throws StandInServer.Failure {
        LocalDate from = sales.date(p.startDay);
        switch (Sales.num(call, "dateType", -1)) {
            case 0:
                return p.startDay <= 0 && p.endDay >= 0 ? new Sales.Range(sales.today, sales.today) : new Sales.Range(from, from.minusDays(1));
            case -1:
                return new Sales.Range(from, sales.date(Math.min(p.endDay, 0)));
            default:
                throw new StandInServer.Failure(400, "不支持的时间类型");
        }
    }

    /** One order's promotion goods: amount at the promotion price and number of pieces. */
    private record Sale(Data.Order order, BigDecimal amount, int num) {
    }

    private List<Sale> sales(Data.User u, Data.Promotion p, Sales.Range range) {
        Map<String, BigDecimal> price = new HashMap<>();
        p.goods.forEach(g -> price.put(g.goodsId, new BigDecimal(g.price)));
        List<Sale> out = new ArrayList<>();
        for (Data.Order o : sales.orders(u, p.channelId)) {
            if (!range.contains(sales.date(o.day))) {
                continue;
            }
            BigDecimal amount = BigDecimal.ZERO;
            int num = 0;
            for (Data.Item i : o.items) {
                if (price.containsKey(i.goodsId)) {
                    amount = amount.add(price.get(i.goodsId).multiply(BigDecimal.valueOf(i.num)));
                    num += i.num;
                }
            }
            if (num > 0) {
                out.add(new Sale(o, amount, num));
            }
        }
        return out;
    }

    private static BigDecimal sum(List<Sale> list) {
        return list.stream().map(Sale::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The list of one status, narrowed by promotionName: the top one first, then the user's order. */
    private Object list(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        int status = Sales.num(call, "status", 0);
        String name = call.str("promotionName");
        String top = tops.get(u.loginName);
        Map<String, Integer> rank = ranks.getOrDefault(u.loginName, Map.of());
        List<Data.Promotion> list = new ArrayList<>();
        for (Data.Promotion p : promotions(u)) {
            if (status(p) == status && (name == null || p.name.contains(name))) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Data.Promotion p) -> !p.id.equals(top))
                .thenComparing(p -> rank.getOrDefault(p.id, Integer.MAX_VALUE)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Promotion p : list) {
            rows.add(row(u, p, range(call, p), top));
        }
        return rows;
    }

    private Map<String, Object> row(Data.User u, Data.Promotion p, Sales.Range range, String top) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("promotionId", p.id);
        row.put("promotionName", p.name);
        row.put("promotionType", p.type);
        row.put("status", status(p));
        row.put("promotionDate", sales.date(p.startDay).format(Sales.DAY) + "至" + sales.date(p.endDay).format(Sales.DAY));
        row.put("promotionAmount", Sales.money(sum(sales(u, p, range))));
        row.put("isShowHome", p.id.equals(top) ? 1 : 0);
        return row;
    }

    /** The user's top promotion as a list row, its sales over its period up to today; null when none. */
    Map<String, Object> top(Data.User u) {
        String top = tops.get(u.loginName);
        for (Data.Promotion p : promotions(u)) {
            if (p.id.equals(top)) {
                return row(u, p, new Sales.Range(sales.date(p.startDay), sales.date(Math.min(p.endDay, 0))), top);
            }
        }
        return null;
    }

    /**
     * The figures of a promotion of the endpoint's type, with a line chart of its sales: by hour
     * (dateType "0") for today, by day over the whole period otherwise.
     */
    private Object details(StandInServer.Call call, int type) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Promotion p = promotion(u, call.str("promotionId"));
        if (p.type != type) {
            throw new StandInServer.Failure(400, "活动类型不符");
        }
        Sales.Range range = range(call, p);
        boolean hourly = Sales.num(call, "dateType", -1) == 0;
        List<Sale> list = sales(u, p, range);
        BigDecimal amount = sum(list);
        Set<String> payers = new HashSet<>();
        list.forEach(s -> payers.add(s.order().customerId));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("promotionAmount", Sales.money(amount));
        out.put("orderNum", String.valueOf(list.size()));
        out.put("payNum", String.valueOf(payers.size()));
        out.put("customerUnitPrice", Sales.money(payers.isEmpty() ? BigDecimal.ZERO : amount.divide(BigDecimal.valueOf(payers.size()), 2, RoundingMode.HALF_UP)));
        out.put("isShowHome", p.id.equals(tops.get(u.loginName)) ? 1 : 0);
        out.put("dateType", hourly ? "0" : "1");
        if (type == 4) {
            BigDecimal deposit = amount.multiply(DEPOSIT);
            long unpaid = list.stream().filter(s -> s.order().state == 1).count();
            out.put("depositFee", Sales.money(deposit));
            out.put("balanceFee", Sales.money(amount.subtract(deposit)));
            out.put("balancePaidOrders", String.valueOf(list.size() - unpaid));
            out.put("balanceUnpaidOrders", String.valueOf(unpaid));
            out.put("balanceUnpaidRatio", list.isEmpty() ? "0.00%" : Sales.money(BigDecimal.valueOf(unpaid * 100).divide(BigDecimal.valueOf(list.size()), 2, RoundingMode.HALF_UP)) + "%");
        } else if (type == 8) {
            // A group: the buyers of one store on one day; it forms with two or more buyers.
            Map<String, List<Sale>> groups = new LinkedHashMap<>();
            list.forEach(s -> groups.computeIfAbsent(s.order().storeId + "/" + s.order().day, k -> new ArrayList<>()).add(s));
            int waiting = 0, formed = 0, size = 0;
            BigDecimal formedAmount = BigDecimal.ZERO;
            for (List<Sale> g : groups.values()) {
                Set<String> buyers = new HashSet<>();
                g.forEach(s -> buyers.add(s.order().customerId));
                if (buyers.size() >= 2) {
                    formed++;
                    size += buyers.size();
                    formedAmount = formedAmount.add(sum(g));
                } else {
                    waiting++;
                }
            }
            out.put("stayTogether", String.valueOf(waiting));
            out.put("becomeMass", String.valueOf(formed));
            out.put("groupSize", String.valueOf(size));
            out.put("groupAmount", Sales.money(formedAmount));
        }
        List<Map<String, Object>> nodes = new ArrayList<>();
        if (hourly) {
            for (int h = 0; h < 24; h++) {
                int hour = h;
                nodes.add(node(String.valueOf(h), list.stream().filter(s -> Integer.parseInt(s.order().time.substring(0, 2)) == hour).toList()));
            }
        } else {
            for (LocalDate d = sales.date(p.startDay); !d.isAfter(sales.date(p.endDay)); d = d.plusDays(1)) {
                LocalDate day = d;
                nodes.add(node(d.format(Sales.DAY), list.stream().filter(s -> sales.date(s.order().day).equals(day)).toList()));
            }
        }
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("nodeName", "活动销售额");
        chart.put("valueType", 1);
        chart.put("totalValue", Sales.money(amount));
        chart.put("nodes", nodes);
        out.put("charts", List.of(chart));
        return out;
    }

    private static Map<String, Object> node(String date, List<Sale> list) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("date", date);
        node.put("nodeValue", Sales.money(sum(list)));
        node.put("nodeNumValue", list.size());
        return node;
    }

    /** The promotion's goods with their sales; orderBy 1 amount, 2 pieces; sort 1 ascending, 2 descending. */
    private Object commodityRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Promotion p = promotion(u, call.str("promotionId"));
        List<Sale> list = sales(u, p, range(call, p));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.PromotionGoods pg : p.goods) {
            Data.Goods g = sales.goods(pg.goodsId);
            BigDecimal price = new BigDecimal(pg.price);
            int num = 0;
            Set<String> orders = new HashSet<>(), customers = new HashSet<>();
            for (Sale s : list) {
                for (Data.Item i : s.order().items) {
                    if (i.goodsId.equals(g.id)) {
                        num += i.num;
                        orders.add(s.order().no);
                        customers.add(s.order().customerId);
                    }
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("promotionId", p.id);
            row.put("promotionName", p.name);
            row.put("promotionType", p.type);
            row.put("status", status(p));
            row.put("channelId", p.channelId);
            row.put("commodityId", g.id);
            row.put("commodityName", g.name);
            row.put("commodityNo", g.no);
            row.put("commodityPic", "");
            row.put("sourcePrice", g.price);
            row.put("finalPrice", pg.price);
            row.put("commodityNums", String.valueOf(num));
            row.put("totalAmount", Sales.money(price.multiply(BigDecimal.valueOf(num))));
            row.put("orderNums", String.valueOf(orders.size()));
            row.put("orderCustomers", String.valueOf(customers.size()));
            rows.add(row);
        }
        String key = Sales.num(call, "orderBy", 1) == 2 ? "commodityNums" : "totalAmount";
        Comparator<Map<String, Object>> by = Comparator.comparing(r -> new BigDecimal((String) r.get(key)));
        rows.sort(Sales.num(call, "sort", 2) == 1 ? by : by.reversed());
        return Sales.page(rows, Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }

    /** Makes the promotion the user's top one (首屏展示); an empty id clears it. */
    private Object setTop(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        String id = call.str("promotionId");
        if (id == null || id.isEmpty()) {
            tops.remove(u.loginName);
            return "已取消首屏展示";
        }
        tops.put(u.loginName, promotion(u, id).id);
        return "已设为首屏展示";
    }

    /** Saves the user's order: promotionRankList [{promotionIndex, promotionId}]. */
    private Object setRank(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        JsonElement e = call.json.get("promotionRankList");
        if (e == null || !e.isJsonArray()) {
            throw new StandInServer.Failure(400, "排序列表为空");
        }
        JsonArray array = e.getAsJsonArray();
        Map<String, Integer> rank = new HashMap<>();
        for (JsonElement item : array) {
            Data.Promotion p = promotion(u, item.getAsJsonObject().has("promotionId") ? item.getAsJsonObject().get("promotionId").getAsString() : null);
            rank.put(p.id, item.getAsJsonObject().get("promotionIndex").getAsInt());
        }
        ranks.computeIfAbsent(u.loginName, k -> new ConcurrentHashMap<>()).putAll(rank);
        return "保存成功";
    }
}
