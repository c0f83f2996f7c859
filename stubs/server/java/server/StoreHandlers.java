// Backend stand-in for local runs and tests (not the real backend): the store's home, sales and stock.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Store endpoints and the sales detail lists, computed from the user's orders, members and stock. */
public class StoreHandlers {

    private static final String[] STATE = {"", "待发货", "已发货", "已完成"};

    private final Sales sales;

    StoreHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("GET", "app/store/homePage", this::homePage);
        server.route("GET", "app/store/pendingOrderCount", this::pendingCount);
        server.route("POST", "app/store/pendingOrder", this::pendingOrders);
        server.route("POST", "app/salesDetails", this::salesDetails);
        server.route("POST", "app/store/salesDetails", this::salesDetails);
        server.route("POST", "app/channel/salesDetails", this::salesDetails);
        server.route("POST", "app/orderListByCommodityNameSales", this::salesDetails);
        server.route("POST", "app/store/getInventoryWarning", this::inventoryWarning);
    }

    private static boolean pendingRefund(Data.Order o) {
        return o.refund != null && o.refund.status < 3;
    }

    private static boolean member(Data.Member m) {
        return !"普通会员".equals(m.level);
    }

    private Object homePage(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        List<Data.Order> orders = sales.orders(u, null);
        BigDecimal today = BigDecimal.ZERO, online = BigDecimal.ZERO, offline = BigDecimal.ZERO;
        BigDecimal yOnline = BigDecimal.ZERO, yOffline = BigDecimal.ZERO;
        BigDecimal[] month = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int todayNum = 0, monthNum = 0, pending = 0, pendingToday = 0;
        for (Data.Order o : orders) {
            BigDecimal paid = sales.paid(o);
            if (o.day == 0) {
                today = today.add(paid);
                todayNum++;
                if (o.source == 0) {
                    offline = offline.add(paid);
                } else {
                    online = online.add(paid);
                }
            } else if (o.day == -1) {
                if (o.source == 0) {
                    yOffline = yOffline.add(paid);
                } else {
                    yOnline = yOnline.add(paid);
                }
            }
            int back = monthsBack(o.day);
            if (back < 3) {
                month[back] = month[back].add(paid);
                monthNum += back == 0 ? 1 : 0;
            }
            if (o.state == 1 || pendingRefund(o)) {
                pending++;
                pendingToday += o.day == 0 ? 1 : 0;
            }
        }
        int members = 0, thisMonthMembers = 0, vip = 0, thisMonthVip = 0;
        for (Data.Member m : sales.data.members) {
            if (sales.sees(u, sales.store(m.storeId))) {
                boolean joinedThisMonth = monthsBack(m.joinDay) == 0;
                members++;
                thisMonthMembers += joinedThisMonth ? 1 : 0;
                vip += member(m) ? 1 : 0;
                thisMonthVip += member(m) && joinedThisMonth ? 1 : 0;
            }
        }
        List<Map<String, Object>> warned = warnings(u);
        int warnedToday = 0;
        for (Map<String, Object> w : warned) {
            String[] goodsAndStore = ((String) w.get("id")).split("-");
            int before = (int) w.get("currentStock") + soldToday(orders, goodsAndStore[1], goodsAndStore[0]);
            warnedToday += before >= (int) w.get("securityStock") ? 1 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("storeName", u.storeId == null ? u.userName : sales.store(u.storeId).name);
        out.put("todaySaleAmount", Sales.money(today));
        out.put("todaySaleNum", String.valueOf(todayNum));
        out.put("thisMonthSaleAmount", Sales.money(month[0]));
        out.put("thisMonthSaleNum", String.valueOf(monthNum));
        out.put("lastMonthSaleAmount", Sales.money(month[1]));
        out.put("lastLastMonthSaleAmount", Sales.money(month[2]));
        out.put("lastMonthRatioDesp", desc(month[0], month[1]));
        out.put("lastTwiceMonthRatioDesp", desc(month[1], month[2]));
        out.put("pendingOrderNum", String.valueOf(pending));
        out.put("pendingOrderChangeNum", String.valueOf(pendingToday));
        out.put("inventoryWarning", String.valueOf(warned.size()));
        out.put("inventoryWarningChangeNum", String.valueOf(warnedToday));
        out.put("todayOnlineSaleAmount", Sales.money(online));
        out.put("todayOutlineSaleAmount", Sales.money(offline));
        out.put("todayOnlineSaleAmountMonthOnMonth", OrderHandlers.ratio(online, yOnline));
        out.put("todayOutlineSaleAmountMonthOnMonth", OrderHandlers.ratio(offline, yOffline));
        out.put("todayOnlineSaleAmountProportion", today.signum() == 0 ? "0" : online.divide(today, 4, RoundingMode.HALF_UP).toPlainString());
        out.put("historyMemberNum", String.valueOf(members));
        out.put("thisMonthMemberNum", String.valueOf(thisMonthMembers));
        out.put("historyPlatinaMemberNum", String.valueOf(vip));
        out.put("thisMonthPlatinaMemberNum", String.valueOf(thisMonthVip));
        out.put("differentIndustry", u.storeId != null && sales.store(u.storeId).differentIndustry ? 1 : 0);
        return out;
    }

    /** How many of the goods the store sold today: a warned goods with that much more stock was warned only today. */
    private static int soldToday(List<Data.Order> orders, String storeId, String goodsId) {
        return orders.stream().filter(o -> o.day == 0 && o.storeId.equals(storeId))
                .flatMap(o -> o.items.stream()).filter(i -> i.goodsId.equals(goodsId)).mapToInt(i -> i.num).sum();
    }

    /** How many calendar months before this one the day lies (0 = this month). */
    private int monthsBack(int day) {
        java.time.LocalDate d = sales.date(day);
        return (sales.today.getYear() - d.getYear()) * 12 + sales.today.getMonthValue() - d.getMonthValue();
    }

    /** "较上月增长12.50%" / "较上月下降3.00%", or "较上月持平" when there is nothing to compare. */
    private static String desc(BigDecimal now, BigDecimal before) {
        String r = OrderHandlers.ratio(now, before);
        if (r == null || now.compareTo(before) == 0) {
            return "较上月持平";
        }
        return r.startsWith("-") ? "较上月下降" + r.substring(1) : "较上月增长" + r;
    }

    private Object pendingCount(StandInServer.Call call) throws StandInServer.Failure {
        int toShip = 0, back = 0;
        for (Data.Order o : sales.orders(Sales.user(call), null)) {
            toShip += o.state == 1 ? 1 : 0;
            back += pendingRefund(o) ? 1 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("toBedelivered", toShip);
        out.put("backOrder", back);
        return out;
    }

    /** type 1: orders to be shipped; 2: open returns and refunds. */
    private Object pendingOrders(StandInServer.Call call) throws StandInServer.Failure {
        int type = Sales.num(call, "type", 1);
        List<Data.Order> list = new ArrayList<>();
        for (Data.Order o : sales.orders(Sales.user(call), null)) {
            if (type == 2 ? pendingRefund(o) : o.state == 1) {
                list.add(o);
            }
        }
        return page(call, list);
    }

    /**
     * Online sales (APP and mini program) of the dates, narrowed by orderType (1 APP, 2 mini
     * program), deliveryType (1 home delivery, 2 pick-up), storeId, and the search's commodityName
     * (part of a goods name) or orderNo (part of the order number).
     */
    private Object salesDetails(StandInServer.Call call) throws StandInServer.Failure {
        Sales.Range range = sales.range(call);
        int source = Sales.num(call, "orderType", 0);
        int delivery = Sales.num(call, "deliveryType", 0);
        String storeId = call.str("storeId");
        String name = call.str("commodityName");
        String no = call.str("orderNo");
        List<Data.Order> list = new ArrayList<>();
        for (Data.Order o : sales.orders(Sales.user(call), call.str("channelId"))) {
            if (o.source != 0 && range.contains(sales.date(o.day)) && (source == 0 || o.source == source)
                    && (delivery == 0 || o.delivery == delivery)
                    && (storeId == null || storeId.isEmpty() || storeId.equals(o.storeId))
                    && (no == null || o.no.contains(no))
                    && (name == null || o.items.stream().anyMatch(i -> sales.goods(i.goodsId).name.contains(name)))) {
                list.add(o);
            }
        }
        return page(call, list);
    }

    /** A SaleDetailListEntity page of the orders, newest first, from the anchor order on. */
    private Map<String, Object> page(StandInServer.Call call, List<Data.Order> list) {
        list.sort(Comparator.comparingInt((Data.Order o) -> o.day).thenComparing(o -> o.dataTime).reversed());
        String anchor = call.str("orderId");
        int pageIndex = Sales.num(call, "pageIndex", 1);
        int pageSize = Sales.num(call, "pageSize", 10);
        if (anchor != null && pageIndex > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(list.get(i).id).equals(anchor)) {
                    list = list.subList(i, list.size());
                    break;
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Order o : Sales.page(list, pageIndex, pageSize)) {
            Map<String, Object> row = new LinkedHashMap<>();
            List<Map<String, Object>> items = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (Data.Item i : o.items) {
                Data.Goods g = sales.goods(i.goodsId);
                items.add(Map.of("picPath", "", "productPrice", g.price, "num", String.valueOf(i.num), "title", g.name));
                names.append(names.length() == 0 ? "" : "、").append(g.name);
            }
            row.put("tradeId", String.valueOf(o.id));
            row.put("customerName", sales.member(o.customerId).name);
            row.put("customerLogo", "");
            row.put("createDate", sales.payTime(o));
            row.put("orderStartTime", sales.payTime(o));
            row.put("payment", Sales.money(sales.paid(o)));
            row.put("orderStatus", o.refund != null ? 4 : o.state);
            row.put("status", o.refund != null ? "售后中" : STATE[o.state]);
            row.put("totalItemNum", Sales.itemCount(o));
            row.put("itemListStr", names.toString());
            row.put("itemList", items);
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", list.size());
        out.put("pageIndex", pageIndex);
        out.put("pageNum", pageIndex);
        out.put("pageSize", pageSize);
        out.put("pages", (list.size() + pageSize - 1) / pageSize);
        out.put("list", rows);
        return out;
    }

    /** The user's goods whose stock at one of their stores is below the security stock. */
    private List<Map<String, Object>> warnings(Data.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Store s : sales.data.stores) {
            if (!sales.sees(u, s)) {
                continue;
            }
            for (Data.Goods g : sales.data.goods) {
                int stock = g.stock.getOrDefault(s.id, 0);
                if (stock < g.securityStock) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("id", g.id + "-" + s.id);
                    w.put("commodityImg", "");
                    w.put("commodityName", g.name);
                    w.put("price", g.price);
                    w.put("barCodeGb", g.barCode);
                    w.put("commodityNo", g.no);
                    w.put("currentStock", stock);
                    w.put("securityStock", g.securityStock);
                    w.put("storeNo", s.id);
                    w.put("storeName", s.name);
                    w.put("brandName", g.brand);
                    w.put("categoryName", sales.category(g.categoryId).name);
                    w.put("updateTime", sales.today.format(Sales.DAY));
                    out.add(w);
                }
            }
        }
        return out;
    }

    private Object inventoryWarning(StandInServer.Call call) throws StandInServer.Failure {
        return Sales.page(warnings(Sales.user(call)), Sales.num(call, "pageIndex", 1), Sales.num(call, "pageSize", 10));
    }
}
