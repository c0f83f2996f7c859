// Backend stand-in for local runs and tests (not the real backend): the platform's home.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The platform home's figures over all orders, members, guides and channels. The platform's
 * {@code switchState} header "0" (线下数据已关闭) leaves the in-store orders (source 0) out, and its
 * {@code threeDataSwitchState} header "0" the third-party ones.
 */
public class PlatformHomeHandlers {

    private final Sales sales;

    PlatformHomeHandlers(StandInServer server, Sales sales) {
        this.sales = sales;
        server.route("GET", "app/plat/homePage", this::homePage);
    }

    /** Whether the request wants the offline (in-store) data: any switchState but "0". */
    static boolean offlineShown(StandInServer.Call call) {
        return !"0".equals(call.headers.getFirst("switchState"));
    }

    private Object homePage(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        if (u.userType != 1) {
            throw new StandInServer.Failure(403, "无权限");
        }
        boolean offline = offlineShown(call);
        boolean thirdParty = !"0".equals(call.headers.getFirst("threeDataSwitchState"));
        LocalDate today = sales.today;
        BigDecimal month = BigDecimal.ZERO, online = BigDecimal.ZERO, lastOnline = BigDecimal.ZERO;
        BigDecimal outline = BigDecimal.ZERO, lastOutline = BigDecimal.ZERO, todaySale = BigDecimal.ZERO;
        BigDecimal yesterdaySale = BigDecimal.ZERO, year = BigDecimal.ZERO, yearC2M = BigDecimal.ZERO, monthC2M = BigDecimal.ZERO;
        int todayOrders = 0, monthOrders = 0, yearOrders = 0;
        Set<String> todayMembers = new HashSet<>(), yesterdayMembers = new HashSet<>(), todayGuides = new HashSet<>();
        for (Data.Order o : sales.orders(u, null)) {
            if (o.source == 0 && !offline || o.thirdParty && !thirdParty) {
                continue;
            }
            LocalDate d = sales.date(o.day);
            BigDecimal paid = sales.paid(o);
            BigDecimal c2m = BigDecimal.ZERO;
            for (Data.Item i : o.items) {
                Data.Goods g = sales.goods(i.goodsId);
                if ("C2M".equals(g.kind)) {
                    c2m = c2m.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(i.num)));
                }
            }
            boolean thisMonth = d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
            boolean lastMonth = d.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1));
            if (thisMonth) {
                month = month.add(paid);
                monthC2M = monthC2M.add(c2m);
                monthOrders++;
                if (o.source == 0) {
                    outline = outline.add(paid);
                } else {
                    online = online.add(paid);
                }
            } else if (lastMonth) {
                if (o.source == 0) {
                    lastOutline = lastOutline.add(paid);
                } else {
                    lastOnline = lastOnline.add(paid);
                }
            }
            if (d.getYear() == today.getYear()) {
                year = year.add(paid);
                yearC2M = yearC2M.add(c2m);
                yearOrders++;
            }
            if (o.day == 0) {
                todaySale = todaySale.add(paid);
                todayOrders++;
                todayMembers.add(o.customerId);
                todayGuides.add(o.guideId);
            } else if (o.day == -1) {
                yesterdaySale = yesterdaySale.add(paid);
                yesterdayMembers.add(o.customerId);
            }
        }
        List<Data.Guide> guides = sales.data.guides;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("name", u.userName);
        out.put("thisMonthSaleAmount", Sales.money(month));
        out.put("thisMonthOnlineSaleAmount", Sales.money(online));
        out.put("lastMonthOnlineSaleAmount", Sales.money(lastOnline));
        out.put("thisMonthOutLineSaleAmount", Sales.money(outline));
        out.put("lastMonthOutlineSaleAmount", Sales.money(lastOutline));
        out.put("todaySaleAmount", Sales.money(todaySale));
        out.put("yesterdaySaleAmout", Sales.money(yesterdaySale));
        out.put("todayOrderNum", String.valueOf(todayOrders));
        out.put("thisMonthOrderNumToday", String.valueOf(monthOrders));
        out.put("todayActiveMemberNum", String.valueOf(todayMembers.size()));
        out.put("yesterdayActiveMemberNum", String.valueOf(yesterdayMembers.size()));
        out.put("todayActiveGuideNum", String.valueOf(todayGuides.size()));
        out.put("activeProportion", guides.isEmpty() ? "0%" : BigDecimal.valueOf(todayGuides.size() * 100L)
                .divide(BigDecimal.valueOf(guides.size()), 2, RoundingMode.HALF_UP).toPlainString() + "%");
        out.put("totalMemberNum", String.valueOf(sales.data.members.size()));
        out.put("thisMonthMemberNum", String.valueOf(sales.data.members.stream().filter(m -> thisMonth(m.joinDay)).count()));
        out.put("totalGuideNum", String.valueOf(guides.size()));
        out.put("thisMonthGuideNum", String.valueOf(guides.stream().filter(g -> thisMonth(joined(g.id))).count()));
        out.put("channelTotalNum", String.valueOf(sales.data.channels.size()));
        out.put("thisMonthChannelNum", String.valueOf(sales.data.channels.stream().filter(c -> thisMonth(joined(c.id))).count()));
        out.put("yearGMV", Sales.money(year));
        out.put("thisMonthGMV", Sales.money(month));
        out.put("thisYearC2MSaleAmount", Sales.money(yearC2M));
        out.put("thisMonthC2MSaleAmount", Sales.money(monthC2M));
        out.put("thisYearOrderNum", String.valueOf(yearOrders));
        out.put("thisMonthOrderNum", String.valueOf(monthOrders));
        return out;
    }

    private boolean thisMonth(int day) {
        LocalDate d = sales.date(day);
        return d.getYear() == sales.today.getYear() && d.getMonth() == sales.today.getMonth();
    }

    /** The day a channel or guide joined (Data.openings); one without a record has always been there. */
    private int joined(String id) {
        return sales.data.openings.stream().filter(o -> o.id.equals(id)).mapToInt(o -> o.day).findFirst().orElse(-36500);
    }
}
