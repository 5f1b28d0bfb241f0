/*
 * Saves one InitActModel as JSON under a single key of the "dao" preferences and reads it back, so
 * each save replaces the one before.
 */
package com.raltedex.hybrid.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.model.InitActModel;

/** Keeps the server's init data across starts. Until an answer has come, query gives an empty model. */
public class InitActModelDao {
    private static final String KEY = "init_act_model";

    public static InitActModelDao newInstance() {
        return new InitActModelDao();
    }

    public void insertOrUpdate(InitActModel model) {
        // apply writes to disk in the background, but a query right after it already reads the new
        // value from memory.
        prefs().edit().putString(KEY, JSON.toJSONString(model)).apply();
    }

    public InitActModel query() {
        String json = prefs().getString(KEY, null);
        // Each call parses the JSON anew, so every caller gets its own model object.
        return json == null ? new InitActModel() : JSON.parseObject(json, InitActModel.class);
    }

    private static SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences("dao", Context.MODE_PRIVATE);
    }
}
