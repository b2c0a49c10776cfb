package com.torrorex.photo.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start command (README): Robolectric plays Android. It creates the
 * manifest's Application, serves the photos of -Dphotos=DIR through the MediaStore stand-in,
 * launches the manifest's launcher activity, lets the main looper run (drawing each frame, as the
 * screen would) until the home scan has ended, prints the texts on screen and writes the screen
 * to -Dscreen=FILE.png. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MediaStoreStub.install(new File(System.getProperty("photos", ".")));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Bitmap frame = Screen.runUntil(activity, () -> homeShown(activity), 60000);
        // a few more frames, so that the texts set at the end of the scan are drawn
        long settled = System.currentTimeMillis() + 300;
        frame = Screen.runUntil(activity, () -> System.currentTimeMillis() > settled, 1000);
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        String png = System.getProperty("screen");
        if (png != null) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png);
        }
    }

    /** The home screen says the scan has ended by setting its scanDone flag. */
    private static boolean homeShown(Activity activity) throws Exception {
        java.lang.reflect.Field done = activity.getClass().getDeclaredField("scanDone");
        done.setAccessible(true);
        return done.getBoolean(activity);
    }

    private static void printTexts(View view) {
        // what is hidden or off screen (a closed drawer) is not shown
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
