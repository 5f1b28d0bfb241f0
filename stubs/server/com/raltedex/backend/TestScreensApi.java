package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/** Handlers of the backend stand-in for [test-screens]: the test screens' requests. */
final class TestScreensApi {

    static void register(Backend b) {
        // A user without an effective live day (one hour or more, as the live report counts) is
        // inactive: each user gets the "inactive" mark, and the answer is the live report
        // (list, hours, diamonds) of the inactive users' days.
        b.on("music", "dealInactiveUsers", p -> {
            Set<String> active = new HashSet<>();
            for (JsonElement e : b.array("effect_days")) {
                if (e.getAsJsonObject().get("effect_hour").getAsDouble() >= 1) {
                    active.add(e.getAsJsonObject().get("user_id").getAsString());
                }
            }
            for (JsonElement e : b.array("users")) {
                e.getAsJsonObject().addProperty("inactive", !active.contains(e.getAsJsonObject().get("user_id").getAsString()));
            }
            JsonArray list = new JsonArray();
            BigDecimal hours = BigDecimal.ZERO;
            BigDecimal diamonds = BigDecimal.ZERO;
            for (JsonElement e : b.array("effect_days")) {
                JsonObject day = e.getAsJsonObject();
                if (!active.contains(day.get("user_id").getAsString())) {
                    list.add(day.deepCopy());
                    hours = hours.add(day.get("effect_hour").getAsBigDecimal());
                    diamonds = diamonds.add(day.get("diamonds").getAsBigDecimal());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("hours", hours.stripTrailingZeros().toPlainString());
            answer.addProperty("diamonds", diamonds.stripTrailingZeros().toPlainString());
            return answer;
        });
    }
}
