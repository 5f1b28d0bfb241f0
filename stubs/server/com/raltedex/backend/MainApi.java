package com.raltedex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/** Handlers of the backend stand-in for [main-screen]: the main screen's reports and settings. */
final class MainApi {

    static void register(Backend b) {
        b.on("user", "change_status", p -> set(b, "app_state", p.get("status")));
        b.on("user", "apns", p -> set(b, "apns_code", p.get("apns_code")));
        b.on("user", "save_location", p -> {
            set(b, "country", p.get("country"));
            set(b, "province", p.get("province"));
            return set(b, "city", p.get("city"));
        });
        b.on("withdraw", "send_msg", p -> b.db.getAsJsonObject("withdraw_send_msg").deepCopy());
        // one blind box a user a day
        b.on("blind_box", "init", p -> {
            String day = LocalDate.now().toString();
            for (JsonElement e : b.array("blind_boxes")) {
                JsonObject box = e.getAsJsonObject();
                if (box.get("user_id").getAsString().equals(b.signedInUserId()) && box.get("day").getAsString().equals(day)) {
                    return new JsonObject();
                }
            }
            JsonObject box = new JsonObject();
            box.addProperty("user_id", b.signedInUserId());
            box.addProperty("day", day);
            b.array("blind_boxes").add(box);
            return new JsonObject();
        });
        b.on("video", "room", p -> {
            for (JsonElement e : b.array("live_rooms")) {
                if (e.getAsJsonObject().get("room_id").getAsString().equals(p.get("room_id"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("room", e.deepCopy());
                    return answer;
                }
            }
            return Backend.fail("No room " + p.get("room_id"));
        });
        b.on("app", "ping", p -> new JsonObject());
        b.on("app", "check_version", p -> {
            JsonObject answer = b.db.getAsJsonObject("app_version").deepCopy();
            answer.addProperty("has_upgrade", answer.get("version_code").getAsLong() > Long.parseLong(p.get("version")) ? 1 : 0);
            return answer;
        });
    }

    private static JsonObject set(Backend b, String key, String value) {
        b.signedInUser().addProperty(key, value);
        return new JsonObject();
    }
}
