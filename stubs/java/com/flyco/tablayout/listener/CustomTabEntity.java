package com.flyco.tablayout.listener;

import androidx.annotation.DrawableRes;

/** Stand-in for FlycoTabLayout's CustomTabEntity: a tab's title and its icon per state. */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
