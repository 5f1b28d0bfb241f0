package com.raltedex.backend;

import com.google.gson.JsonElement;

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
            return EarningsApi.effectReport(b, day -> !active.contains(day.get("user_id").getAsString()));
        });
    }
}
