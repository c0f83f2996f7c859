// Backend stand-in for local runs and tests (not the real backend): the channel's home.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The channel home over the stores the user sees: paid sales of this and last calendar month
 * (online = any source but in-store), today and yesterday, orders, the guides' commissions at their
 * rates (service rate on in-store orders, share rate on online ones, of the goods amount), recharges,
 * members, the members and guides active (with an order) today, and the user's top promotion.
 */
public class ChannelHomeHandlers {

    private final Sales sales;
    private final GuideHandlers guides;
    private final PromotionHandlers promotions;

    ChannelHomeHandlers(StandInServer server, Sales sales, GuideHandlers guides, PromotionHandlers promotions) {
        this.sales = sales;
        this.guides = guides;
        this.promotions = promotions;
        server.route("GET", "app/channel/homePageMerchant", this::homePage);
    }

    private Object homePage(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = Sales.user(call);
        BigDecimal zero = BigDecimal.ZERO;
        // [0] this month, [1] last month
        BigDecimal[] online = {zero, zero}, offline = {zero, zero};
        BigDecimal todayOnline = zero, todayOffline = zero, yesterday = zero, monthCommission = zero, todayCommission = zero;
        int todayOrders = 0, monthOrders = 0;
        Set<String> todayBuyers = new HashSet<>(), yesterdayBuyers = new HashSet<>(), todayGuides = new HashSet<>();
        for (Data.Order o : sales.orders(u, null)) {
            BigDecimal paid = sales.paid(o);
            int back = monthsBack(o.day);
            if (back < 2) {
                if (o.source == 0) {
                    offline[back] = offline[back].add(paid);
                } else {
                    online[back] = online[back].add(paid);
                }
            }
            Data.GuideTerms t = guides.terms(guides.guide(o.guideId));
            BigDecimal commission = sales.goodsAmount(o).multiply(new BigDecimal(o.source == 0 ? t.serviceRate : t.shareRate));
            if (back == 0) {
                monthOrders++;
                monthCommission = monthCommission.add(commission);
            }
            if (o.day == 0) {
                todayOrders++;
                todayCommission = todayCommission.add(commission);
                todayBuyers.add(o.customerId);
                todayGuides.add(o.guideId);
                if (o.source == 0) {
                    todayOffline = todayOffline.add(paid);
                } else {
                    todayOnline = todayOnline.add(paid);
                }
            } else if (o.day == -1) {
                yesterday = yesterday.add(paid);
                yesterdayBuyers.add(o.customerId);
            }
        }
        BigDecimal monthCharge = zero, todayCharge = zero;
        for (Data.Recharge c : sales.data.recharges) {
            if (sales.sees(u, sales.store(c.storeId)) && monthsBack(c.day) == 0) {
                monthCharge = monthCharge.add(new BigDecimal(c.amount));
                todayCharge = c.day == 0 ? todayCharge.add(new BigDecimal(c.amount)) : todayCharge;
            }
        }
        int members = 0, newMembers = 0, guideNum = 0;
        for (Data.Member m : sales.data.members) {
            if (sales.sees(u, sales.store(m.storeId))) {
                members++;
                newMembers += m.joinDay == 0 ? 1 : 0;
            }
        }
        for (Data.Guide g : sales.data.guides) {
            guideNum += sales.sees(u, sales.store(g.storeId)) ? 1 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("thisMonthSaleAmount", Sales.money(online[0].add(offline[0])));
        out.put("thisMonthOnlineSaleAmount", Sales.money(online[0]));
        out.put("thisMonthOutLineSaleAmount", Sales.money(offline[0]));
        out.put("lastMonthOnlineSaleAmount", Sales.money(online[1]));
        out.put("lastMonthOutlineSaleAmount", Sales.money(offline[1]));
        out.put("todaySaleAmount", Sales.money(todayOnline.add(todayOffline)));
        out.put("todayOnlineSaleAmount", Sales.money(todayOnline));
        out.put("todayOutlineSaleAmount", Sales.money(todayOffline));
        out.put("yesterdayChannelSaleAmount", Sales.money(yesterday));
        out.put("todayAddOrderNum", String.valueOf(todayOrders));
        out.put("thisMonthOrderNum", String.valueOf(monthOrders));
        out.put("thisMonthCommissionSale", Sales.money(monthCommission));
        out.put("todayCommissionSale", Sales.money(todayCommission));
        out.put("thisMonthChargeMoney", Sales.money(monthCharge));
        out.put("todayChargeMoney", Sales.money(todayCharge));
        out.put("totalMemberNum", String.valueOf(members));
        out.put("todayMemberNum", String.valueOf(newMembers));
        out.put("todayActiveMemberNum", String.valueOf(todayBuyers.size()));
        out.put("yesterdayActiveMemberNum", String.valueOf(yesterdayBuyers.size()));
        out.put("activeMemberNumProportion", share(todayBuyers.size(), members));
        out.put("totalGuideNum", String.valueOf(guideNum));
        out.put("todayActiveGuideNum", String.valueOf(todayGuides.size()));
        out.put("activeProportion", share(todayGuides.size(), guideNum));
        Map<String, Object> top = promotions.top(u);
        if (top != null) {
            for (String key : new String[]{"promotionId", "promotionName", "promotionType", "status", "promotionDate", "promotionAmount"}) {
                out.put(key, top.get(key));
            }
        }
        return out;
    }

    /** "50.00%" of the whole, "0.00%" of none. */
    private static String share(int part, int whole) {
        return whole == 0 ? "0.00%" : Sales.money(BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP)) + "%";
    }

    /** How many calendar months before this one the day lies (0 = this month). */
    private int monthsBack(int day) {
        java.time.LocalDate d = sales.date(day);
        return (sales.today.getYear() - d.getYear()) * 12 + sales.today.getMonthValue() - d.getMonthValue();
    }
}
