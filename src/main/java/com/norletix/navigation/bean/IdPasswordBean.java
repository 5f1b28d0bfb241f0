package com.norletix.navigation.bean;

import com.raltedex.hybrid.model.BaseActModel;

/** The password that the server issued for signing in with the user's id. */
public class IdPasswordBean extends BaseActModel {
    public String password;
}
