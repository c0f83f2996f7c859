// Backend stand-in for local runs and tests (not the real backend): the data set, loaded from JSON.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The whole data set. Each top-level list of the JSON file is one field here; to add an area
 * (channels, stores, goods ...) add a list field and a plain nested class; a list missing from the
 * file stays empty.
 */
public class Data {

    public List<User> users = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Guide> guides = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** Orders the customer cancelled before paying (not in orders, which are all paid). */
    public List<Order> cancelledOrders = new ArrayList<>();
    public List<Promotion> promotions = new ArrayList<>();
    public List<Recharge> recharges = new ArrayList<>();
    public List<Score> scores = new ArrayList<>();
    public List<GuideTerms> guideTerms = new ArrayList<>();
    public List<Opening> openings = new ArrayList<>();
    public List<GoodsTerms> goodsTerms = new ArrayList<>();
    public List<GiftCard> giftCards = new ArrayList<>();
    public List<RechargeBonus> rechargeBonuses = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<StoreTerms> storeTerms = new ArrayList<>();
    public List<Delivery> deliveries = new ArrayList<>();

    /** An account. One phone may own several accounts of different roles. */
    public static class User {
        public String loginName;
        public String phone;
        public String userName;
        /** Role: 1 platform, 2 store, 3 channel/merchant. */
        public int userType;
        /** Lower-case hex MD5 of the GB2312 bytes of the plain password. */
        public String password;
        /** The channel of a channel or store account, and the store of a store account. */
        public String channelId;
        public String storeId;
    }

    public static class Channel {
        public String id;
        public String name;
        public String province;
        public String city;
    }

    public static class Store {
        public String id;
        public String channelId;
        public String name;
        public String province;
        public String city;
        public String address;
        /** A store of another industry (异业): its home answers differentIndustry 1. */
        public boolean differentIndustry;
    }

    /** A shop assistant of a store. */
    public static class Guide {
        public String id;
        public String storeId;
        public String name;
        public String phone;
    }

    /** A customer, member of the store where they joined. */
    public static class Member {
        public String id;
        public String storeId;
        public String name;
        public String phone;
        public String level;
        /** Day of joining, relative to today. */
        public int joinDay;
        public String address;
    }

    /** A goods category; parentId is null for a top-level one. */
    public static class Category {
        public String id;
        public String name;
        public String parentId;
    }

    public static class Goods {
        public String id;
        public String name;
        public String categoryId;
        /** O2O or C2M. */
        public String kind;
        public String price;
        public String brand;
        public String barCode;
        public String no;
        public int securityStock;
        /** Stock per store id. */
        public Map<String, Integer> stock;
    }

    public static class Order {
        public int id;
        public String no;
        public String storeId;
        public String customerId;
        public String guideId;
        /** Day of payment relative to today, and the time of day "HH:mm". */
        public int day;
        public String time;
        /** The time as the data gives it, before Sales moved it to now; lists sort by it. */
        public transient String dataTime;
        /** 0 in store (offline), 1 APP, 2 mini program. */
        public int source;
        /** 1 home delivery, 2 pick-up in store. */
        public int delivery;
        /** 1 to be shipped, 2 shipped, 3 completed. */
        public int state;
        public String postage;
        public List<Item> items = new ArrayList<>();
        /** The after-sale request, or null. */
        public Refund refund;
        /** Came in through a third party; the platform's threeDataSwitchState "0" leaves it out. */
        public boolean thirdParty;
    }

    public static class Item {
        public String goodsId;
        public int num;
    }

    public static class Refund {
        public String id;
        /** goods: return of goods; money: refund only. */
        public String kind;
        /** 1 applied, 2 agreed, 3 done. */
        public int status;
        public String reason;
        public String remark;
        public int day;
    }

    public static Data load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(in, Data.class);
            if (data == null) {
                throw new IOException("empty data file: " + file);
            }
            return data;
        }
    }

    /** A channel's promotion: type 1 limited-time, 4 pre-sale, 5 flash sale, 8 group buy. */
    public static class Promotion {
        public String id;
        public String channelId;
        public int type;
        public String name;
        /** First and last day, relative to today. */
        public int startDay;
        public int endDay;
        public List<PromotionGoods> goods = new ArrayList<>();
    }

    public static class PromotionGoods {
        public String goodsId;
        public String price;
    }

    /** A member's top-up of stored value at a store. */
    public static class Recharge {
        public String memberId;
        public String storeId;
        public int day;
        public String amount;
    }

    /** A store's customer ratings (0 to 5) for a month, relative to this month (0, -1, ...). */
    public static class Score {
        public String storeId;
        public int month;
        public double commodityPackage;
        public double storeEnvironment;
        public double service;
        public double deliverySpeed;
        public double commodityComment;
    }

    /** A guide's kind (门店导购 or 社区团长) and commission rates: on in-store orders, on online orders. */
    public static class GuideTerms {
        public String guideId;
        public String kind;
        public String serviceRate;
        public String shareRate;
    }

    /** The day a channel or store (by id) joined the platform, relative to today. */
    public static class Opening {
        public String id;
        public int day;
    }

    /** When a goods was listed (day relative to today) and, for C2M goods, the commission per unit sold. */
    public static class GoodsTerms {
        public String goodsId;
        public int createDay;
        public String commission;
    }

    /** A gift card's value loaded onto a member's stored value at a store. */
    public static class GiftCard {
        public String memberId;
        public String storeId;
        public int day;
        public String amount;
    }

    /** A channel's recharge offer: a recharge of at least atLeast gets bonus (the highest that applies). */
    public static class RechargeBonus {
        public String channelId;
        public String atLeast;
        public String bonus;
    }

    /** A store's withdrawal of commission, on a day relative to today. */
    public static class Withdrawal {
        public String storeId;
        public int day;
        public String amount;
    }

    /** A store's kind (1 直营, 2 加盟, 3 异业), number, phone and monthly sales target. */
    public static class StoreTerms {
        public String storeId;
        public int type;
        public String no;
        public String phone;
        public String monthTarget;
    }

    /** How many hours a completed home-delivery order took from payment to arrival. */
    public static class Delivery {
        public int orderId;
        public int hours;
    }
}
