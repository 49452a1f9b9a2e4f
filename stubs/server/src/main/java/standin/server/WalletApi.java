package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recharge, diamond bills, income and withdrawal ({@link Wallet} holds the state).
 * <ul>
 * <li>api/charge/getCatalogList: the balance ("jewel"), the privilege grid ("specialCatalogs", not
 * for the quick-pay dialog) and the normal grid ("catalogs").</li>
 * <li>api/charge/getPreOrderH5 (chargeType 1 WeChat, 2 Alipay), getPreOrderMiniApp (4): an order
 * for the product "code"; the H5 reply is the pay page "payUrl" (with "payReferer" for WeChat),
 * the mini program one "joinPay". The pay page is this server's: it shows the order as unpaid,
 * and nothing pays it, so the balance stays.</li>
 * <li>api/charge/getDiscountsList: the limited offers and the balance.</li>
 * <li>api/trade/getRecords: the diamond bills of a tradeType (0 gain, 1 cost), newest first,
 * ten a page after lastId.</li>
 * <li>api/trade/getBaseInfo: what is left of each income, this week's income, the withdraw page
 * (skipType 1 until an identity was given). The page, withdraw/index.html with the session in
 * its address, shows what is left of each income.</li>
 * <li>api/trade/getTotalBills: an income's totals by month, or by day of the month monthInt
 * (yyyyMM); api/trade/getMonthlyBills: its records (of the month or day monthInt when given).</li>
 * <li>api/withdraw/certification, api/withdraw/getCertification: the identity for
 * withdrawal.</li>
 * </ul>
 */
class WalletApi implements ApiArea {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.register("api/charge/getCatalogList", this::catalogList);
        server.register("api/charge/getPreOrderH5", this::preOrderH5);
        server.register("api/charge/getPreOrderMiniApp", this::preOrderMiniApp);
        server.register("api/charge/getDiscountsList", this::discountsList);
        server.register("pay/h5", this::payPage);
        server.register("withdraw/index.html", this::withdrawPage);
        server.register("api/trade/getRecords", this::records);
        server.register("api/trade/getBaseInfo", this::baseInfo);
        server.register("api/trade/getTotalBills", this::totalBills);
        server.register("api/trade/getMonthlyBills", this::monthlyBills);
        server.register("api/withdraw/certification", this::certify);
        server.register("api/withdraw/getCertification", this::certification);
    }

    private static JSONObject product(Wallet.Product product) throws Exception {
        return new JSONObject().put("code", product.code).put("name", product.name).put("price", product.price)
                .put("jewel", product.jewel).put("awardExtra", product.awardExtra);
    }

    private Object catalogList(Request request) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        JSONArray special = new JSONArray();
        JSONArray normal = new JSONArray();
        for (Wallet.Product product : wallet.products) {
            if (!product.special) {
                normal.put(product(product));
            } else if (request.num("isQuickPay", 0) == 0) {
                special.put(product(product));
            }
        }
        return AccountApi.ok().put("jewel", user.jewel).put("specialCatalogs", special).put("catalogs", normal);
    }

    private static Wallet.Order order(Request request, int... chargeTypes) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        Wallet.Product product = wallet.product(request.num("code", -1));
        if (product == null) {
            throw new Failure("充值项不存在", Failure.BAD_REQUEST);
        }
        int chargeType = request.num("chargeType", 0);
        for (int allowed : chargeTypes) {
            if (allowed == chargeType) {
                Wallet.Order order = wallet.placeOrder(user, product, chargeType);
                StandInServer.log("order " + order.orderNo + ": " + product.name + " for ¥" + product.price
                        + " (chargeType " + chargeType + "), unpaid");
                return order;
            }
        }
        throw new Failure("不支持的支付方式", Failure.BAD_REQUEST);
    }

    private Object preOrderH5(Request request) throws Exception {
        Wallet.Order order = order(request, 1, 2);
        String base = request.server().getBaseUrl();
        return AccountApi.ok().put("payUrl", base + "pay/h5?orderNo=" + order.orderNo)
                .put("payReferer", order.chargeType == 1 ? base : "");
    }

    private Object preOrderMiniApp(Request request) throws Exception {
        Wallet.Order order = order(request, 4);
        return AccountApi.ok().put("joinPay", new JSONObject().put("app_id", "standin")
                .put("order_amout", order.product.price).put("order_no", order.orderNo)
                .put("original_id", "gh_standin").put("payee_name", "stand-in")
                .put("product_name", order.product.name).put("trx_no", "T" + order.orderNo));
    }

    /**
     * The pay page of an order: the payment stand-in shows it as waiting for payment.
     */
    private Object payPage(Request request) {
        for (Wallet.Order order : Wallet.of(request.store()).orders) {
            if (order.orderNo.equals(request.str("orderNo"))) {
                return RawReply.page(200, "订单", "订单 " + order.orderNo
                        + "<br>" + order.product.name + " ¥" + order.product.price + "<br>"
                        + (order.paid ? "已支付" : "待支付"));
            }
        }
        return RawReply.page(404, "订单", "订单不存在");
    }

    /**
     * The withdraw page (#/apply, #/rule) of the session its address carries: what is left of
     * each income to withdraw.
     */
    private Object withdrawPage(Request request) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        return RawReply.page(200, "提现", "可提现<br>通话收益 "
                + (int) wallet.balance(user, Wallet.CALL_INCOME)
                + "<br>礼物收益 " + (int) wallet.balance(user, Wallet.GIFT_INCOME)
                + "<br>红包 " + number(wallet.balance(user, Wallet.REDPACKET_INCOME)));
    }

    private Object discountsList(Request request) throws Exception {
        User user = request.requireUser();
        JSONArray list = new JSONArray();
        for (Wallet.Product product : Wallet.of(request.store()).discounts) {
            list.put(new JSONObject().put("code", String.valueOf(product.code)).put("name", product.name)
                    .put("price", product.price).put("jewel", String.valueOf(product.jewel - product.awardExtra))
                    .put("awardExtrs", String.valueOf(product.awardExtra)));
        }
        return AccountApi.ok().put("catalogs", list).put("jewel", user.jewel);
    }

    private Object records(Request request) throws Exception {
        User user = request.requireUser();
        int tradeType = request.num("tradeType", 0);
        long lastId = request.lng("lastId", 0L);
        List<Wallet.Bill> bills = Wallet.of(request.store()).bills;
        JSONArray records = new JSONArray();
        for (int i = bills.size() - 1; i >= 0 && records.length() < PAGE_SIZE; i--) {
            Wallet.Bill bill = bills.get(i);
            if (bill.uid == user.uid && bill.tradeType == tradeType && (lastId <= 0 || bill.id < lastId)) {
                records.put(new JSONObject().put("id", bill.id).put("tradeTime", bill.time).put("desc", bill.desc)
                        .put("cost", String.valueOf(bill.amount)).put("icon", "").put("remark", bill.remark)
                        .put("auditFlag", 0).put("redpacketAmt", "0"));
            }
        }
        return AccountApi.ok().put("records", records);
    }

    private Object baseInfo(Request request) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        long weekStart = System.currentTimeMillis() - 7L * 86400000L;
        double week = 0;
        for (Wallet.Income income : wallet.incomes) {
            if (income.uid == user.uid && income.billType % 2 == 1 && income.billType != Wallet.REDPACKET_INCOME
                    && income.time >= weekStart) {
                week += income.value;
            }
        }
        String page = request.server().getBaseUrl() + "withdraw/index.html?uid=" + user.uid + "&loginKey=" + user.loginKey;
        return AccountApi.ok().put("baseWithdrawInfo", new JSONObject()
                        .put("liveScore", (int) wallet.balance(user, Wallet.CALL_INCOME))
                        .put("giftScore", (int) wallet.balance(user, Wallet.GIFT_INCOME))
                        .put("redpacketAmt", wallet.balance(user, Wallet.REDPACKET_INCOME))
                        .put("weekScore", (int) week)
                        .put("inviteSwitch", 0))
                .put("ruleUrl", page + "#/rule")
                .put("withdrawUrl", page + "#/apply")
                .put("skipType", wallet.certifications.containsKey(user.uid) ? 0 : 1);
    }

    private static List<Wallet.Income> incomes(Request request, User user, int billType) {
        List<Wallet.Income> result = new ArrayList<>();
        for (Wallet.Income income : Wallet.of(request.store()).incomes) {
            if (income.uid == user.uid && income.billType == billType) {
                result.add(income);
            }
        }
        return result;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Totals of an income by month (newest first), or by day of the month monthInt.
     */
    private Object totalBills(Request request) throws Exception {
        User user = request.requireUser();
        int billType = request.num("billType", 1);
        int month = request.num("monthInt", 0);
        Map<Integer, double[]> totals = new TreeMap<>(java.util.Collections.reverseOrder());
        double total = 0;
        for (Wallet.Income income : incomes(request, user, billType)) {
            if (month != 0 && income.month() != month) {
                continue;
            }
            int key = month == 0 ? income.month() : income.day();
            double[] sum = totals.computeIfAbsent(key, k -> new double[1]);
            sum[0] += income.value;
            total += income.value;
        }
        JSONArray records = new JSONArray();
        for (Map.Entry<Integer, double[]> entry : totals.entrySet()) {
            int key = entry.getKey();
            String label = month == 0 ? key / 100 + "年" + key % 100 + "月"
                    : key / 100 % 100 + "月" + key % 100 + "日";
            boolean redpacket = billType >= Wallet.REDPACKET_WITHDRAW;
            records.put(new JSONObject().put("monthInt", key).put("monthStr", label)
                    .put("totalValue", number(entry.getValue()[0]))
                    .put("totalRedpacketAmt", redpacket ? number(entry.getValue()[0]) : "0"));
        }
        return AccountApi.ok().put("billInfo", new JSONObject().put("totalValue", number(total))
                .put("totalRedpacketAmt", billType >= Wallet.REDPACKET_WITHDRAW ? total : 0)
                .put("records", records));
    }

    /**
     * The records of an income, newest first, ten a page after lastId; of the month (yyyyMM) or
     * day (yyyyMMdd) monthInt when given. totalValue is the sum of all of them.
     */
    private Object monthlyBills(Request request) throws Exception {
        User user = request.requireUser();
        int billType = request.num("billType", 1);
        int period = request.num("monthInt", 0);
        long lastId = request.lng("lastId", 0L);
        List<Wallet.Income> incomes = incomes(request, user, billType);
        JSONArray records = new JSONArray();
        double total = 0;
        for (int i = incomes.size() - 1; i >= 0; i--) {
            Wallet.Income income = incomes.get(i);
            if (period != 0 && (period > 999999 ? income.day() : income.month()) != period) {
                continue;
            }
            total += income.value;
            if (records.length() < PAGE_SIZE && (lastId <= 0 || income.id < lastId)) {
                records.put(new JSONObject().put("id", income.id).put("tradeTime", income.time)
                        .put("desc", income.desc).put("cost", number(income.value)).put("icon", "")
                        .put("remark", income.remark).put("auditFlag", billType % 2 == 0 ? 1 : 0)
                        .put("redpacketAmt", number(income.value)));
            }
        }
        return AccountApi.ok().put("totalValue", total).put("records", records);
    }

    private Object certify(Request request) throws Exception {
        User user = request.requireUser();
        String name = request.need("name", "请输入姓名");
        String identity = request.need("certificationId", "请输入身份证号码");
        String phone = request.need("phoneNumber", "请输入手机号码");
        if (!identity.matches("\\d{17}[\\dXx]")) {
            throw new Failure("身份证号码格式不正确", Failure.BAD_REQUEST);
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号码", Failure.BAD_REQUEST);
        }
        Wallet.of(request.store()).certifications.put(user.uid, new JSONObject().put("name", name)
                .put("identity", identity).put("number", phone).put("front", request.str("front"))
                .put("back", request.str("back")));
        return AccountApi.ok();
    }

    private Object certification(Request request) throws Exception {
        User user = request.requireUser();
        JSONObject stored = Wallet.of(request.store()).certifications.get(user.uid);
        JSONObject reply = AccountApi.ok();
        if (stored != null) {
            reply.put("data", new JSONObject().put("name", stored.getString("name"))
                    .put("identity", stored.getString("identity")).put("number", stored.getString("number")));
        }
        return reply;
    }
}
