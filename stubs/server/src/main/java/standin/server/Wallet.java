package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The money side of the stand-in backend, kept as the store's area state ({@link #of}): the
 * recharge products and limited offers, the orders placed (the payment stand-in never pays them),
 * the diamond bills (gain and cost), the income of hosts (call and gift scores, red packets) and
 * their withdrawals, the gifts with each user's backpack, and the identity given for withdrawal.
 * Read and written only while holding the store's monitor.
 */
public class Wallet {

    /** Balance too low for what was asked (the app offers a recharge). */
    public static final int LOW_BALANCE = 600;

    /** Income bill types: what came in is odd, what was withdrawn of it the even type below. */
    public static final int CALL_WITHDRAW = 0;
    public static final int CALL_INCOME = 1;
    public static final int GIFT_WITHDRAW = 2;
    public static final int GIFT_INCOME = 3;
    public static final int REDPACKET_WITHDRAW = 4;
    public static final int REDPACKET_INCOME = 5;

    /** Recharge products; special ones fill the privilege grid. */
    public final List<Product> products = new ArrayList<>();
    /** Limited-time offers (RechargeLimiter). */
    public final List<Product> discounts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    /** Backpack: uid to gift code to count owned. */
    public final Map<Long, Map<Integer, Integer>> backpacks = new HashMap<>();
    /** The day (Store.today) each user last took the daily free gift. */
    public final Map<Long, Integer> everydayGiftTaken = new HashMap<>();
    /** Identity given for withdrawal, by uid: name, identity, number, front, back. */
    public final Map<Long, JSONObject> certifications = new LinkedHashMap<>();
    /** The free gift a female user gets each day (a gift code of {@link #gifts}). */
    public int everydayGiftCode = 1;
    public int everydayGiftNum = 3;

    private long nextId = 1;

    public Wallet() {
        products.add(new Product(101, "60钻石", "6", 60, 0, false));
        products.add(new Product(102, "300钻石", "30", 300, 10, false));
        products.add(new Product(103, "680钻石", "68", 680, 30, false));
        products.add(new Product(104, "1280钻石", "128", 1280, 80, false));
        products.add(new Product(201, "980钻石", "98", 980, 200, true));
        discounts.add(new Product(301, "限时特惠 600钻石", "30", 600, 300, false));
        gifts.add(new Gift(1, "玫瑰", 0, "免费礼物，每天送出"));
        gifts.add(new Gift(2, "棒棒糖", 10, "甜甜的心意"));
        gifts.add(new Gift(3, "香水", 66, "送给最特别的你"));
        gifts.add(new Gift(4, "跑车", 520, "带你去兜风"));
    }

    public static Wallet of(Store store) {
        return store.area(Wallet.class, Wallet::new);
    }

    synchronized long nextId() {
        return nextId++;
    }

    /**
     * A recharge product (RechargeInfo / RechargeLimiter keys).
     */
    public static class Product {
        public final int code;
        public final String name;
        /** Price in yuan, as shown. */
        public final String price;
        public final int jewel;
        public final int awardExtra;
        public final boolean special;

        public Product(int code, String name, String price, int jewel, int awardExtra, boolean special) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.jewel = jewel;
            this.awardExtra = awardExtra;
            this.special = special;
        }
    }

    /**
     * An order placed through a pre-order endpoint; chargeType 1 WeChat H5, 2 Alipay H5, 4 WeChat
     * mini program. The payment stand-in leaves every order unpaid.
     */
    public static class Order {
        public final String orderNo;
        public final long uid;
        public final Product product;
        public final int chargeType;
        public final long time = System.currentTimeMillis();
        public boolean paid;

        Order(String orderNo, long uid, Product product, int chargeType) {
            this.orderNo = orderNo;
            this.uid = uid;
            this.product = product;
            this.chargeType = chargeType;
        }
    }

    /**
     * A diamond bill (BillInfo): tradeType 0 gain, 1 cost; cost is the amount of diamonds.
     */
    public static class Bill {
        public final long id;
        public final long uid;
        public final int tradeType;
        public final int amount;
        public final String desc;
        public final String remark;
        public final long time = System.currentTimeMillis();

        Bill(long id, long uid, int tradeType, int amount, String desc, String remark) {
            this.id = id;
            this.uid = uid;
            this.tradeType = tradeType;
            this.amount = amount;
            this.desc = desc;
            this.remark = remark;
        }
    }

    /**
     * A host's income or withdrawal (BillInfo of the income records): billType as above.
     */
    public static class Income {
        public final long id;
        public final long uid;
        public final int billType;
        public final double value;
        public final String desc;
        public final String remark;
        public final long time;

        Income(long id, long uid, int billType, double value, String desc, String remark, long time) {
            this.id = id;
            this.uid = uid;
            this.billType = billType;
            this.value = value;
            this.desc = desc;
            this.remark = remark;
            this.time = time;
        }

        /** yyyyMM of the record, China time. */
        public int month() {
            return Integer.parseInt(Store.chinaTime("yyyyMM", time));
        }

        /** yyyyMMdd of the record, China time. */
        public int day() {
            return Integer.parseInt(Store.chinaTime("yyyyMMdd", time));
        }
    }

    /**
     * A gift (GiftInfo keys); price in diamonds, 0 for a free gift that comes from the backpack.
     */
    public static class Gift {
        public final int code;
        public final String name;
        public final int price;
        public final String desc;

        public Gift(int code, String name, int price, String desc) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.desc = desc;
        }

        JSONObject toJson(int num) throws JSONException {
            return new JSONObject().put("giftCode", code).put("giftName", name)
                    .put("giftIcon", "").put("gifUrl", "")
                    .put("gifTime", 0).put("giftType", price == 0 ? 1 : 0).put("price", price)
                    .put("priceStr", price == 0 ? "免费" : price + "钻石").put("num", num).put("exp", price)
                    .put("moneyValue", price).put("unit", "个").put("giftDesc", desc).put("giftDesc1", desc)
                    .put("giftDesc2", "");
        }
    }

    public Gift gift(int code) {
        for (Gift gift : gifts) {
            if (gift.code == code) {
                return gift;
            }
        }
        return null;
    }

    public Product product(int code) {
        for (Product product : products) {
            if (product.code == code) {
                return product;
            }
        }
        for (Product product : discounts) {
            if (product.code == code) {
                return product;
            }
        }
        return null;
    }

    Order placeOrder(User user, Product product, int chargeType) {
        Order order = new Order(Store.chinaTime("yyyyMMddHHmmss", System.currentTimeMillis()) + user.uid + nextId(),
                user.uid, product, chargeType);
        orders.add(order);
        return order;
    }

    /**
     * Takes amount diamonds from the user's balance and bills it; refused with
     * {@link #LOW_BALANCE} when the balance is lower.
     */
    public void spend(User user, int amount, String desc, String remark) throws Failure {
        if (user.jewel < amount) {
            throw new Failure("余额不足，请充值", LOW_BALANCE);
        }
        user.jewel -= amount;
        bills.add(new Bill(nextId(), user.uid, 1, amount, desc, remark));
    }

    /**
     * Adds diamonds to the user's balance and bills them as a gain.
     */
    public void gain(User user, int amount, String desc, String remark) {
        user.jewel += amount;
        bills.add(new Bill(nextId(), user.uid, 0, amount, desc, remark));
    }

    /**
     * Records an income (odd billType) or a withdrawal of it (even billType) at the given time.
     */
    public Income income(User user, int billType, double value, String desc, String remark, long time) {
        Income income = new Income(nextId(), user.uid, billType, value, desc, remark, time);
        incomes.add(income);
        return income;
    }

    /**
     * What is left of an income: its records less the withdrawals of it.
     */
    public double balance(User user, int incomeType) {
        double total = 0;
        for (Income income : incomes) {
            if (income.uid == user.uid && income.billType == incomeType) {
                total += income.value;
            } else if (income.uid == user.uid && income.billType == incomeType - 1) {
                total -= income.value;
            }
        }
        return total;
    }

    public Map<Integer, Integer> backpack(User user) {
        Map<Integer, Integer> backpack = backpacks.get(user.uid);
        if (backpack == null) {
            backpack = new LinkedHashMap<>();
            backpacks.put(user.uid, backpack);
        }
        return backpack;
    }

    /**
     * Whether a female user has not yet taken today's free gift.
     */
    public boolean everydayGiftDue(User user) {
        Integer day = everydayGiftTaken.get(user.uid);
        return user.gender == 2 && (day == null || day != Store.today());
    }
}
