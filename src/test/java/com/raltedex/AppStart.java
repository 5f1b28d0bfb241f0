/*
 * Waits until startup has stored its init data and logged in to IM, then resolves the launcher
 * activity through the package manager and builds it from the launch Intent. It then advances the
 * main looper in short steps, with real sleeps between them, so background answers can land. draw
 * lays the decor view out at 720 px wide on one shared bitmap, and print walks the visible view
 * tree depth first. The first PNG is written before the dialogs are painted on top, and the second
 * after them.
 */
package com.raltedex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README "Start"), not a test: starts the backend stand-in, launches the
 * manifest's launcher activity under the manifest's Application, prints the texts on the screen
 * and on the dialogs over it, and writes target/main-screen.png (main-screen-dialogs.png: with
 * the dialogs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        // The launcher screen reads the stored init data and the IM user as it starts, so both
        // must be present first.
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().getTag_list() != null
                && V2TIMManager.getInstance().getLoginUser() != null);
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds give 2 s of looper time and about 1 s of real time for replies from other
        // threads.
        for (int i = 0; i < 20; i++) { // the answers of the first requests
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // 720x1280 is the configured w360dp-h640dp at xhdpi's factor of 2: 360x2 and 640x2.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, 1280, false);
        System.out.println("== " + launcher.getName());
        print(screen);
        // The bitmap is reused, so main-screen-dialogs.png shows the dialogs drawn over the same
        // screen.
        write(bitmap, "main-screen.png");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // the dialogs over it, as shown
            if (dialog.isShowing()) {
                // A translucent black fill dims the screen beneath each dialog.
                canvas.drawColor(0x66000000);
                int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // Dialogs anchored to the top are drawn from y=0, and all others are wrapped and
                // centred vertically.
                draw(dialog.getWindow().getDecorView(), canvas, 1280, gravity != Gravity.TOP);
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
        write(bitmap, "main-screen-dialogs.png");
    }

    private static void write(Bitmap bitmap, String name) throws Exception {
        File png = new File("target", name);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + png.getAbsolutePath());
    }

    /** Lays the view out 720 px wide (the full height, or its own centred) and draws it. */
    private static void draw(View view, Canvas canvas, int height, boolean wrapCentred) {
        // Width is always exactly 720; height is exactly the full height, or at most that when the
        // view is centred.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, wrapCentred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        // For example, a dialog measured at 400 px starts at (1280 - 400) / 2 = 440.
        int top = wrapCentred ? (height - view.getMeasuredHeight()) / 2 : 0;
        view.layout(0, 0, 720, view.getMeasuredHeight());
        canvas.save();
        canvas.translate(0, top);
        view.draw(canvas);
        canvas.restore();
    }

    private static void print(View view) {
        // A hidden or off-screen view is skipped with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty texts are printed, in child order, so the output follows the screen's
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
