// Backend stand-in for local runs and tests (not the real backend): orders, after-sales, customers.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** Order endpoints, computed from the user's orders and the request. */
public class OrderHandlers {

    private static final String[] STATE = {"", "待发货", "已发货", "已完成"};

    /**
     * The after-sale status as the detail screens read it (their status icons): a return goes
     * 1 to be returned, 2 returned, 3 refunded; a refund 0 to be refunded, 1 refunded.
     */
    private static int refundStatus(Data.Refund r) {
        return "goods".equals(r.kind) ? r.status : r.status == 3 ? 1 : 0;
    }

    private static String refundStatusDesc(Data.Refund r) {
        return "goods".equals(r.kind) ? new String[]{"", "待退货", "已退货", "已退款"}[r.status] : r.status == 3 ? "已退款" : "待退款";
    }

    private final Sales sales;

    OrderHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("POST", "app/orderListRefactor", this::orderList);
        server.route("POST", "app/orderListByCommodityName", this::searchOrders);
        server.route("POST", "app/orderDetail", this::orderDetail);
        server.route("POST", "app/orderBackDetail", this::orderBackDetail);
        server.route("POST", "app/customerInfo", this::customerInfo);
        server.route("POST", "app/orderAnalysis", this::orderAnalysis);
    }

    /** Tab index of the order screens: 0 all, 1 to be shipped, 2 shipped, 3 returns, 4 refunds. */
    private static Predicate<Data.Order> ofType(int type) {
        switch (type) {
            case 1:
            case 2:
                return o -> o.state == type;
            case 3:
                return o -> o.refund != null && "goods".equals(o.refund.kind);
            case 4:
                return o -> o.refund != null && "money".equals(o.refund.kind);
            default:
                return o -> true;
        }
    }

    /** The user's orders of the request's channel, store, type and dates, newest first. */
    private List<Data.Order> select(StandInServer.Call call, int type) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Sales.Range range = sales.range(call);
        String storeId = call.str("storeId");
        List<Data.Order> list = new ArrayList<>();
        for (Data.Order o : sales.orders(u, call.str("channelId"))) {
            if (range.contains(sales.date(o.day)) && ofType(type).test(o)
                    && (storeId == null || storeId.isEmpty() || storeId.equals(o.storeId))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt((Data.Order o) -> o.day).thenComparing(o -> o.dataTime).reversed());
        return list;
    }

    /** Later pages start at the anchor order (the top of page 1) when it is still in the list. */
    private static List<Data.Order> fromAnchor(List<Data.Order> list, StandInServer.Call call) {
        String anchor = call.str("orderId");
        if (anchor != null && Sales.num(call, "pageIndex", 1) > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(list.get(i).id).equals(anchor) || anchor.equals(refundId(list.get(i)))) {
                    return list.subList(i, list.size());
                }
            }
        }
        return list;
    }

    private static String refundId(Data.Order o) {
        return o.refund == null ? null : o.refund.id;
    }

    private Object orderList(StandInServer.Call call) throws StandInServer.Failure {
        int type = Sales.num(call, "orderType", 0);
        int pageIndex = Sales.num(call, "pageIndex", 1);
        int pageSize = Sales.num(call, "pageSize", 10);
        List<Data.Order> all = fromAnchor(select(call, type), call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Order o : Sales.page(all, pageIndex, pageSize)) {
            rows.add(type >= 3 ? refundRow(o) : orderRow(o));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderList", rows);
        out.put("nextPage", pageIndex * pageSize < all.size() ? pageIndex + 1 : 0);
        return out;
    }

    private Object searchOrders(StandInServer.Call call) throws StandInServer.Failure {
        int type = Sales.num(call, "orderStatus", 0);
        String name = call.str("commodityName");
        String no = call.str("orderNo");
        String customerId = call.str("customerId");
        List<Data.Order> found = new ArrayList<>();
        for (Data.Order o : fromAnchor(select(call, type), call)) {
            boolean hit = (customerId == null || customerId.isEmpty() || customerId.equals(o.customerId))
                    && (no == null || o.no.contains(no))
                    && (name == null || o.no.contains(name) || o.items.stream().anyMatch(i -> sales.goods(i.goodsId).name.contains(name)));
            if (hit) {
                found.add(o);
            }
        }
        int pageIndex = Sales.num(call, "pageIndex", 1);
        int pageSize = Sales.num(call, "pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Order o : Sales.page(found, pageIndex, pageSize)) {
            rows.add(type >= 3 ? refundRow(o) : orderRow(o));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", rows);
        out.put("pageNum", pageIndex);
        out.put("pages", (found.size() + pageSize - 1) / pageSize);
        return out;
    }

    private Map<String, Object> orderRow(Data.Order o) {
        Map<String, Object> row = head(o);
        row.put("orderId", o.id);
        row.put("statusDesc", STATE[o.state]);
        row.put("totalItemNum", String.valueOf(Sales.itemCount(o)));
        row.put("totalActualMoney", Sales.money(sales.paid(o)));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Data.Item i : o.items) {
            Data.Goods g = sales.goods(i.goodsId);
            details.add(Map.of("picPath", "", "title", g.name, "productPrice", g.price, "num", String.valueOf(i.num)));
        }
        row.put("orderDetailList", details);
        return row;
    }

    private Map<String, Object> refundRow(Data.Order o) {
        Map<String, Object> row = head(o);
        row.put("orderId", String.valueOf(o.id));
        row.put("statusDesc", refundStatusDesc(o.refund));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Data.Item i : o.items) {
            Data.Goods g = sales.goods(i.goodsId);
            String num = String.valueOf(i.num);
            details.add(Map.of("picPath", "", "title", g.name, "productPrice", g.price, "num", num, "returnNum", num));
        }
        row.put("orderDetailList", details);
        return row;
    }

    private Map<String, Object> head(Data.Order o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderBackId", refundId(o));
        row.put("customerLogo", "");
        row.put("customerName", sales.member(o.customerId).name);
        row.put("payTime", sales.payTime(o));
        row.put("refundMoney", o.refund == null ? null : Sales.money(sales.goodsAmount(o)));
        return row;
    }

    /** The user's order of the id, or failure 404. */
    private Data.Order find(StandInServer.Call call, Predicate<Data.Order> which) throws StandInServer.Failure {
        for (Data.Order o : sales.orders(Sales.user(call), null)) {
            if (which.test(o)) {
                return o;
            }
        }
        throw new StandInServer.Failure(404, "订单不存在");
    }

    private List<Map<String, Object>> items(Data.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        int n = 0;
        for (Data.Item i : o.items) {
            Data.Goods g = sales.goods(i.goodsId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderDetailId", o.id + "-" + (++n));
            item.put("orderBackDetailId", o.refund == null ? null : o.refund.id + "-" + n);
            item.put("title", g.name);
            item.put("picPath", "");
            item.put("productPrice", g.price);
            item.put("price", g.price);
            item.put("num", String.valueOf(i.num));
            item.put("discountTag", null);
            list.add(item);
        }
        return list;
    }

    private Object orderDetail(StandInServer.Call call) throws StandInServer.Failure {
        String id = call.str("orderId");
        Data.Order o = find(call, x -> String.valueOf(x.id).equals(id));
        Data.Store s = sales.store(o.storeId);
        Data.Member m = sales.member(o.customerId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderNo", o.no);
        out.put("statusDesc", STATE[o.state]);
        out.put("payTime", sales.payTime(o));
        out.put("receiverName", m.name);
        out.put("receiverMobile", m.phone);
        out.put("receiverAddress", o.delivery == 1 ? m.address : s.address);
        out.put("totalItemNum", String.valueOf(Sales.itemCount(o)));
        out.put("itemList", items(o));
        // The detail screen shows actualMoney as the goods total and totalMoney as the amount paid.
        out.put("actualMoney", Sales.money(sales.goodsAmount(o)));
        out.put("postage", o.postage);
        out.put("totalMoney", Sales.money(sales.paid(o)));
        out.put("channelName", sales.channel(s.channelId).name);
        out.put("storeName", s.name);
        out.put("area", s.province + " " + s.city);
        out.put("typeDesc", o.source == 0 ? "门店订单" : o.source == 1 ? "APP订单" : "小程序订单");
        out.put("deliveryTypeDesc", o.delivery == 1 ? "到家配送" : "到店自提");
        out.put("customerId", o.customerId);
        return out;
    }

    private Object orderBackDetail(StandInServer.Call call) throws StandInServer.Failure {
        String id = call.str("orderBackId");
        Data.Order o = find(call, x -> x.refund != null && x.refund.id.equals(id));
        Data.Member m = sales.member(o.customerId);
        String amount = Sales.money(sales.goodsAmount(o));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderBackNo", ("goods".equals(o.refund.kind) ? "TH" : "TK") + o.no.substring(3));
        out.put("status", refundStatus(o.refund));
        out.put("statusDesc", refundStatusDesc(o.refund));
        out.put("backReason", o.refund.reason);
        out.put("backRemark", o.refund.remark);
        out.put("applyTime", sales.date(o.refund.day).format(Sales.DAY) + " " + o.time + ":00");
        out.put("backMoney", amount);
        out.put("totalBackMoney", amount);
        out.put("totalItemNum", String.valueOf(Sales.itemCount(o)));
        out.put("itemList", items(o));
        out.put("receiverName", m.name);
        out.put("receiverMobile", m.phone);
        out.put("receiverAddress", m.address);
        return out;
    }

    private Object customerInfo(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        Data.Member m = sales.member(Objects.toString(call.str("customerId"), ""));
        if (m == null || !sales.sees(u, sales.store(m.storeId))) {
            throw new StandInServer.Failure(404, "顾客不存在");
        }
        List<Data.Order> orders = new ArrayList<>();
        for (Data.Order o : sales.orders(u, null)) {
            if (o.customerId.equals(m.id)) {
                orders.add(o);
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        Map<String, BigDecimal> byCategory = new LinkedHashMap<>();
        Data.Order last = null;
        int sevenDays = 0;
        for (Data.Order o : orders) {
            total = total.add(sales.paid(o));
            for (Data.Item i : o.items) {
                Data.Goods g = sales.goods(i.goodsId);
                byCategory.merge(sales.category(g.categoryId).name, new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)), BigDecimal::add);
            }
            if (last == null || o.day > last.day || (o.day == last.day && o.time.compareTo(last.time) > 0)) {
                last = o;
            }
            if (o.day >= -6) {
                sevenDays++;
            }
        }
        BigDecimal goodsTotal = byCategory.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        List<Map<String, Object>> categories = new ArrayList<>();
        byCategory.entrySet().stream().sorted(Map.Entry.<String, BigDecimal>comparingByValue().reversed()).forEach(e -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("categoryName", e.getKey());
            c.put("totalAmount", Sales.money(e.getValue()));
            c.put("rate", e.getValue().multiply(BigDecimal.valueOf(100)).divide(goodsTotal, 2, RoundingMode.HALF_UP).toPlainString());
            categories.add(c);
        });
        Data.Store s = sales.store(m.storeId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("categoryList", categories);
        out.put("channelId", s.channelId);
        out.put("channelName", sales.channel(s.channelId).name);
        out.put("customerLogo", "");
        out.put("customerName", m.name);
        out.put("customerType", "普通会员".equals(m.level) ? "0" : "1");
        out.put("customerSaleAmount", Sales.money(total));
        out.put("customerPenUnitPrice", orders.isEmpty() ? "0.00" : Sales.money(total.divide(BigDecimal.valueOf(orders.size()), 2, RoundingMode.HALF_UP)));
        out.put("orderCreateTime", last == null ? null : sales.payTime(last));
        out.put("registerDate", sales.date(m.joinDay).format(Sales.DAY));
        out.put("sevenDayOrderNum", String.valueOf(sevenDays));
        out.put("storeName", s.name);
        out.put("totalOrderNum", String.valueOf(orders.size()));
        return out;
    }

    /** Today against yesterday, the last seven days' totals and each of those days. */
    private Object orderAnalysis(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        List<Data.Order> orders = sales.orders(u, null);
        int[] num = new int[7];
        BigDecimal[] sale = new BigDecimal[7];
        java.util.Arrays.fill(sale, BigDecimal.ZERO);
        int yesterdayNum = 0;
        BigDecimal yesterdaySale = BigDecimal.ZERO;
        BigDecimal weekSales = BigDecimal.ZERO;
        Map<String, BigDecimal> byKind = new LinkedHashMap<>(Map.of("O2O", BigDecimal.ZERO, "C2M", BigDecimal.ZERO));
        int weekBack = 0;
        int weekOrders = 0;
        for (Data.Order o : orders) {
            if (o.day >= -6) {
                num[-o.day]++;
                sale[-o.day] = sale[-o.day].add(sales.paid(o));
                weekSales = weekSales.add(sales.paid(o));
                weekOrders++;
                weekBack += o.refund == null ? 0 : 1;
                for (Data.Item i : o.items) {
                    Data.Goods g = sales.goods(i.goodsId);
                    byKind.merge(g.kind, new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)), BigDecimal::add);
                }
            }
            if (o.day == -1) {
                yesterdayNum++;
                yesterdaySale = yesterdaySale.add(sales.paid(o));
            }
        }
        Map<String, Object> today = new LinkedHashMap<>();
        today.put("orderNum", String.valueOf(num[0]));
        today.put("orderSale", Sales.money(sale[0]));
        today.put("orderNumRatio", ratio(BigDecimal.valueOf(num[0]), BigDecimal.valueOf(yesterdayNum)));
        today.put("orderSaleRatio", ratio(sale[0], yesterdaySale));
        Map<String, Object> week = new LinkedHashMap<>();
        week.put("totalSales", Sales.money(weekSales));
        week.put("o2oSales", Sales.money(byKind.get("O2O")));
        week.put("c2mSales", Sales.money(byKind.get("C2M")));
        // The screen shows onlineQuantity as all orders, volumesAmount as the paid ones (every
        // order of orders is paid), cancelAmount as the cancelledOrders and backAmount as the
        // after-sale orders.
        long cancelled = sales.data.cancelledOrders.stream().filter(o -> o.day >= -6 && sales.sees(u, sales.store(o.storeId))).count();
        week.put("onlineQuantity", String.valueOf(weekOrders + cancelled));
        week.put("volumesAmount", String.valueOf(weekOrders));
        week.put("backAmount", String.valueOf(weekBack));
        week.put("cancelAmount", String.valueOf(cancelled));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 6; d >= 0; d--) {
            days.add(Map.of("date", sales.date(-d).format(Sales.DAY), "orderNum", String.valueOf(num[d]), "orderSale", Sales.money(sale[d])));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderAnalysisToday", today);
        out.put("orderAnalysisSevenDays", week);
        out.put("orderAnalysisLastSevenDays", days);
        return out;
    }

    /** Change against the earlier value as "12.50%", or null when the earlier value is zero. */
    static String ratio(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return null;
        }
        return now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
