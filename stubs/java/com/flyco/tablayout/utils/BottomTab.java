package com.flyco.tablayout.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/** Stand-in for the BottomTab helper of the FlycoTabLayout build the app uses (absent from the served 3.0.0). */
public class BottomTab implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    private BottomTab(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    public static CustomTabEntity createTab(String title, int selectedIcon, int unselectedIcon) {
        return new BottomTab(title, selectedIcon, unselectedIcon);
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
