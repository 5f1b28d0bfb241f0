package com.raltedex.live.common;

/** The language the app shows (a language code). */
public class LanguageConstants {
    public static String language = "en";
}
