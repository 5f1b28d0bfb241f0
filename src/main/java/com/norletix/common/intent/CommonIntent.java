package com.norletix.common.intent;

/** Starts the app's screens and services with the extras that they read. */
public class CommonIntent {
}
