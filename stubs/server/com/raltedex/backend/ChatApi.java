package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Handlers of the backend stand-in for [calls-chat]: conversations' profile data and Google Play orders. */
final class ChatApi {

    static void register(Backend b) {
        // One entry per asked peer, in order: the user's name and head, his online state and chat note
        // (seed "chat_profiles"); is_online -1 for an id that is no user.
        b.on("chat", "conversation_list", p -> {
            JsonArray list = new JsonArray();
            for (String peer : p.getOrDefault("peers", "").split(",")) {
                if (peer.isEmpty()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("peer", peer);
                JsonObject user = b.user(peer);
                item.addProperty("is_online", user == null ? -1 : 0);
                if (user != null) {
                    item.add("nick_name", user.get("nick_name"));
                    item.add("head_image", user.get("head_image"));
                    for (JsonElement e : b.array("chat_profiles")) {
                        JsonObject profile = e.getAsJsonObject();
                        if (profile.get("user_id").getAsString().equals(peer)) {
                            item.add("is_online", profile.get("is_online"));
                            item.add("tips", profile.get("tips"));
                        }
                    }
                }
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        // The server's record of the signed-in user's order with this purchase token.
        b.on("pay", "google_pay_order", p -> {
            String token = JsonParser.parseString(p.get("purchase_data")).getAsJsonObject().get("purchaseToken").getAsString();
            for (JsonElement e : b.array("google_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("purchaseToken").getAsString().equals(token) && order.get("user_id").getAsString().equals(b.signedInUserId())) {
                    JsonObject answer = new JsonObject();
                    answer.add("data", order.deepCopy());
                    return answer;
                }
            }
            return Backend.fail("no order for this purchase");
        });
        // A purchase counts only once Google Play confirms it, and no store answers here: refused.
        b.on("pay", "google_pay_success", p -> Backend.fail("the purchase could not be verified with Google Play"));
    }
}
