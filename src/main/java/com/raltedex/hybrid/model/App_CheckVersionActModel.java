package com.raltedex.hybrid.model;

/** Answer of the version check: has_upgrade 1 when a newer version is out, with its notes and download page. */
public class App_CheckVersionActModel extends BaseActModel {
    public int has_upgrade;
    public String android_upgrade;
    public String android_down_url;
}
