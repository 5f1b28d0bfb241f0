package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Handlers of the backend stand-in for [live-room-dialogs]: the live room's gifts, bets and guards. */
final class LiveRoomApi {

    static void register(Backend b) {
        b.on("gift", "list", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("live_gifts")) {
                if (e.getAsJsonObject().get("tab").getAsString().equals(p.get("tab"))) {
                    list.add(e.deepCopy());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        // Sends num of a gift: the price moves off the sender's balance. A guard bid must beat the
        // room's guarder by one diamond (or reach the init guard price) and makes the sender guarder.
        b.on("gift", "send", p -> {
            JsonObject gift = gift(b, p.get("prop_id"));
            if (gift == null) {
                return Backend.fail("No such gift");
            }
            JsonObject room = room(b, p.get("room_id"));
            if (room == null) {
                return Backend.fail("No such room");
            }
            int num = Integer.parseInt(p.get("num"));
            long total = gift.get("price").getAsLong() * num;
            JsonObject user = b.signedInUser();
            if (num < 1 || user.get("diamonds").getAsLong() < total) {
                return Backend.fail("Not enough diamonds");
            }
            boolean guard = "1".equals(p.get("is_guard"));
            if (guard) {
                JsonObject guards = b.db.has("room_guards") ? b.db.getAsJsonObject("room_guards") : new JsonObject();
                b.db.add("room_guards", guards);
                JsonObject guarder = guards.getAsJsonObject(p.get("room_id"));
                long min = guarder == null ? b.db.getAsJsonObject("init").get("guard_price").getAsLong()
                        : guarder.get("price").getAsLong() + 1;
                if (total < min) {
                    return Backend.fail("A guard bid must be at least " + min);
                }
                guarder = new JsonObject();
                guarder.addProperty("user_id", b.signedInUserId());
                guarder.addProperty("prop_id", gift.get("id").getAsInt());
                guarder.addProperty("num", num);
                guarder.addProperty("price", total);
                guards.add(p.get("room_id"), guarder);
            }
            user.addProperty("diamonds", user.get("diamonds").getAsLong() - total);
            room.addProperty("ticket", room.get("ticket").getAsLong() + total); // the anchor earns the gift
            JsonObject record = new JsonObject();
            record.addProperty("user_id", b.signedInUserId());
            record.addProperty("room_id", p.get("room_id"));
            record.addProperty("prop_id", gift.get("id").getAsInt());
            record.addProperty("num", num);
            record.addProperty("total", total);
            record.addProperty("is_plus", p.get("is_plus"));
            record.addProperty("battle_id", p.get("battle_id"));
            record.addProperty("is_guard", guard ? 1 : 0);
            b.array("live_gift_records").add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty("user_diamonds", user.get("diamonds").getAsString());
            answer.addProperty("user_time", System.currentTimeMillis() / 1000);
            return answer;
        });
        // Double or nothing on a lucky gift's stake (price × num): a win pays twice the stake, a
        // loss takes the stake. The draws come in turn from the seed's bet_double_draws (1 wins).
        b.on("gift", "bet_double", p -> {
            JsonObject gift = gift(b, p.get("prop_id"));
            if (gift == null || gift.get("is_lucky").getAsInt() != 1) {
                return Backend.fail("Not a lucky gift");
            }
            long stake = gift.get("price").getAsLong() * Integer.parseInt(p.get("num"));
            JsonObject user = b.signedInUser();
            if (stake < 1 || user.get("diamonds").getAsLong() < stake) {
                return Backend.fail("Not enough diamonds");
            }
            JsonArray records = b.array("bet_double_records");
            JsonArray draws = b.array("bet_double_draws");
            boolean win = draws.get(records.size() % draws.size()).getAsInt() == 1;
            long lucky = win ? 2 * stake : -stake;
            user.addProperty("diamonds", user.get("diamonds").getAsLong() - stake + Math.max(lucky, 0));
            JsonObject record = new JsonObject();
            record.addProperty("user_id", b.signedInUserId());
            record.addProperty("room_id", p.get("room_id"));
            record.addProperty("prop_id", gift.get("id").getAsInt());
            record.addProperty("stake", stake);
            record.addProperty("lucky_diamonds", lucky);
            records.add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty("user_diamonds", user.get("diamonds").getAsLong());
            answer.addProperty("user_time", System.currentTimeMillis() / 1000);
            answer.addProperty("lucky_diamonds", lucky);
            return answer;
        });
    }

    /** The live room with this id (its anchor's income is its ticket), or null. */
    private static JsonObject room(Backend b, String id) {
        for (JsonElement e : b.array("live_rooms")) {
            if (e.getAsJsonObject().get("room_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject gift(Backend b, String id) {
        for (JsonElement e : b.array("live_gifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
