package com.raltedex.live.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.model.UserModel;

/** Keeps the signed-in user across starts. Until the server has answered, query gives an empty user. */
public class UserModelDao {
    private static final String KEY = "user_model";
    private static final String DIAMONDS_TIME_KEY = "user_diamonds_time";

    public static void insertOrUpdate(UserModel user) {
        prefs().edit().putString(KEY, JSON.toJSONString(user)).apply();
    }

    public static UserModel query() {
        String json = prefs().getString(KEY, null);
        return json == null ? new UserModel() : JSON.parseObject(json, UserModel.class);
    }

    /**
     * Sets the stored user's balance to the server's figure as of userTime; a figure older than the
     * last one set is dropped.
     */
    public static void updateDiamonds(long diamonds, long userTime) {
        if (userTime < prefs().getLong(DIAMONDS_TIME_KEY, 0)) {
            return;
        }
        UserModel user = query();
        user.setDiamonds(diamonds);
        insertOrUpdate(user);
        prefs().edit().putLong(DIAMONDS_TIME_KEY, userTime).apply();
    }

    public static String getUserId() {
        return query().getUser_id();
    }

    public static String getUserHeadImage() {
        return query().getHead_image();
    }

    /** Adds diamonds to the stored user's balance. */
    public static void addDiamonds(long diamonds) {
        UserModel user = query();
        user.setDiamonds(user.getDiamonds() + diamonds);
        insertOrUpdate(user);
    }

    public static void delete() {
        prefs().edit().remove(KEY).apply();
    }

    private static SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences("dao", Context.MODE_PRIVATE);
    }
}
