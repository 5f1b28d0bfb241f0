/*
 * Declares opening a QR code screen for a user's avatar, name and id, and showing a dialog.
 */
package com.module.common;

import androidx.appcompat.app.AppCompatActivity;

public interface UserQrCodeService {
    void openCodeActivity(AppCompatActivity activity, String avatar, String name, String id);
    void showDialog(AppCompatActivity activity);
}
