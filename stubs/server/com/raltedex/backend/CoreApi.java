package com.raltedex.backend;

import com.google.gson.JsonObject;

/** Handlers of the backend stand-in: init data, the signed-in user's info, log uploads. */
final class CoreApi {

    static void register(Backend b) {
        b.on("app", "init", p -> b.db.getAsJsonObject("init").deepCopy());
        b.on("user", "userinfo", p -> {
            JsonObject answer = new JsonObject();
            answer.add("user", b.signedInUser().deepCopy());
            return answer;
        });
        b.on("log", "upload", p -> {
            JsonObject log = new JsonObject();
            log.addProperty("user_id", b.signedInUserId());
            log.addProperty("file_name", p.get("file_name"));
            log.addProperty("content", p.get("content"));
            b.array("logs").add(log);
            return new JsonObject();
        });
    }
}
