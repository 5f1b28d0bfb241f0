package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Handlers of the backend stand-in for [home]: live lists, banners, followed rooms, reports. */
final class HomeApi {
    static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.on("live", "follow_list", p -> {
            Set<String> followed = new HashSet<>();
            for (JsonElement e : b.array("follows")) {
                JsonObject follow = e.getAsJsonObject();
                if (follow.get("user_id").getAsString().equals(b.signedInUserId())) {
                    followed.add(follow.get("to_user_id").getAsString());
                }
            }
            return page(b, p, room -> followed.contains(room.get("user_id").getAsString()));
        });
        b.on("live", "new_video", p -> page(b, p, room -> room.get("live_in").getAsInt() == 1));
        b.on("live", "index_normal", p -> page(b, p, room -> true));
        // a tag's or a category's rooms (the init data's tag_list and video_classified); 0: every room;
        // -2: every room, of the filter's city ("Hot": any) and sex (0: any) when the request names them
        b.on("live", "category_video", p -> {
            int id = Integer.parseInt(p.get("classified_id"));
            JsonObject init = b.db.getAsJsonObject("init");
            boolean known = id == 0 || id == -2;
            for (JsonElement e : init.getAsJsonArray("tag_list")) {
                known |= e.getAsJsonObject().get("tag_id").getAsInt() == id;
            }
            for (JsonElement e : init.getAsJsonArray("video_classified")) {
                known |= e.getAsJsonObject().get("classified_id").getAsInt() == id;
            }
            if (!known) {
                return Backend.fail("unknown category " + id);
            }
            String city = p.getOrDefault("city", "Hot");
            int sex = Integer.parseInt(p.getOrDefault("sex", "0"));
            return page(b, p, room -> (id == 0 || id == -2 || room.get("classified_id").getAsInt() == id)
                    && (city.equals("Hot") || room.get("city").getAsString().equals(city))
                    && (sex == 0 || room.get("sex").getAsInt() == sex));
        });
        b.on("tipoff", "tipoff", p -> {
            JsonObject tipoff = new JsonObject();
            tipoff.addProperty("user_id", b.signedInUserId());
            tipoff.addProperty("to_user_id", p.get("to_user_id"));
            tipoff.addProperty("type", Integer.parseInt(p.get("type")));
            b.array("tipoffs").add(tipoff);
            return new JsonObject();
        });
    }

    /** A page of the rooms that pass the filter, newest first; the first page brings the banners too. */
    private static JsonObject page(Backend b, Map<String, String> p, Predicate<JsonObject> filter) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : b.array("live_rooms")) {
            if (filter.test(e.getAsJsonObject())) {
                rooms.add(e.getAsJsonObject());
            }
        }
        rooms.sort(Comparator.comparingInt((JsonObject room) -> room.get("room_id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        rooms.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        if (page == 1) {
            answer.add("banner", b.array("banners").deepCopy());
        }
        return answer;
    }
}
