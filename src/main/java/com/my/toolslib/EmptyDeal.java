package com.my.toolslib;

import java.util.List;

/** Emptiness checks. */
public class EmptyDeal {

    /** True for null and for an empty list. */
    public static boolean isEmpy(List<?> list) {
        return list == null || list.isEmpty();
    }
}
