// Backend stand-in for local runs and tests (not the real backend): what the handlers compute from the data set.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lookups, the user's scope, date ranges and money over {@link Data}. Days in the data are relative
 * to {@link #today}, the day the stand-in started.
 */
public class Sales {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final Data data;
    final LocalDate today;

    /**
     * Fixes today and moves today's orders timed later than now to now, so that none lies in the
     * future; those moved keep their order by {@link Data.Order#dataTime}.
     */
    Sales(Data data) {
        this.data = data;
        LocalDateTime now = LocalDateTime.now();
        today = now.toLocalDate();
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        data.orders.forEach(o -> o.dataTime = o.time);
        data.orders.stream().filter(o -> o.day == 0 && o.time.compareTo(time) > 0).forEach(o -> o.time = time);
    }

    /** A date range, both ends included. */
    record Range(LocalDate from, LocalDate to) {
        boolean contains(LocalDate d) {
            return !d.isBefore(from) && !d.isAfter(to);
        }
    }

    /**
     * The range of the app's dateType: 0 today, 1 the last 7 days, 2 and 5 this month, 3 the last 30 days,
     * 6 the month "yyyy-MM" of specificTime, 8 specificTime as a year "yyyy" or a month "yyyy-MM".
     */
    Range range(StandInServer.Call call) throws StandInServer.Failure {
        String type = call.str("dateType");
        String time = call.str("specificTime");
        switch (type == null ? "1" : type) {
            case "0":
                return new Range(today, today);
            case "1":
                return new Range(today.minusDays(6), today);
            case "2":
            case "5":
                return new Range(today.withDayOfMonth(1), today);
            case "3":
                return new Range(today.minusDays(29), today);
            case "6":
            case "8":
                try {
                    if (time != null && time.matches("\\d{4}")) {
                        int year = Integer.parseInt(time);
                        return new Range(LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31));
                    }
                    YearMonth month = YearMonth.parse(time == null ? "" : time.substring(0, Math.min(7, time.length())));
                    return new Range(month.atDay(1), month.atEndOfMonth());
                } catch (RuntimeException e) {
                    throw new StandInServer.Failure(400, "时间格式错误");
                }
            default:
                throw new StandInServer.Failure(400, "不支持的时间类型");
        }
    }

    /** The logged-in user, or failure 401. */
    static Data.User user(StandInServer.Call call) throws StandInServer.Failure {
        Data.User u = call.user();
        if (u == null) {
            throw new StandInServer.Failure(401, "请重新登录");
        }
        return u;
    }

    /** Whether the user may see the store: the platform all, a channel its stores, a store itself. */
    boolean sees(Data.User u, Data.Store s) {
        if (u.userType == 1) {
            return true;
        }
        if (u.userType == 3) {
            return Objects.equals(u.channelId, s.channelId);
        }
        return Objects.equals(u.storeId, s.id);
    }

    /** The user's orders, narrowed to a channel when channelId is given. */
    List<Data.Order> orders(Data.User u, String channelId) {
        List<Data.Order> out = new ArrayList<>();
        for (Data.Order o : data.orders) {
            Data.Store s = store(o.storeId);
            if (s != null && sees(u, s) && (channelId == null || channelId.isEmpty() || channelId.equals(s.channelId))) {
                out.add(o);
            }
        }
        return out;
    }

    LocalDate date(int day) {
        return today.plusDays(day);
    }

    String payTime(Data.Order o) {
        return date(o.day).format(DAY) + " " + o.time + ":00";
    }

    Data.Store store(String id) {
        return data.stores.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    Data.Channel channel(String id) {
        return data.channels.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Data.Goods goods(String id) {
        return data.goods.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    Data.Member member(String id) {
        return data.members.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    Data.Category category(String id) {
        return data.categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** Goods amount of an order (price times number over its items). */
    BigDecimal goodsAmount(Data.Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Item i : o.items) {
            sum = sum.add(new BigDecimal(goods(i.goodsId).price).multiply(BigDecimal.valueOf(i.num)));
        }
        return sum;
    }

    /** What the customer paid: goods plus postage. */
    BigDecimal paid(Data.Order o) {
        return goodsAmount(o).add(new BigDecimal(o.postage));
    }

    static int itemCount(Data.Order o) {
        return o.items.stream().mapToInt(i -> i.num).sum();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An int request field, or the default when missing or not a number. */
    static int num(StandInServer.Call call, String name, int def) {
        try {
            String v = call.str(name);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** All days, for dateType -1 (cumulative). */
    static final Range ALL = new Range(LocalDate.MIN, LocalDate.MAX);

    /** {@link #range}, or {@link #ALL} for dateType -1. */
    Range rangeOrAll(StandInServer.Call call) throws StandInServer.Failure {
        return "-1".equals(call.str("dateType")) ? ALL : range(call);
    }
}
