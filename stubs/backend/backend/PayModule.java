// Stand-in for the app's backend server, which can't be had: paid service packages. Prices
// (api/payPackage/getAmout), orders with a payment QR code (api/pay/preCreate) and, since no
// payment gateway exists here, the test route test/markPaid, the only thing that completes an
// order and extends the account's paid-until date by the package's length.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PayModule implements Module {

    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A package the app sells: payType month/quarter/year. */
    private enum Package {
        MONTH("month", "月卡", 1, "35.00"),
        QUARTER("quarter", "季卡", 3, "90.00"),
        YEAR("year", "年卡", 12, "300.00");

        final String type;
        final String title;
        final int months;
        final BigDecimal price;

        Package(String type, String title, int months, String price) {
            this.type = type;
            this.title = title;
            this.months = months;
            this.price = new BigDecimal(price);
        }

        long cents() {
            return price.movePointRight(2).longValueExact();
        }

        static Package of(String type) throws ApiException {
            if (type != null) {
                for (Package p : values()) {
                    if (p.type.equalsIgnoreCase(type.trim())) {
                        return p;
                    }
                }
            }
            throw new ApiException("套餐不存在");
        }
    }

    private static final class Order {
        final String orderNo;
        final String userid;
        final Package pkg;
        final String channel;
        final long amountCents;
        final String requestedAmount;
        final String qrCode;
        final String createTime;
        String payTime;

        Order(String orderNo, String userid, Package pkg, String channel, String requestedAmount) {
            this.orderNo = orderNo;
            this.userid = userid;
            this.pkg = pkg;
            this.channel = channel;
            this.amountCents = pkg.cents();
            this.requestedAmount = requestedAmount;
            this.qrCode = "WECHAT".equals(channel)
                    ? "weixin://wxpay/bizpayurl?pr=" + orderNo
                    : "https://qr.alipay.com/" + orderNo;
            this.createTime = Store.now();
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("mchnt_order_no", orderNo);
            o.addProperty("userid", userid);
            o.addProperty("pay_type", pkg.type);
            o.addProperty("order_type", channel);
            o.addProperty("order_amt", String.valueOf(amountCents));
            o.addProperty("requested_amt", requestedAmount == null ? "" : requestedAmount);
            o.addProperty("qr_code", qrCode);
            o.addProperty("createTime", createTime);
            o.addProperty("status", payTime == null ? "unpaid" : "paid");
            o.addProperty("payTime", payTime == null ? "" : payTime);
            return o;
        }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();

    @Override
    public void register(Router router) {
        router.add("api/payPackage/getAmout", this::amount);
        router.add("api/pay/preCreate", this::preCreate);
        router.add("test/markPaid", this::markPaid);
        router.add("test/orders", this::listOrders);
    }

    @Override
    public synchronized void reset() {
        orders.clear();
        sequence.set(0);
    }

    /** Body: payType (month/quarter/year). Answers a string holding {"amout":"35.00"} (sic). */
    private Object amount(Call call) throws ApiException {
        Package pkg = Package.of(call.first("payType", "pay_type"));
        JsonObject answer = new JsonObject();
        answer.addProperty("payType", pkg.type);
        answer.addProperty("name", pkg.title);
        answer.addProperty("months", pkg.months);
        answer.addProperty("amout", pkg.price.toPlainString());
        return answer.toString();
    }

    /**
     * Body: openid, userid, yhhAppVersion, pay_type (package), order_amt (cents, as the app last
     * saw it: only recorded, the package's own price is charged), order_type (WECHAT/ALIPAY).
     * Answers a string holding {"qr_code","mchnt_order_no"} and the order's other fields.
     */
    private Object preCreate(Call call) throws ApiException {
        Store.Account account = Store.get().require(UserModule.userid(call));
        Package pkg = Package.of(call.first("pay_type", "payType"));
        String channel = call.first("order_type");
        channel = channel == null ? "ALIPAY" : channel.toUpperCase(Locale.ROOT);
        if (!"WECHAT".equals(channel) && !"ALIPAY".equals(channel)) {
            throw new ApiException("不支持的支付方式");
        }
        Order order;
        synchronized (this) {
            String orderNo = LocalDateTime.now().format(ORDER_TIME)
                    + String.format("%06d", sequence.incrementAndGet());
            order = new Order(orderNo, account.userid(), pkg, channel, call.param("order_amt"));
            orders.put(orderNo, order);
            return order.toJson().toString();
        }
    }

    /**
     * Test route standing in for the gateway's payment notice. Params: orderNo (or
     * mchnt_order_no). Extends the account's paid-until date by the package's months; answers the
     * order with the account's new dueTime.
     */
    private synchronized Object markPaid(Call call) throws ApiException {
        String orderNo = call.first("orderNo", "mchnt_order_no", "order_no");
        Order order = orderNo == null ? null : orders.get(orderNo);
        if (order == null) {
            throw new ApiException("订单不存在");
        }
        if (order.payTime != null) {
            throw new ApiException("订单已支付");
        }
        Store.Account account = Store.get().require(order.userid);
        account.extendByMonths(order.pkg.months);
        order.payTime = Store.now();
        JsonObject answer = order.toJson();
        answer.addProperty("dueTime", account.dueTime());
        return answer;
    }

    /** Test route. Params: optional userid. Answers the orders, oldest first. */
    private synchronized Object listOrders(Call call) {
        String userid = call.first("userid");
        Store.Account account = userid == null ? null : Store.get().account(userid);
        JsonArray array = new JsonArray();
        for (Order order : orders.values()) {
            if (userid == null || (account != null && account.userid().equals(order.userid))) {
                array.add(order.toJson());
            }
        }
        return array;
    }
}
