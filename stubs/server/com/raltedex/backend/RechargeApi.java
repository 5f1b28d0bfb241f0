package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Handlers of the backend stand-in for [recharge]: recharge rules, pay methods, orders, pay links
 * and Coda's pay country. The links lead to this stand-in's own pay page (pay/page), which shows the
 * order; nothing here ever pays an order, so no balance moves. payermax/gateway answers as the
 * PayerMax gateway.
 */
final class RechargeApi {

    static void register(Backend b) {
        b.on("log", "send_msg", p -> {
            JsonObject msg = new JsonObject();
            msg.addProperty("user_id", b.signedInUserId());
            msg.addProperty("msg", p.get("msg"));
            b.array("user_msgs").add(msg);
            return new JsonObject();
        });
        b.on("pay", "recharge", p -> {
            JsonObject answer = new JsonObject();
            answer.add("diamonds", b.signedInUser().get("diamonds"));
            answer.add("rule_list", b.array("recharge_rules").deepCopy());
            answer.add("pay_list", b.array("pay_methods").deepCopy());
            return answer;
        });
        b.on("pay", "google_pay", p -> {
            JsonObject method = find(b.array("pay_methods"), "id", p.get("pay_id"));
            JsonObject order = order(b, p.get("rule_id"), method, "Googlepay");
            if (order == null) {
                return Backend.fail("unknown rule or pay method");
            }
            JsonObject pay = new JsonObject();
            pay.add("sdk_code", method.get("sdk_code"));
            pay.add("product_id", find(b.array("recharge_rules"), "id", p.get("rule_id")).get("product_id"));
            pay.add("order_id", order.get("order_id"));
            JsonObject answer = new JsonObject();
            answer.add("pay", pay);
            return answer;
        });
        b.on("pay", "paypal_link", p -> link(b, p.get("rule_id"), p.get("class_name"), null));
        b.on("coda", "get_pay_country", p -> {
            JsonObject coda = find(b.array("pay_methods"), "class_name", "Coda");
            if (coda == null) {
                return Backend.fail("Coda is not offered");
            }
            JsonObject answer = new JsonObject();
            answer.add("country", coda.get("country"));
            answer.add("currency", coda.get("currency"));
            return answer;
        });
        b.on("pay", "coda_paypal_link", p -> link(b, p.get("rule_id"), "Coda", p.get("currency")));
        b.on("pay", "payer_max_link", p -> {
            if (p.get("country_code") == null) {
                return Backend.fail("country_code is missing");
            }
            JsonObject order = order(b, p.get("rule_id"), find(b.array("pay_methods"), "id", p.get("pay_id")), "PayerMax");
            if (order == null) {
                return Backend.fail("unknown rule or pay method");
            }
            order.addProperty("country", p.get("country_code"));
            JsonObject params = new JsonObject();
            params.addProperty("outTradeNo", order.get("order_id").getAsString());
            params.add("subject", find(b.array("recharge_rules"), "id", p.get("rule_id")).get("name"));
            params.add("totalAmount", order.get("money"));
            params.addProperty("currency", "USD");
            params.addProperty("country", p.get("country_code"));
            params.addProperty("language", p.get("language"));
            // The sign here is only the hex of Java's String.hashCode over the params JSON text,
            // and the gateway handler only checks that it equals the sign stored on the order. The
            // real PayerMax gateway verifies a cryptographic signature made with the merchant's
            // key.
            order.addProperty("sign", Integer.toHexString(params.toString().hashCode()));
            JsonObject answer = new JsonObject();
            answer.add("params", params);
            answer.add("sign", order.get("sign"));
            return answer;
        });
        b.on("payermax", "gateway", p -> {
            String tradeNo = JsonParser.parseString(p.get("json")).getAsJsonObject().get("outTradeNo").getAsString();
            JsonObject order = find(b.array("recharge_orders"), "order_id", tradeNo);
            if (order == null || !order.get("sign").getAsString().equals(p.get("sign"))) {
                return Backend.fail("unknown order or bad sign");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", 0);
            data.addProperty("requestUrl", pageUrl(b, order));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "APPLY_SUCCESS");
            answer.add("data", data);
            return answer;
        });
        b.on("pay", "page", p -> {
            JsonObject order = find(b.array("recharge_orders"), "order_id", p.get("order_id"));
            return order == null ? Backend.fail("unknown order") : order.deepCopy();
        });
    }

    /** A new unpaid order of the signed-in user for the rule, or null without the rule or a method of that class. */
    private static JsonObject order(Backend b, String ruleId, JsonObject method, String className) {
        JsonObject rule = find(b.array("recharge_rules"), "id", ruleId);
        if (rule == null || method == null || !className.equals(method.get("class_name").getAsString())) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(b.array("recharge_orders").size() + 1));
        order.addProperty("user_id", b.signedInUserId());
        order.add("rule_id", rule.get("id"));
        order.addProperty("class_name", className);
        order.add("diamonds", rule.get("diamonds"));
        order.add("money", rule.get("money"));
        order.addProperty("paid", false);
        b.array("recharge_orders").add(order);
        return order;
    }

    /** A link to a new unpaid order of the rule; currency, when given, is the one that the order is paid in. */
    private static JsonObject link(Backend b, String ruleId, String className, String currency) {
        JsonObject order = order(b, ruleId, find(b.array("pay_methods"), "class_name", className), className);
        if (order == null) {
            return Backend.fail("unknown rule or pay method");
        }
        if (currency != null) {
            order.addProperty("currency", currency);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("redirect_url", pageUrl(b, order));
        return answer;
    }

    private static String pageUrl(Backend b, JsonObject order) {
        return b.url() + "/?ctl=pay&act=page&order_id=" + order.get("order_id").getAsString();
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
