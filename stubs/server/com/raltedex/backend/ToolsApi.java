package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Handlers of the backend stand-in for [tools]: upload credentials and uploads, the shop. */
final class ToolsApi {

    static void register(Backend b) {
        // upload credentials: the OSS client puts the files here (path-style, see Backend.serve)
        b.on("aliyun", "sts", p -> {
            JsonObject answer = b.db.getAsJsonObject("oss").deepCopy();
            answer.addProperty("access_key_id", "STS." + b.signedInUserId());
            // Unlike keys issued by Aliyun STS, these credentials are made up here: the key id is
            // "STS." plus the user id, and the secret and token are random UUIDs.
            answer.addProperty("access_key_secret", UUID.randomUUID().toString());
            answer.addProperty("security_token", UUID.randomUUID().toString());
            answer.addProperty("endpoint", b.url());
            answer.addProperty("oss_domain", b.url() + "/" + answer.get("bucket").getAsString() + "/");
            return answer;
        });
        b.on("shop", "rides", p -> {
            JsonArray rides = b.array("rides");
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(rides.size(), page * 20); i++) {
                list.add(rides.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }
}
