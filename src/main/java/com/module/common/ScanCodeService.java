/*
 * Declares starting a code scan from an activity with a caller-supplied ActivityResultLauncher,
 * which AndroidX requires to be registered before the activity starts; the scanned text goes to
 * CallBack.
 */
package com.module.common;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

public interface ScanCodeService {
    void scan(AppCompatActivity activity, ActivityResultLauncher<Intent> qrCodeLauncher, CallBack callBack);

    interface CallBack{
        void call(String result);
    }
}
