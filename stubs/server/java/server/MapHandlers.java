// Backend stand-in for local runs and tests (not the real backend): the merchant maps and the channel rankings.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Where the user's merchants (channels) and stores are, per province or per city of one province,
 * as they stood at the end of the request's dates (dateType 5 this month, 6 the month of
 * specificTime), with those that joined within the dates as the increase; and the channels ranked
 * by a year's orders.
 */
public class MapHandlers {

    private final Sales sales;

    MapHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/plat/channelDistributeRefactor", call -> distribution(call, false));
        server.route("POST", "app/plat/storeDistribute", call -> distribution(call, true));
        server.route("POST", "app/plat/channelDistributeDetail", this::channelList);
        server.route("POST", "app/plat/storeDistributeDetail", this::storeList);
        server.route("POST", "app/plat/channelOrderNumRank", call -> ranking(call, false));
        server.route("POST", "app/plat/channelOrderSaleRank", call -> ranking(call, true));
    }

    /** The day the channel or store joined; one without a record has always been there. */
    private int joined(String id) {
        for (Data.Opening o : sales.data.openings) {
            if (o.id.equals(id)) {
                return o.day;
            }
        }
        return -36500;
    }

    private boolean joinedBy(String id, Sales.Range range) {
        return !sales.date(joined(id)).isAfter(range.to());
    }

    private boolean joinedIn(String id, Sales.Range range) {
        return range.contains(sales.date(joined(id)));
    }

    private boolean sees(Data.User u, Data.Channel c) {
        return u.userType == 1 || c.id.equals(u.channelId);
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    /** The region of a place: its province, or its city when a province is asked for. */
    private static String region(String wantedProvince, String province, String city) {
        return blank(wantedProvince) ? province : wantedProvince.equals(province) ? city : null;
    }

    /** 1 ascending, otherwise descending. */
    private static <T> Comparator<T> direction(StandInServer.Call call, Comparator<T> ascending) {
        return "1".equals(call.str("sort")) ? ascending : ascending.reversed();
    }

    /**
     * MapEntity rows per region: merchants (totalNum) and stores (totalStoreNum) with the
     * increases. Merchants are placed at their own seat, or for the store map (narrowed to
     * channelId) where their stores are. orderBy 1 sorts by merchants, 2 by stores.
     */
    private Object distribution(StandInServer.Call call, boolean byStores) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.range(call);
        String province = call.str("province");
        String channelId = byStores ? call.str("channelId") : null;
        Map<String, List<String>> merchants = new LinkedHashMap<>();
        Map<String, List<String>> stores = new LinkedHashMap<>();
        for (Data.Store s : sales.data.stores) {
            String key = region(province, s.province, s.city);
            if (key != null && sales.sees(u, s) && joinedBy(s.id, range) && (blank(channelId) || channelId.equals(s.channelId))) {
                stores.computeIfAbsent(key, k -> new ArrayList<>()).add(s.id);
                if (byStores && !merchants.computeIfAbsent(key, k -> new ArrayList<>()).contains(s.channelId)) {
                    merchants.get(key).add(s.channelId);
                }
            }
        }
        if (!byStores) {
            for (Data.Channel c : sales.data.channels) {
                String key = region(province, c.province, c.city);
                if (key != null && sees(u, c) && joinedBy(c.id, range)) {
                    merchants.computeIfAbsent(key, k -> new ArrayList<>()).add(c.id);
                }
            }
        }
        List<String> keys = new ArrayList<>(merchants.keySet());
        stores.keySet().stream().filter(k -> !keys.contains(k)).forEach(keys::add);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String key : keys) {
            List<String> m = merchants.getOrDefault(key, List.of());
            List<String> s = stores.getOrDefault(key, List.of());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", key);
            row.put("totalNum", String.valueOf(m.size()));
            row.put("increaseNum", String.valueOf(m.stream().filter(id -> joinedIn(id, range)).count()));
            row.put("totalStoreNum", String.valueOf(s.size()));
            row.put("increaseStoreNum", String.valueOf(s.stream().filter(id -> joinedIn(id, range)).count()));
            rows.add(row);
        }
        String column = "2".equals(call.str("orderBy")) ? "totalStoreNum" : "totalNum";
        rows.sort(direction(call, Comparator.comparingInt((Map<String, Object> r) -> Integer.parseInt((String) r.get(column)))));
        return rows;
    }

    private String createTime(String id) {
        return sales.date(joined(id)).format(Sales.DAY) + " 09:00:00";
    }

    /**
     * The merchants seated in the province (and city, when given) that had joined by the end of
     * the dates, with their store count; orderBy 1 sorts by stores, 2 by joining time.
     */
    private Object channelList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.range(call);
        String city = call.str("city");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Channel c : sales.data.channels) {
            if (sees(u, c) && joinedBy(c.id, range) && Objects.equals(call.str("province"), c.province)
                    && (blank(city) || city.equals(c.city))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("channelId", c.id);
                row.put("channelName", c.name);
                row.put("storeNum", String.valueOf(sales.data.stores.stream()
                        .filter(s -> c.id.equals(s.channelId) && joinedBy(s.id, range)).count()));
                row.put("createTime", createTime(c.id));
                rows.add(row);
            }
        }
        Comparator<Map<String, Object>> order = "2".equals(call.str("orderBy"))
                ? Comparator.comparing(r -> (String) r.get("createTime"))
                : Comparator.comparingInt(r -> Integer.parseInt((String) r.get("storeNum")));
        rows.sort(direction(call, order));
        return rows;
    }

    /**
     * The stores in the province (and city, when given) that had joined by the end of the dates,
     * narrowed to channelId, grouped by merchant (ShopListEntity).
     */
    private Object storeList(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.range(call);
        String city = call.str("city");
        String channelId = call.str("channelId");
        Map<String, List<Data.Store>> groups = new LinkedHashMap<>();
        for (Data.Store s : sales.data.stores) {
            if (sales.sees(u, s) && joinedBy(s.id, range) && Objects.equals(call.str("province"), s.province)
                    && (blank(city) || city.equals(s.city)) && (blank(channelId) || channelId.equals(s.channelId))) {
                groups.computeIfAbsent(s.channelId, k -> new ArrayList<>()).add(s);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Data.Store>> e : groups.entrySet()) {
            String name = sales.channel(e.getKey()).name;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Store s : e.getValue()) {
                list.add(Map.of("channelId", s.channelId, "channelName", name, "storeId", s.id,
                        "storeName", s.name, "createTime", createTime(s.id)));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("channelName", name);
            group.put("totalNum", String.valueOf(list.size()));
            group.put("increaseNum", String.valueOf(e.getValue().stream().filter(s -> joinedIn(s.id, range)).count()));
            group.put("storeList", list);
            out.add(group);
        }
        return out;
    }

    /**
     * The user's channels with their stores, orders and sales of the dates (dateType 8: the year
     * specificTime); rate is each one's share in percent of all orders (or of all sales), before
     * the channelName keyword narrows the list. orderBy 1 stores, 2 orders (sales), 3 rate.
     */
    private Object ranking(StandInServer.Call call, boolean bySales) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.range(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO;
        for (Data.Channel c : sales.data.channels) {
            if (!sees(u, c)) {
                continue;
            }
            int num = 0;
            BigDecimal sale = BigDecimal.ZERO;
            for (Data.Order o : sales.orders(u, c.id)) {
                if (range.contains(sales.date(o.day))) {
                    num++;
                    sale = sale.add(sales.paid(o));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("channelId", c.id);
            row.put("channelName", c.name);
            row.put("storeNum", String.valueOf(sales.data.stores.stream()
                    .filter(s -> c.id.equals(s.channelId) && joinedBy(s.id, range)).count()));
            row.put("orderNum", String.valueOf(num));
            row.put("orderSale", Sales.money(sale));
            row.put("value", bySales ? sale : BigDecimal.valueOf(num));
            all = all.add((BigDecimal) row.get("value"));
            rows.add(row);
        }
        String keyword = call.str("channelName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            BigDecimal value = (BigDecimal) row.remove("value");
            row.put("rate", all.signum() == 0 ? "0.00"
                    : value.multiply(BigDecimal.valueOf(100)).divide(all, 2, RoundingMode.HALF_UP).toPlainString());
            if (blank(keyword) || ((String) row.get("channelName")).contains(keyword)) {
                out.add(row);
            }
        }
        int orderBy = Sales.num(call, "orderBy", 1);
        String column = orderBy == 3 ? "rate" : orderBy == 2 ? (bySales ? "orderSale" : "orderNum") : "storeNum";
        out.sort(direction(call, Comparator.comparing(r -> new BigDecimal((String) r.get(column)))));
        return out;
    }
}
