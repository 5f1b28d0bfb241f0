package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Handlers of the backend stand-in for [earnings]: effect reports, gold sales and records, family reports, customer service. */
final class EarningsApi {
    static final int PAGE_SIZE = 20;

    static void register(Backend b) {
        // the signed-in user's live days of a month "yyyy-MM" (days are "yyyy-M-d"), with the totals
        b.on("effect", "info", p -> {
            String[] month = p.get("month").split("-");
            return effectReport(b, day -> {
                String[] date = day.get("day").getAsString().split("-");
                return day.get("user_id").getAsString().equals(b.signedInUserId())
                        && Integer.parseInt(date[0]) == Integer.parseInt(month[0])
                        && Integer.parseInt(date[1]) == Integer.parseInt(month[1]);
            });
        });
        b.on("gold", "sell_list", p -> {
            JsonObject answer = new JsonObject();
            answer.add("list", b.array("gold_sell_list").deepCopy());
            return answer;
        });
        // moves gold (diamonds less the lucky ones) from the signed-in user to to_user_id and writes the record
        b.on("gold", "sell", p -> {
            JsonObject from = b.signedInUser();
            JsonObject to = b.user(p.get("to_user_id"));
            long gold = Long.parseLong(p.get("gold"));
            if (to == null) {
                return Backend.fail("No user with the ID " + p.get("to_user_id"));
            }
            if (to == from) {
                return Backend.fail("You can't send gold bars to yourself");
            }
            if (from.get("diamonds").getAsLong() - from.get("lucky_diamonds").getAsLong() < gold) {
                return Backend.fail("Not enough gold bars");
            }
            from.addProperty("diamonds", from.get("diamonds").getAsLong() - gold);
            to.addProperty("diamonds", to.get("diamonds").getAsLong() + gold);
            LocalDateTime now = LocalDateTime.now();
            JsonObject record = new JsonObject();
            record.addProperty("from_user_id", b.signedInUserId());
            record.addProperty("user_id", to.get("user_id").getAsString());
            record.addProperty("diamonds", gold);
            record.addProperty("pay_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            record.addProperty("notice_sn", "GS" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + b.array("gold_records").size());
            b.array("gold_records").add(record);
            return new JsonObject();
        });
        // the signed-in user's sales, newest first, between start_time and end_time ("yyyy-M-d", both days in)
        b.on("gold", "record_list", p -> {
            LocalDate start = day(p.get("start_time"));
            LocalDate end = day(p.get("end_time"));
            List<JsonElement> rows = new ArrayList<>();
            JsonArray records = b.array("gold_records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                LocalDate paid = LocalDate.parse(record.get("pay_time").getAsString().substring(0, 10));
                if (record.get("from_user_id").getAsString().equals(b.signedInUserId())
                        && (start == null || !paid.isBefore(start)) && (end == null || !paid.isAfter(end))) {
                    rows.add(record);
                }
            }
            return page(rows, Integer.parseInt(p.getOrDefault("page", "1")));
        });
        b.on("customer", "list", p -> {
            JsonObject answer = new JsonObject();
            answer.add("list", b.array("customers").deepCopy());
            return answer;
        });
        b.on("user", "other_userinfo", p -> {
            JsonObject user = b.user(p.get("user_id"));
            if (user == null) {
                return Backend.fail("No user with the ID " + p.get("user_id"));
            }
            JsonObject answer = new JsonObject();
            answer.add("user", user.deepCopy());
            return answer;
        });
        // a family member's days of a month "yyyy-MM" (days are "yyyy-MM-dd")
        b.on("society", "report_detail", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("society_reports")) {
                JsonObject day = e.getAsJsonObject();
                if (day.get("user_id").getAsString().equals(p.get("user_id"))
                        && day.get("day").getAsString().startsWith(p.get("month") + "-")) {
                    list.add(day.deepCopy());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }

    /** The live report of the effect days that keep takes: the days (list) and their totals (hours, diamonds). */
    static JsonObject effectReport(Backend b, Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        BigDecimal hours = BigDecimal.ZERO;
        BigDecimal diamonds = BigDecimal.ZERO;
        for (JsonElement e : b.array("effect_days")) {
            JsonObject day = e.getAsJsonObject();
            if (keep.test(day)) {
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
    }

    private static LocalDate day(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    private static JsonObject page(List<JsonElement> rows, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
