package com.my.toolslib;

/** String helpers. */
public class StringUtils {

    /** True for null and for the empty string. */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }
}
