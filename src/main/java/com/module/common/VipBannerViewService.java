/*
 * Declares querying a user's VIP level and deadline through VipUserCallback, and adding a VIP
 * banner view into a container for a testLevel value.
 */
package com.module.common;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public interface VipBannerViewService {
    void getVipUser(String userId, VipUserCallback vipUserCallback);

    void addView(ViewGroup gridLayout, String testLevel, AppCompatActivity activity);

    interface VipUserCallback{
        void userVip(String userID,String vipLevel, String deadline);
    }
}
