package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Handlers of the backend stand-in for [ranking-moments]: rankings and short videos. */
final class RankingApi {
    static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        // One ranking, highest value first: the lucky ranking by the amount won, the others by ticket.
        b.on("ranking", "ranking_list", p -> {
            String type = p.get("rank_type");
            JsonArray ranking = b.db.getAsJsonObject("rankings").getAsJsonArray(type);
            if (ranking == null) {
                return Backend.fail("unknown ranking " + type);
            }
            String value = "lucky".equals(type) ? "sum_lucky" : "ticket";
            List<JsonElement> rows = new ArrayList<>();
            ranking.forEach(rows::add);
            rows.sort(Comparator.comparingDouble((JsonElement e) -> e.getAsJsonObject().get(value).getAsDouble()).reversed());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        // A page of short videos, everyone's or one user's (to_user_id), with their authors' names and heads.
        b.on("video", "small_video_list", p -> {
            String toUserId = p.get("to_user_id");
            int first = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
            int index = 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("small_videos")) {
                JsonObject video = e.getAsJsonObject().deepCopy();
                String userId = video.get("user_id").getAsString();
                if (toUserId != null && !toUserId.equals(userId) || index++ < first || list.size() == PAGE_SIZE) {
                    continue;
                }
                JsonObject user = b.user(userId);
                video.add("nick_name", user.get("nick_name"));
                video.add("head_image", user.get("head_image"));
                list.add(video);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }
}
