package com.raltedex.hybrid.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of one API request: ctl and act name the server's handler, the rest are its input. */
public class AppRequestParams {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void putCtl(String ctl) {
        data.put("ctl", ctl);
    }

    public void putAct(String act) {
        data.put("act", act);
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
