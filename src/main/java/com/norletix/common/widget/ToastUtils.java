/*
 * Posts each toast to a handler on the main looper and builds it with the application context, so
 * callers on any thread and without an Activity can show one.
 */
package com.norletix.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raltedex.hybrid.app.App;

/** Shows toasts; callable from any thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void longToast(final CharSequence text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getApplication(), text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
