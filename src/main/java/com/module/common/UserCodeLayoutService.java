/*
 * Declares adding a user code view into a given container for an activity.
 */
package com.module.common;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public interface UserCodeLayoutService {
    void addView(AppCompatActivity activity, ViewGroup codeViewGroup);
}
