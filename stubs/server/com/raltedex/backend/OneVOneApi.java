package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Handlers of the backend stand-in for [one-v-one]: 1v1 hosts, match lists, the user's password. */
final class OneVOneApi {
    static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        // A page of hosts: type 1 those waiting for calls (status 3), otherwise all, newest first (seed order).
        b.on("one_v_one", "one_pay_list", p -> {
            boolean callMe = "1".equals(p.get("type"));
            int first = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
            JsonArray list = new JsonArray();
            int index = 0;
            for (JsonElement e : b.array("one_v_one_hosts")) {
                if (callMe && status(e) != 3 || index++ < first || list.size() == PAGE_SIZE) {
                    continue;
                }
                list.add(e);
            }
            return answer(list);
        });
        // The hosts a match picks from: type 0 any free host (status 2 or 3), 1 call-me (3), 2 online (2).
        b.on("one_v_one", "match_list", p -> {
            String type = p.get("type");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("one_v_one_hosts")) {
                int status = status(e);
                if ("0".equals(type) ? status >= 2 : status == ("1".equals(type) ? 3 : 2)) {
                    list.add(e);
                }
            }
            return answer(list);
        });
        // Issues the signed-in user a new password for signing in with the id, and keeps it.
        b.on("user", "password", p -> {
            String password = String.format("%08d", new Random().nextInt(100000000));
            if (!b.db.has("id_passwords")) {
                b.db.add("id_passwords", new JsonObject());
            }
            b.db.getAsJsonObject("id_passwords").addProperty(b.signedInUserId(), password);
            JsonObject answer = new JsonObject();
            answer.addProperty("password", password);
            return answer;
        });
    }

    private static int status(JsonElement host) {
        return host.getAsJsonObject().get("status").getAsInt();
    }

    private static JsonObject answer(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
