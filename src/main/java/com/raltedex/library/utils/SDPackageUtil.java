package com.raltedex.library.utils;

import com.raltedex.hybrid.app.App;

/** The app's package facts. */
public class SDPackageUtil {

    /** The package that the app's resources are looked up in. */
    public static String getPackageName() {
        return App.getApplication().getPackageName();
    }
}
