// The wallet paths of the backend stand-in: the coin products, orders made by the app, a user's paid orders.
// An order is paid only when the payment service confirms it (markPaid); the payment stand-ins never do.
package com.galvinor.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MeRoutes {
    /** One order: type 1 buys coins with money, 2 spends coins on a drama. */
    public static final class Order {
        public long id, userId, xsAmount;
        public int type;
        public String amount, createTime;
        public boolean paid;
    }

    /** Coins per yuan, and the coin amounts on sale. */
    static final int RATE = 10;
    static final long[] COINS = {60, 300, 680, 1280};
    public static final List<Order> orders = new ArrayList<>();

    static void register(Backend backend) {
        backend.route("pay/queryProducts", call -> {
            JsonArray list = new JsonArray();
            for (long coins : COINS) {
                JsonObject p = new JsonObject();
                p.addProperty("xsCostNum", coins);
                p.addProperty("price", String.valueOf(coins / RATE));
                list.add(p);
            }
            return list;
        });
        backend.route("pay/createOrder", call -> {
            Backend.User me = call.me();
            long coins = call.num("xsCostNum", 0);
            if (coins <= 0 || coins % RATE != 0) throw new Backend.Refusal(Backend.REFUSED, "商品不存在");
            Order o = new Order();
            o.id = 100000 + orders.size() + 1;
            o.userId = me.id;
            o.type = 1;
            o.xsAmount = coins;
            o.amount = String.valueOf(coins / RATE);
            o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            orders.add(o);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", o.id);
            answer.addProperty("orderInfo", "order_id=" + o.id + "&total_amount=" + o.amount + "&pay_type=" + call.num("payType", 1));
            return answer;
        });
        backend.route("pay/queryOrders", call -> {
            Backend.User me = call.me();
            JsonArray list = new JsonArray();
            for (Order o : orders) if (o.userId == me.id && o.paid) list.add(new com.google.gson.Gson().toJsonTree(o));
            return list;
        });
    }

    /** The payment service's confirmation: the order is paid and its coins are credited. */
    public static synchronized void markPaid(Backend backend, long orderId) {
        for (Order o : orders) if (o.id == orderId && !o.paid) {
            o.paid = true;
            Backend.User u = backend.users.get(o.userId);
            if (u != null) u.xsCostNum += o.xsAmount;
        }
    }
}
