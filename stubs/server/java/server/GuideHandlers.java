// Backend stand-in for local runs and tests (not the real backend): guide management rankings.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Channels, a channel's stores and a store's guides, ranked by their guides' figures: guide counts
 * by kind, the members they served, their sales and orders, and commissions at their rates (service
 * on in-store orders, share on online ones). Cumulative over all orders; orderBy picks the column
 * (1-based, in the screens' order), sort 2 descending or 1 ascending.
 */
public class GuideHandlers {

    /** Group columns, in the order of orderBy 1..8. */
    private static final String[] GROUP = {"guideNum", "shopGuideNum", "communityGuideNum", "customerNum",
            "orderSale", "orderNum", "serviceCommission", "commissionOrder"};
    /** Guide columns, in the order of orderBy 1..5. */
    private static final String[] GUIDE = {"customerOrdinary", "customerPlatinum", "customerBlackgold",
            "commissionC2M", "commissionO2O"};
    /** Member level of each of customerOrdinary, customerPlatinum, customerBlackgold. */
    private static final String[] LEVEL = {"普通会员", "银卡会员", "金卡会员"};

    private final Sales sales;

    GuideHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("GET", "app/guideAnalysisChannel", this::channels);
        server.route("GET", "app/guideAnalysisShop", this::shops);
        server.route("GET", "app/guideAnalysisGuide", this::guides);
    }

    /** The figures of one row: the number behind each column, and its text with unit. */
    private static final class Row {
        final Map<String, BigDecimal> value = new LinkedHashMap<>();
        final Map<String, Object> json = new LinkedHashMap<>();

        Row(String id, String name) {
            json.put("id", id);
            json.put("name", name);
        }

        Row put(String column, BigDecimal v, String unit) {
            value.put(column, v);
            json.put(column, (unit.equals("元") ? Sales.money(v) : v.toPlainString()) + unit);
            return this;
        }
    }

    private Object channels(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        List<Row> rows = new ArrayList<>();
        for (Data.Channel c : sales.data.channels) {
            if (u.userType == 1 || c.id.equals(u.channelId)) {
                rows.add(group(c.id, c.name, guidesOf(u, s -> c.id.equals(s.channelId))));
            }
        }
        return ranked(call, rows, GROUP);
    }

    private Object shops(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Channel c = sales.channel(Objects.toString(call.str("channelId"), ""));
        if (c == null || !(u.userType == 1 || c.id.equals(u.channelId))) {
            throw new StandInServer.Failure(404, "渠道不存在");
        }
        List<Row> rows = new ArrayList<>();
        for (Data.Store s : sales.data.stores) {
            if (c.id.equals(s.channelId) && sales.sees(u, s)) {
                rows.add(group(s.id, s.name, guidesOf(u, s::equals)));
            }
        }
        return ranked(call, rows, GROUP);
    }

    private Object guides(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Store s = sales.store(Objects.toString(call.str("shopId"), ""));
        if (s == null || !sales.sees(u, s)) {
            throw new StandInServer.Failure(404, "门店不存在");
        }
        List<Row> rows = new ArrayList<>();
        for (Data.Guide g : guidesOf(u, s::equals)) {
            Row row = new Row(g.id, g.name);
            List<Data.Order> orders = ordersOf(List.of(g));
            for (int i = 0; i < LEVEL.length; i++) {
                String level = LEVEL[i];
                row.put(GUIDE[i], BigDecimal.valueOf(served(orders, m -> level.equals(m.level))), "人");
            }
            BigDecimal rate = new BigDecimal(terms(g).shareRate);
            row.put("commissionC2M", online(orders, "C2M").multiply(rate), "元");
            row.put("commissionO2O", online(orders, "O2O").multiply(rate), "元");
            rows.add(row);
        }
        return ranked(call, rows, GUIDE);
    }

    /** A channel's or store's row over its guides. */
    private Row group(String id, String name, List<Data.Guide> guides) {
        List<Data.Order> orders = ordersOf(guides);
        long shop = guides.stream().filter(g -> "门店导购".equals(terms(g).kind)).count();
        BigDecimal sale = BigDecimal.ZERO, service = BigDecimal.ZERO, share = BigDecimal.ZERO;
        for (Data.Order o : orders) {
            Data.GuideTerms t = terms(guide(o.guideId));
            sale = sale.add(sales.paid(o));
            if (o.source == 0) {
                service = service.add(sales.goodsAmount(o).multiply(new BigDecimal(t.serviceRate)));
            } else {
                share = share.add(sales.goodsAmount(o).multiply(new BigDecimal(t.shareRate)));
            }
        }
        return new Row(id, name)
                .put("guideNum", BigDecimal.valueOf(guides.size()), "人")
                .put("shopGuideNum", BigDecimal.valueOf(shop), "人")
                .put("communityGuideNum", BigDecimal.valueOf(guides.size() - shop), "人")
                .put("customerNum", BigDecimal.valueOf(served(orders, m -> true)), "人")
                .put("orderSale", sale, "元")
                .put("orderNum", BigDecimal.valueOf(orders.size()), "单")
                .put("serviceCommission", service, "元")
                .put("commissionOrder", share, "元");
    }

    /** The rows sorted by the request's column and direction, ties by id; failure 400 for another column. */
    private static List<Map<String, Object>> ranked(StandInServer.Call call, List<Row> rows, String[] columns)
            throws StandInServer.Failure {
        int orderBy = Sales.num(call, "orderBy", 1);
        if (orderBy < 1 || orderBy > columns.length) {
            throw new StandInServer.Failure(400, "不支持的排序方式");
        }
        String column = columns[orderBy - 1];
        Comparator<Row> by = Comparator.comparing(r -> r.value.get(column));
        rows.sort((Sales.num(call, "sort", 2) == 1 ? by : by.reversed())
                .thenComparing(r -> (String) r.json.get("id")));
        List<Map<String, Object>> out = new ArrayList<>();
        rows.forEach(r -> out.add(r.json));
        return out;
    }

    /** The guides of the stores that the user sees and which picks. */
    private List<Data.Guide> guidesOf(Data.User u, Predicate<Data.Store> which) {
        List<Data.Guide> out = new ArrayList<>();
        for (Data.Guide g : sales.data.guides) {
            Data.Store s = sales.store(g.storeId);
            if (s != null && sales.sees(u, s) && which.test(s)) {
                out.add(g);
            }
        }
        return out;
    }

    private List<Data.Order> ordersOf(List<Data.Guide> guides) {
        Set<String> ids = new HashSet<>();
        guides.forEach(g -> ids.add(g.id));
        List<Data.Order> out = new ArrayList<>();
        for (Data.Order o : sales.data.orders) {
            if (ids.contains(o.guideId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** How many distinct members of the orders which picks. */
    private long served(List<Data.Order> orders, Predicate<Data.Member> which) {
        return orders.stream().map(o -> sales.member(o.customerId)).filter(Objects::nonNull).filter(which)
                .map(m -> m.id).distinct().count();
    }

    /** Goods amount of the goods of a kind (O2O, C2M) in the online orders. */
    private BigDecimal online(List<Data.Order> orders, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Order o : orders) {
            for (Data.Item i : o.items) {
                Data.Goods g = sales.goods(i.goodsId);
                if (o.source != 0 && kind.equals(g.kind)) {
                    sum = sum.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)));
                }
            }
        }
        return sum;
    }

    Data.Guide guide(String id) {
        return sales.data.guides.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    /** The guide's terms; a guide without any is a store guide without commission. */
    Data.GuideTerms terms(Data.Guide g) {
        for (Data.GuideTerms t : sales.data.guideTerms) {
            if (t.guideId.equals(g.id)) {
                return t;
            }
        }
        Data.GuideTerms none = new Data.GuideTerms();
        none.guideId = g.id;
        none.kind = "门店导购";
        none.serviceRate = "0";
        none.shareRate = "0";
        return none;
    }
}
